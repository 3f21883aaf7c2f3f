/*
 * Keeps the player's best score in shared variables, submits it to a remote score service and
 * fetches a ranking list. The constructor creates and stores a device id when none is stored.
 * saveHiscore compares the new score with the stored best, saves it and sends it on a background
 * thread. A failed send clears a sent flag so the next call retries. loadHiscores fetches and
 * parses the list on the calling thread into data_final, and notifies the listener only after a
 * successful parse.
 */
package com.alralio.gameutilsanengine.hiscores;

import android.util.Log;

import com.alralio.gameutilsanengine.GUtils;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.andengine.ui.activity.BaseGameActivity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class GUtilsHiscoresManagement {
	private int idApp;
	/**
	 * Null until loadHiscores has run; after a failed load it holds one local entry.
	 */
	private GUtilsHiscoresData[] data_final;
	private final GUtilsSharedVariables shared;
	private String deviceId;
	private HiscoreListener mListener;
	
	//Interface.
	public interface HiscoreListener {
		public abstract void onHiscoreLoaded();
	}

	public GUtilsHiscoresManagement(BaseGameActivity activity, GUtilsSharedVariables shared, int idApp) {
		this.shared = shared;
		this.idApp = idApp;
	
		//Comprobar si existe el deviceId; si no, se crea uno nuevo y se graba.
		deviceId = shared.getVariable("deviceId");		
		// When the stored id is empty, a new one is hashed from the current time plus a random
		// offset and saved, so later runs reuse it.
		if(deviceId.equals("")) {
			deviceId = GUtils.md5(""+(System.currentTimeMillis()+Math.random()*100000));
			shared.setVariable("deviceId", deviceId);
		}		
	}
	
	public void saveHiscore(int points) {
		saveHiscore(points, "score.php", -1);
	}
	
	public void saveHiscore(int points, String php, int level) {
		saveHiscore(points, php, level, false);
	}
	
	public void saveHiscore(int points, String php, int level, boolean inverso) {
		int hiscore;
		
		//Leer variables grabadas
		String s_level = (level < 0)?"":("_"+level);
		hiscore = shared.getVariableInt("hiscore" + s_level);
		boolean grabado = shared.getVariableBoolean("hiscoreGrabado");
		
		//Comprobar si se toca o no COMPROBAR TAMBIEN GRABADO
		if(!inverso) {
			if(hiscore < points) {
				grabado = false;
			} else if(!grabado) {
				points = hiscore;
			}
		} else {
			if(hiscore > points) {
				grabado = false;
			} else if(!grabado) {
				points = hiscore;
			}			
		}
		
		final int p = points;
		
		//Si hay que grabar se graba.
		if(!grabado) {
			// The score and flag are written before the request, so only the failure path clearing
			// the flag lets a later call resend.
			shared.setVariableInt("hiscore" + s_level, points);
			shared.setVariableBoolean("hiscoreGrabado", true);
					
			// The check value is the hash of a hash of the device id, a fixed string and the
			// points. It is sent as k together with the same id and points.
			String cifrado = cifra(deviceId, points);
			final String url = "http://www.hiscores.example/android/scores/" + php + "?portal=" + idApp + "&i=" + deviceId + "&p=" + p + "&k=" + cifrado + "&fase=" + level; 
					
			// The send runs on a new thread so the caller does not wait. Unlike loadHiscores, this
			// client has no timeout parameters.
			new Thread(new Runnable() {
				public void run() {
					HttpClient httpclient = new DefaultHttpClient();
					try {
						String s_json;
									
						Log.d("HISCORES", "Antes de grabar url " + url);
						
						HttpGet request = new HttpGet(url);
						HttpResponse response = httpclient.execute(request);
						
						if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							String result = "";	
							
							BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
								
							String line = null;
							while ((line = reader.readLine()) != null){
									result += line + "\n";
							}
								
							s_json = result;
							reader.close();								
						} else {
							ByteArrayOutputStream ostream = new ByteArrayOutputStream();
							response.getEntity().writeTo(ostream);
							s_json=ostream.toString();
						}
						
						//Parsear el json
						JSONObject json;
						JSONArray data;
						json = new JSONObject(s_json);
						data = json.getJSONArray("data");
								   			
						for(int i = 0; i < data.length(); i++){
							if(data.getString(i).equals("ok")) {
							
							}
						}
					} catch(Exception e) {
						// Any failure, whether network or parsing, clears the sent flag so the
						// next saveHiscore resends the stored best.
						shared.setVariableBoolean("hiscoreGrabado", false);
					} finally {
						httpclient.getConnectionManager().shutdown();
					}
				}
			}).start();
		}
	}
	
	public void loadHiscores() {
		loadHiscores("listScores.php");
	}
	
	public void loadHiscores(String php) {
		int points = shared.getVariableInt("hiscore");
		
		HttpParams httpParameters = new BasicHttpParams();
		// Connect timeout is 2000 ms and read timeout 3000 ms; the request blocks the calling
		// thread.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 2000);
		HttpConnectionParams.setSoTimeout(httpParameters, 3000);

		HttpClient httpClient = new DefaultHttpClient(httpParameters);
		 
		final String url = "http://www.hiscores.example/android/scores/" + php + "?portal=" + idApp + "&i=" + deviceId + "&p=" + points + "&type=user";
		HttpGet request = new HttpGet(url);

		Log.d("HISCORES", "La url " + url);
		 
		try {
			String s_json;
			HttpResponse response = null;
			
			response = httpClient.execute(request);	
			int status = response.getStatusLine().getStatusCode(); 
			
			
			//Obteniendo respuesta del servidor							
			if(status==HttpStatus.SC_OK){
				String result = "";	
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));					
				String line = null;
				
				while ((line = reader.readLine()) != null) {
				    result += line + "\n";
				}
									
				s_json = result;
				reader.close();
			} else {
				ByteArrayOutputStream ostream = new ByteArrayOutputStream();
				response.getEntity().writeTo(ostream);
				s_json=ostream.toString();
			}
			 
			JSONObject json = new JSONObject(s_json);
			JSONObject e;
				 
			JSONArray data = json.getJSONArray("data");
			int total = data.length();
			data_final = new GUtilsHiscoresData[total];
				 
			for(int i = 0; i < total; i++) {
				e = data.getJSONObject(i);
				data_final[i] = new GUtilsHiscoresData();
				
				data_final[i].setRanking(e.getInt("sc_ranking"));
				// sc_points and sc_idUsuario must be JSON strings; any other type fails the cast
				// and sends the whole load to the fallback.
				data_final[i].setScore(Integer.parseInt((String) e.get("sc_points")));
				data_final[i].setUser((String) e.get("sc_idUsuario"));
				
				try {
					// sc_stars is optional: a missing or unparsable value is only logged, and the
					// entry is kept without stars.
					String s_stars = (String) e.get("sc_stars");
					int stars = Integer.parseInt(s_stars);
					data_final[i].setStars(stars);
				} catch(Exception ex) {
					Log.d("HISCORES", "Ha dado error el sc_stars " + ex.getMessage());
				}						
			}
			
			//Avisar del acabado
			if(mListener != null) {
				Log.d("HISCORES", "Entro en llamar listener");
				mListener.onHiscoreLoaded();
				Log.d("HISCORES", "Detras de llamar listener");
			}
			 
			 
		} catch(final Exception e) {
			Log.d("HISCORES", "Error con este mensaje" + e.getMessage());
			// On any failure the list becomes a single entry with rank 1, the local best and user
			// "You", and the listener is not called.
			data_final = new GUtilsHiscoresData[1];
			data_final[0] = new GUtilsHiscoresData();
			data_final[0].setRanking(1);
			data_final[0].setScore(points);
			data_final[0].setUser("You");
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
	
	private String cifra(String deviceId, int points) {
		String cad = GUtils.md5(GUtils.md5(deviceId + "SALT_PLACEHOLDER" + points));
		return cad;
	}
	
	public GUtilsHiscoresData[] getDataFinal() {
		return data_final;
	}
	
	/**
	 * Setting a listener at once runs a blocking load with the default script.
	 */
	public void setHiscoreListener(HiscoreListener listener) {
		mListener = listener;
		loadHiscores();
	}
	
	public void setHiscoreListener(HiscoreListener listener, String php) {
		mListener = listener;
		loadHiscores(php);
	}
}
