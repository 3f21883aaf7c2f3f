/*
 * Sets up an AndEngine game activity that later screens extend. onCreateEngineOptions builds the
 * package info, the shared variables and a camera sized from ConstantsGeneric, and
 * onSetContentView wraps the render surface in a FrameLayout with remote ads. onCreateResources
 * loads a font and the texture list listaBuildable. Subclasses fill texturePaths and may call
 * setSize before creaBuildableTextures runs. A non-null getCabeceraName adds a header sprite and
 * its shadow, which onCreateScene attaches and startAnimations moves up and down. The base methods
 * for resources and scene never call the AndEngine finish callbacks, so an overriding subclass
 * must do so.
 */
package com.draralia.quizpedia.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.util.UtilsCards;
import com.draralia.quizpedia.util.UtilsPackage;
import com.alralio.gameutilsanengine.GUtilsAdvancedBitmapTextures;
import com.alralio.gameutilsanengine.GUtilsBuildableTextureList;
import com.alralio.gameutilsanengine.GUtilsDialogManagements;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.alralio.gameutilsanengine.ads.GUtilsAdsAdmob;
import com.alralio.gameutilsanengine.ads.GUtilsAdsRemote;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.ease.EaseBackInOut;

@SuppressLint("NewApi")
@SuppressWarnings("unused")
public class ActivityGameBasic extends BaseGameActivity  {
	
	
	
	/**
	 * Atlas size for the texturePaths textures; setSize overrides it and must run before
	 * creaBuildableTextures reads it.
	 */
	protected int widthTexture = 512;
	protected int heightTexture = 1024;
	protected int sizeTexture = 50;
	protected int banner_position = 80;
	protected int numLevels;
	protected float multiplicadorX;
	protected float multiplicadorY;
	protected Camera mCamera;
	protected Scene mGameScene;
	protected String[] texturePaths;
	protected GUtilsAdsAdmob utilsAds = null;
	protected UtilsCards cards;
	private GUtilsGraphicsTrueType fuente;
	protected String cabeceraName;
	protected GUtilsGraphicsSpriteAndEngine cabecera;
	protected AutoParallaxBackground fondo;
	protected GUtilsGraphicsSpriteAndEngine cabecera_sombra;
	protected GUtilsBuildableTextureList listaBuildable;
	
	
	/**
	 * Shared variables stored under the app name from paquete; created in onCreateEngineOptions,
	 * so null before then.
	 */
	protected GUtilsSharedVariables shared;
	protected UtilsPackage  paquete;
	
	@Override
	protected void onSetContentView() {

		// paquete must already be set here: AndEngine calls onCreateEngineOptions before
		// onSetContentView, and the ad setup below reads ad ids and banner size from it.
		final FrameLayout frameLayout = new FrameLayout(this);

		this.mRenderSurfaceView = new RenderSurfaceView(this);
		
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		/* Now create & add layout. */
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
		
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		GUtilsAdsRemote adsRemote = new GUtilsAdsRemote(getApplicationContext(), getPackageName());
		// The ad views join the same FrameLayout after the render surface, so they are layered
		// over the game view.
		adsRemote.checkPubli(this,frameLayout,paquete.getIdAd(), paquete.getIdAdInterstitial(), paquete.getBannerSize());

		
		this.setContentView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		

	}
	
