package com.alralio.gameutilsanengine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

//Comprobaciones de version: avisa una vez de cada version nueva instalada
public class GUtilsDialogManagements {
	private final Context context;
	private final String appName;
	private final Activity activity;
	private final GUtilsSharedVariables shared;
	
	public GUtilsDialogManagements(Context context, String appName, Activity activity) {
		this.context = context;
		this.appName = appName;
		this.activity = activity;
		this.shared = new GUtilsSharedVariables(context, appName);
	}
	
	/**
	 * Throws when the app's own package is not found. An unset stored code reads as 0, so the
	 * first run shows the dialog.
	 */
	public void doChecks() throws PackageManager.NameNotFoundException {
		final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		
		//Si la version guardada no es la instalada, se guarda y se muestra el dialogo
		if(shared.getVariableInt("versionCode") != info.versionCode) {
			// The code is saved before the dialog is shown, so a second call finds it saved even
			// while the first dialog is still open.
			shared.setVariableInt("versionCode", info.versionCode);
			// The dialog is built on the UI thread, because doChecks may run on another thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					new AlertDialog.Builder(activity)
						.setTitle(appName)
						.setMessage(info.versionName)
						.setPositiveButton(android.R.string.ok, null)
						.show();
				}
			});
		}
	}
}
