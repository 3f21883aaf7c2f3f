/*
 * Shows a subject-choice screen with two animated buttons and passes on the game mode this screen
 * was started with. onCreateResources reads the "typeGame" extra and builds the buttons,
 * onCreateScene attaches them once the scene exists, and startAnimations slides them in. The three
 * images listed in creaBuildableTextures have base names that match the keys GraphicButton passes
 * to getTexture.
 */
package com.draralia.quizpedia.activities;

import android.content.Intent;

import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsMateriaJuego;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.draralia.quizpedia.graphics.GraphicButton;
import com.draralia.quizpedia.resources.ResourceSounds;

import org.andengine.ui.IGameInterface;

public class ActivityGameScienceSelection extends ActivityGameBasic{
	
	private GraphicButton botonCCNN;
	private GraphicButton botonCCSS;
	private ResourceSounds sonidos;
	private ConstantsModoJuego typeGame;


	protected String cabeceraName = "cabecera";
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback callback) throws Exception 
	{	
		super.onCreateResources(callback);
		// The mode must be present as an extra named "typeGame"; it is kept so that loadCard can
		// forward it.
		typeGame = (ConstantsModoJuego) getIntent().getExtras().get("typeGame");
		createParallax();
		// The buttons are built after super.onCreateResources, because their constructor looks up
		// textures and the font; attaching them to the scene waits for onCreateScene.
		botonCCSS=new GraphicButton(this,ConstantsMateriaJuego.CCNN);
		botonCCNN=new GraphicButton(this,ConstantsMateriaJuego.CCSS);
		callback.onCreateResourcesFinished();
	}	
	
	public ResourceSounds getSounds()
	{
		return sonidos;
	}
	

	/**
	 * Stores the language in shared state and also sends it as an extra, together with the mode,
	 * to the card selection activity, which is started by class name. NEW_TASK is set because the
	 * start goes through the application context, and finish then closes this screen.
	 */
	public void loadCard (String lang)
	{
		shared.setVariable("lang", lang);
		Intent myIntent = new Intent();
		myIntent.setClassName(getApplicationContext().getPackageName(), 
				getApplicationContext().getPackageName()+".activities.ActivityGameCardSelection");
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		myIntent.putExtra("lang", lang);
		myIntent.putExtra("typeGame", typeGame);
		this.getApplicationContext().startActivity(myIntent);
		finish();
	}
	@Override
	protected void startAnimations ()
	{
		super.startAnimations();
		botonCCNN.startAnimation();
		botonCCSS.startAnimation();
	}
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback callback) throws Exception 
	{
		super.onCreateScene(callback);
		botonCCNN.doAttachs();
		botonCCSS.doAttachs();
		
		callback.onCreateSceneFinished(mGameScene);
	}
	@Override
	public void onPause() 
	{
		super.onPause();
		startAnimations();
	}
	@Override
	protected void creaBuildableTextures() 
	{
		// The atlas is 512 by 512 and holds the three images below. Each path inserts getRuta, so
		// every app variant reads its own folder, e.g. "grf/menu/social/boton.png" for
		// socialpedia.
		setSize(512, 512);
		texturePaths = new String[]{ 
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"boton.png",
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"icon_sociales.png",
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"icon_naturales.png",
		};
		super.creaBuildableTextures();
	}
	
	@Override
	protected String getCabeceraName()
	{
		return "cabecera";
	}
	

}