	/**
	 * Builds a three-layer auto-scrolling background: a full 1024x1024 image at factor 2, and the
	 * same parallax texture region drawn twice, at factor 3 from the top and at factor 8 from half
	 * the screen height, so the lower copy scrolls faster.
	 */
	protected void createParallax() {
		// los fondos
		GUtilsAdvancedBitmapTextures fondo_parallax;
		fondo_parallax= new GUtilsAdvancedBitmapTextures(ActivityGameBasic.this, 1024, 512,"grf/menu/social/fondo_parallax.png");
		// Black base colour, with the parallax advancing 6 units per second times each layer's
		// factor.
		fondo = new AutoParallaxBackground(0, 0, 0, 6);		
		fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(2.0f, new GUtilsGraphicsSpriteAndEngine(ActivityGameBasic.this,0,0,new GUtilsAdvancedBitmapTextures(ActivityGameBasic.this, 1024, 1024,"grf/menu/social/fondo.jpg").getTextureRegion(0))));
		fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new GUtilsGraphicsSpriteAndEngine(ActivityGameBasic.this,0,0,fondo_parallax.getTextureRegion(0))));
		fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(8.0f, new GUtilsGraphicsSpriteAndEngine(ActivityGameBasic.this,0,ConstantsGeneric.getHeight(getPaquete())/2,fondo_parallax.getTextureRegion(0))));
	}
	
	/**
	 * Looks its textures up in listaBuildable, so it only works after creaBuildableTextures. The
	 * header starts 10 pixels above the top edge (y = -height - 10), offset from the screen centre
	 * by getMediumWidth; the shadow sits at y 55.
	 */
	protected void createCabecera() {
		// cabecera
		cabecera =new GUtilsGraphicsSpriteAndEngine(this,getTexture(getCabeceraName())); 
		cabecera.setPosition((ConstantsGeneric.getWidth(getPaquete())/2)-cabecera.getMediumWidth(),-cabecera.getHeight()-10);
		cabecera_sombra = new GUtilsGraphicsSpriteAndEngine(this,getTexture("cabecera_sombra"));
		cabecera_sombra.setPosition((ConstantsGeneric.getWidth(getPaquete())/2)-cabecera_sombra.getMediumWidth(),55);
	}
	
	protected void setSize(int widthTexture, int heightTexture) {
		this.widthTexture = widthTexture;
		this.heightTexture = heightTexture;
	}
	
	
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
		// creo el paquete
		paquete = new UtilsPackage(getApplicationContext());
		// creo las sharedPreferences
		
		shared = new GUtilsSharedVariables(getApplicationContext(), paquete.getAppName());
		//  la camara
		mCamera = new Camera(0, 0, ConstantsGeneric.getWidth(getPaquete()), ConstantsGeneric.getHeight(getPaquete()));
		
		// Full screen with the orientation from the package constants; FillResolutionPolicy
		// stretches the camera area over the whole surface.
		final EngineOptions engineOptions = new EngineOptions(true, ConstantsGeneric.getScreenOrientation(getPaquete()), new FillResolutionPolicy(), mCamera);
		
		// audio
		engineOptions.getAudioOptions().setNeedsSound(true);

		
		return engineOptions;
		
		
	}
	
	
	
	/**
	 * Runs the version dialog checks once, with zero delay, on a single-thread scheduler instead
	 * of the calling thread. Calling shutdown right after scheduling still lets the queued task
	 * run, because ScheduledThreadPoolExecutor keeps delayed tasks after shutdown by default. Any
	 * exception from the checks is swallowed.
	 */
	protected void checkVersiones() {
		final ActivityGameBasic basic = this;
		
		ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
		scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				try {
				GUtilsDialogManagements manejoVersiones = new GUtilsDialogManagements(getApplicationContext(), paquete.getAppName(),basic);
				manejoVersiones.doChecks();
				} catch (Exception e) { }
			}
		}, 0, TimeUnit.SECONDS );
		scheduler.shutdown();

		
	}
    

	
	protected void afterAll() {
		
	}
	
	protected void beforeAll() { }
	
	protected void loadScene() { }
	
	public Scene getScene() {
		return mGameScene;
	}
	
	/**
	 * The detach is posted to the update thread so the scene's child list does not change while
	 * the engine is iterating it.
	 */
	public final void doDetach(final Sprite sp) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mGameScene.detachChild(sp);
				
			}
			});
	}
	
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		
		
		// beforeAll runs before any asset is loaded, so a subclass can prepare state that
		// creaBuildableTextures uses.
		beforeAll();
		fuente = new GUtilsGraphicsTrueType(this, "grf/fonts/armwrestler.ttf", ConstantsGeneric.SIZE_FONT_BOTONES, Color.rgb(255, 242, 226));
				

		
		// Must precede createCabecera, which reads the header textures from listaBuildable.
		creaBuildableTextures();
	
		if (getCabeceraName() != null) createCabecera();	


		
	}
	//TODO: animaciones específicas de cada juego
	protected void startAnimations() {
		// Loops the header between y 10 and 15 every 4 seconds: 2 s down with back easing, then 2
		// s back linearly. The first step jumps it from its off-screen start to y 10. The shadow
		// moves between 55 and 45 in the opposite direction. It is used without its own null check
		// because createCabecera creates both sprites together.
		if (cabecera != null) {
		MoveModifier bajar = new MoveModifier(2,cabecera.getX(), cabecera.getX(),10,15,EaseBackInOut.getInstance());
		MoveModifier subir =new MoveModifier(2,cabecera.getX(), cabecera.getX(),15,10);
		SequenceEntityModifier seq = new SequenceEntityModifier(bajar, subir);
		LoopEntityModifier loop = new LoopEntityModifier(seq);
		cabecera.registerEntityModifier(loop);
		
		MoveModifier bajar_sombra = new MoveModifier(2,cabecera_sombra.getX(), cabecera_sombra.getX(),55,45,EaseBackInOut.getInstance());
		MoveModifier subir_sombra =new MoveModifier(2,cabecera_sombra.getX(), cabecera_sombra.getX(),45,55);
		SequenceEntityModifier seqs = new SequenceEntityModifier(bajar_sombra, subir_sombra);
		LoopEntityModifier loop_s = new LoopEntityModifier(seqs);
		cabecera_sombra.registerEntityModifier(loop_s);
		}
	}
	
	/**
	 * Textures from texturePaths share one widthTexture x heightTexture atlas. The header and
	 * shadow PNGs, under grf/menu plus the package route, go into a separate 512x256 atlas.
	 */
	protected void creaBuildableTextures() {
		// lista de buildable
		listaBuildable = new GUtilsBuildableTextureList();
		listaBuildable.addTexture(this, texturePaths, widthTexture, heightTexture);
		// cabecera y sombra
		if (getCabeceraName() != null) 
			listaBuildable.addTexture(this, new String[]{"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+ getCabeceraName()+".png","grf/menu"+ConstantsGeneric.getRuta(getPaquete())+ "cabecera_sombra.png"}, 512, 256);
		else Log.d("CABECERA", "no existe"+cabeceraName);
	}
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		
		mGameScene = new Scene();
		if (fondo != null) 
			mGameScene.setBackground(fondo);
		
		// The shadow is attached first so the header, attached after it, is drawn over it.
		if (cabecera != null) {
			mGameScene.attachChild( cabecera_sombra);
			mGameScene.attachChild(cabecera);
		}
		startAnimations();
		// Later move and up events go to the touch area that got the down event, even if the
		// finger leaves it.
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		mGameScene.sortChildren();
		
	}		
	

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// Nothing is added at this stage; the scene is already filled in onCreateScene.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	


	public GUtilsBuildableTextureList getTextureList() {
		return listaBuildable;
	}

	/**
	 * Lookup by name in listaBuildable, so it returns regions only after creaBuildableTextures has
	 * run.
	 */
	public TextureRegion getTexture(String name) {
		return listaBuildable.getTexture(name);
	}

	public TiledTextureRegion getTiledTexture(String name) {
		return listaBuildable.getTiledTexture(name);
	}
	
	public UtilsPackage getPaquete() {
		return paquete;
	}

	public GUtilsSharedVariables getShared() {
		return shared;
	}

	protected String getCabeceraName() {
		return cabeceraName;
	}
	
	
	public GUtilsGraphicsTrueType getFont() {
		return fuente;
	}


	
	
	

}
