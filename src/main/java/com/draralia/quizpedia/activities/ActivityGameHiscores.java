/*
 * Shows a high-score table. onCreateResources puts a centred title and thirteen rows on the camera
 * HUD, each row a rank-and-name text plus a score text, and writes a loading message in the fourth
 * row. It also builds a background sprite, which onCreateScene attaches to the game scene. After
 * the scene is populated, loadHiscores registers a listener on a hiscore manager from a one-thread
 * executor. When the scores arrive, the listener clears every row, writes one row per entry and
 * makes the top row blink. The shared variables made during resource creation are used by
 * loadHiscores, so that setup has to come first.
 */
package com.draralia.quizpedia.activities;

import android.graphics.Color;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsVarios;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.alralio.gameutilsanengine.hiscores.GUtilsHiscoresData;
import com.alralio.gameutilsanengine.hiscores.GUtilsHiscoresManagement;

import java.text.DecimalFormat;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.ui.IGameInterface;

public class ActivityGameHiscores extends ActivityGameBasic {


	private GUtilsGraphicsSpriteAndEngine tapiz;
	private HUD hud;
	private Text[] texto;
	private Text[] puntos;
	private Text tHiscore;
	
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		
		// The hiscore manager in loadHiscores is built from this field, which is why it is set
		// here, before onPopulateScene runs.
		shared = new GUtilsSharedVariables(getApplicationContext(), paquete.getAppName());
		
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(this,
				"grf/fonts/armwrestler.ttf", ConstantsGeneric.SIZE_FONT_HI,
				Color.rgb(255, 255, 255), 1024, 128);
		
		
		GUtilsGraphicsTrueType fuenteTitulo = new GUtilsGraphicsTrueType(this,
				"grf/fonts/armwrestler.ttf", ConstantsGeneric.SIZE_FONT_TITLE,
				Color.rgb(255, 242, 226));
		
		tHiscore = new Text(0, 0, fuenteTitulo.getFont(), getString(R.string.hiscores), getVertexBufferObjectManager());
		// Centres the title horizontally, 40 px below the top.
		tHiscore.setPosition(ConstantsGeneric.getWidth(getPaquete())/2-tHiscore.getWidth()/2, 40);
		
		
		
		// Thirteen rows; the listener writes entry i into texto[i] and puntos[i].
		texto = new Text[13];
		puntos = new Text[13];
		
		
		float x = 80;
		float y = 165;

		hud = new HUD();
		// Rows stack down from y = 165, each one row height lower. The name text starts at x = 80
		// and holds 30 characters; the score text starts at x = 330 (80 + 250) and holds 10.
		for (int i = 0; i < texto.length; i++) {
			texto[i] = new Text(x, y, fuenteSmall.getFont(), "", 30,
					getVertexBufferObjectManager());
			puntos[i] = new Text(x + 250, y, fuenteSmall.getFont(),
					"", 10, getVertexBufferObjectManager());
			// Alpha blending lets the fade modifiers added later change how transparent the rows
			// look.
			texto[i].setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			puntos[i].setBlendFunction(GL10.GL_SRC_ALPHA,
					GL10.GL_ONE_MINUS_SRC_ALPHA);
			
			puntos[i].setZIndex(texto[i].getZIndex());
			y += texto[i]
					.getHeight();
			hud.attachChild(texto[i]);
			
			hud.attachChild(puntos[i]);
			
		}
		tapiz = new GUtilsGraphicsSpriteAndEngine(this,
				getTexture(ConstantsVarios.getFondoMenuName(getPaquete())));
		tapiz.setPosition(
				ConstantsGeneric.getWidth(getPaquete()) / 2 - tapiz.getWidth() / 2,
				ConstantsGeneric.getHeight(getPaquete()) / 2 - tapiz.getHeight() / 2);

		hud.attachChild(tHiscore);
		// This placeholder stays until the listener blanks all rows before writing the scores.
		texto[3].setText(String.format("   Loading........"));
		
		// On the HUD, the table is drawn in camera space on top of the scene's background sprite.
		mCamera.setHUD(hud);

		// AL FINAL DE CADA PANTALLA
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
		
	}
	
	
	/**
	 * Only registers the listener; the rows change only when the manager calls onHiscoreLoaded.
	 */
	private void loadHiscores() {
		
		
		final GUtilsHiscoresManagement hiscores = new GUtilsHiscoresManagement(this, shared, ConstantsGeneric.ID_APP_SCORES);
		
		// Runs the registration at once on a single worker thread. shutdown() lets that
		// already-scheduled task run and then lets the thread end.
		ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
		executor.schedule(new Runnable() {
			

			@Override
			public void run() {
				try {
					hiscores.setHiscoreListener(new GUtilsHiscoresManagement.HiscoreListener() {

						@Override
						public void onHiscoreLoaded() {
							GUtilsHiscoresData[] data = hiscores
									.getDataFinal();
							int i = 0;
							// Clears all thirteen rows first, so rows with no entry, including the
							// loading row, end up empty.
							for(i=0;i<texto.length;i++)
							{
								texto[i].setText("");
								puntos[i].setText("");
							}
							
							for (i = 0; i < data.length; i++) {
								
								
								String user = data[i].getUser();
								// Cuts names to 10 characters so they fit the padded name column.
								if(user.length()>10)
									user = user.substring(0, 10);
								
								// Example: ranking 7 and user "Ana" give "007  Ana" with the name
								// left-aligned in a 17-character field; a score of 1234 becomes
								// "01234".
								texto[i].setText(""
										+ new DecimalFormat("000")
												.format(data[i]
														.getRanking())
										+ "  "
										+ String.format("%1$-17s", user));
								puntos[i]
										.setText(""
												+ new DecimalFormat(
														"00000")
														.format(data[i]
																.getScore()));
							}
							texto[0].setBlendFunction(GL10.GL_SRC_ALPHA,
									GL10.GL_ONE_MINUS_SRC_ALPHA);
							puntos[0].setBlendFunction(GL10.GL_SRC_ALPHA,
									GL10.GL_ONE_MINUS_SRC_ALPHA);
							
							// Top entry blinks
							AlphaModifier alpha1 = new AlphaModifier(.5f, 1f,
									.4f);
							AlphaModifier alpha2 = new AlphaModifier(.5f, .4f,
									1f);

							SequenceEntityModifier seqModifier = new SequenceEntityModifier(
									alpha1, alpha2);
							LoopEntityModifier loopModifier = new LoopEntityModifier(
									seqModifier);
							// Each top text gets its own loop, so rank and score fade between 1 and
							// 0.4 together, half a second each way.
							texto[0].registerEntityModifier(loopModifier);
							
							puntos[0].registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(
									new AlphaModifier(.5f, 1f, .4f), new AlphaModifier(.5f, .4f, 1f))));
							
						}
					});
				} catch (final Exception e) {
					
				}

			}
		}, 0, TimeUnit.SECONDS);				
		executor.shutdown();
		
		
		
	}
	
	
	/**
	 * The background sprite goes into the game scene, while the rows and title stay on the HUD
	 * above it.
	 */
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		
		super.onCreateScene(pOnCreateSceneCallback);
		
		mGameScene.attachChild(tapiz);
		
		mGameScene.sortChildren();
		
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
	}
	
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// Starts loading only after the populate callback has been signalled.
		this.loadHiscores();
		
	}
	

	@Override
	protected void creaBuildableTextures() {
		// The atlas size and texturePaths are set before the call to super, which builds the
		// textures.
		setSize(512, 1024);
		this.texturePaths = new String[] { ConstantsVarios.getFondoMenu(getPaquete())};
		super.creaBuildableTextures();
	}
}
