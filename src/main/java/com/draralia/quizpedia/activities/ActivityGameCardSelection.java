/*
 * Shows a horizontal strip of subject cards that the player scrolls through and picks from, then
 * launches the playing activity with the chosen card, mode and difficulty. creaBuildableTextures
 * is called from the base onCreateResources; it counts the cards and loads their textures.
 * onCreateResources then caps the count for non-premium users, restores the last position from
 * shared variables and builds one square with a card sprite for each index. Every square hangs
 * under the zero-length line lineaGuia, so moving that line scrolls the whole strip. onGameCreated
 * scrolls to the restored card, mover steps one slot and saves the position, and loadCard pulses
 * the current square before opening the next screen.
 */
package com.draralia.quizpedia.activities;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

import android.content.Intent;
import android.net.Uri;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.draralia.quizpedia.constants.ConstantsVarios;
import com.draralia.quizpedia.resources.ResourceSounds;
import com.draralia.quizpedia.resources.menu.GraphicMenuBackgroundCard;
import com.draralia.quizpedia.resources.menu.GraphicMenuBotonStart;
import com.draralia.quizpedia.resources.menu.GraphicMenuCard;
import com.draralia.quizpedia.resources.menu.ResourceMenuFlechasLevel;
import com.draralia.quizpedia.util.UtilsCards;
import com.alralio.gameutilsanengine.GUtilsAdvancedBitmapTextures;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ActivityGameCardSelection extends ActivityGameBasic {
	
	/**
	 * Index of the centred card, kept below totalCards. It is saved under a key built from
	 * typeGame and path, so each mode and subject remembers its own card; a saved index past the
	 * capped count, say 12 with 10 cards, falls back to 0.
	 */
	private int actual = 0;
	private String actualVariableName;
	private String path;
	/**
	 * True while a scroll animation runs; mover ignores calls until its modifier finishes.
	 */
	private boolean moviendo =false;

	private ArrayList<GUtilsGraphicsSpriteAndEngine> cuadrados;
	private ArrayList <Entity> cards;

	private GraphicMenuBotonStart boton_easy;
	private GraphicMenuBotonStart boton_medium;
	private GraphicMenuBotonStart boton_hard;
	
	private ResourceMenuFlechasLevel flechas;
	/**
	 * Hides the base class field; this screen builds its own background and sets it in
	 * onCreateScene.
	 */
	private AutoParallaxBackground fondo;
	private ConstantsModoJuego typeGame;
	private int totalCards;
	private Line lineaGuia;
	private ResourceSounds sonidos;
	
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		
		// Runs the overridden creaBuildableTextures, which sets path and totalCards; the premium
		// cap below needs that count.
		super.onCreateResources(pOnCreateResourcesCallback);
		
		// obtenemos el tipo de juego
		typeGame = (ConstantsModoJuego) getIntent().getExtras().get("typeGame");
		// obtenemos la materia del juego
		path = getIntent().getExtras().getString("matterGame");
		// si no tenemos la versión premium, nos quitamos todas las cartas excepto diez
		if (!getPaquete().isPremium() && totalCards>ConstantsGeneric.MAX_FREE_CARDS)
			totalCards = ConstantsGeneric.MAX_FREE_CARDS;
		// nombre de la variable para guardar las cartas
		actualVariableName= "actual_"+typeGame+"_"+ path;
		// obtenemos la última
		actual = shared.getVariableInt(actualVariableName);
		// si está fuera del rango de cartas, lo reseteamos
		if (actual>=totalCards) actual = 0;
		// array de cuadrados
		cuadrados = new ArrayList<GUtilsGraphicsSpriteAndEngine>(totalCards);
		// The two lists are index-aligned: entry i of cards is the sprite drawn inside entry i of
		// cuadrados.
		cards =  new ArrayList<Entity>(totalCards);
		
		sonidos=new ResourceSounds(this);
		sonidos.load("slide"	,0.1f);
		sonidos.load("slide_1"	,0.1f);
		
		float pLX = ConstantsGeneric.getWidth(getPaquete())/2-115;
		float pLY = ConstantsVarios.getYCards(getPaquete());
		// A zero-length line at width/2 - 115 on the card row; it only serves as the parent of
		// every square, so its x sets the strip offset.
		lineaGuia = new Line(pLX,pLY, pLX, pLY, 1,getVertexBufferObjectManager());
		
		float pX = 0;
		// Squares are laid out left to right one slot apart, a slot being square width plus 20;
		// with 200-pixel squares they sit at x 0, 220, 440. Each card is centred inside its
		// square.
		for (int i=0;i<totalCards;i++)  {
			// creamos los botones de fondo
			GraphicMenuBackgroundCard cuadrado =new GraphicMenuBackgroundCard(this,i);
			float scale = 1;
			float alpha = ConstantsGeneric.ALPHA_CARDS;
			// The selected card keeps scale 1 while the others shrink to SCALE_CARDS. Every square
			// starts at ALPHA_CARDS, and onGameCreated fades the selected one to full opacity.
			if (i!=actual) {
				if (Math.abs(i-actual) >1) alpha = ConstantsGeneric.ALPHA_CARDS;
				else alpha = ConstantsGeneric.ALPHA_CARDS;
				scale=ConstantsGeneric.SCALE_CARDS;
			}
			cuadrado.setPosition(pX,0);
			pX += cuadrado.getWidth()+20;
			GraphicMenuCard card = new GraphicMenuCard(this,i);
			card.setPosition(cuadrado.getWidth()/2-card.getWidth()/2,cuadrado.getHeight()/2-card.getHeight()/2);
			card.setScale(scale);
			card.setAlpha(alpha);
			cuadrado.setAlpha(alpha);
			cuadrado.setScale(scale);
			// Standard alpha blending, so the card's transparency and alpha fades show over its
			// square.
			card.setBlendFunction(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
			cards.add(card);

			cuadrados.add(cuadrado);
		}
		
		boton_easy =new GraphicMenuBotonStart(this,ConstantsGeneric.LEVEL_EASY);
		boton_medium =new GraphicMenuBotonStart(this,ConstantsGeneric.LEVEL_MEDIUM);
		boton_hard =new GraphicMenuBotonStart(this,ConstantsGeneric.LEVEL_HARD);
		
		// si es aprendizaje, solo muestro un botón y Start
		if (typeGame == ConstantsModoJuego.LEARN) {
			// Learning mode has no difficulty choice: two buttons are deactivated and the hard
			// button is relabelled Start.
			boton_easy.deActivate();
			boton_medium.deActivate();
			boton_hard.setText(getString(R.string.start));
		}
		
		
		// dos flechon
		flechas =new ResourceMenuFlechasLevel(this);
		
		GUtilsAdvancedBitmapTextures fondo_parallax;
		fondo_parallax= new GUtilsAdvancedBitmapTextures(ActivityGameCardSelection.this, 1024, 512,"grf/menu/social/fondo_parallax.png");
		fondo = new AutoParallaxBackground(0, 0, 0, 6);
		fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(2.0f, new GUtilsGraphicsSpriteAndEngine(ActivityGameCardSelection.this,0,0,new GUtilsAdvancedBitmapTextures(ActivityGameCardSelection.this, 1024, 1024,"grf/menu/social/fondo.jpg").getTextureRegion(0))));
		fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f, new GUtilsGraphicsSpriteAndEngine(ActivityGameCardSelection.this,0,0,fondo_parallax.getTextureRegion(0))));
		// Same layers as the base createParallax, except that the lower copy scrolls at factor 7.
		fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(7.0f, new GUtilsGraphicsSpriteAndEngine(ActivityGameCardSelection.this,0,ConstantsGeneric.getHeight(getPaquete())/2,fondo_parallax.getTextureRegion(0))));


		// The base onCreateResources does not signal completion, so this call is what lets
		// AndEngine go on to scene creation.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
		
	}
	
	/**
	 * Pulses the current square up to 1.4 and back over 0.4 s, then acts on card. Below totalCards
	 * it starts the playing activity, putting actual into the card extra along with subject,
	 * language, mode and difficulty, and closes this screen. Equal to totalCards, it opens a store
	 * page through ACTION_VIEW. Any larger value does nothing.
	 */
	public void loadCard(int card, final int dificult) {
		// The scale endpoints are read from the card sprite when the call is made, so the square
		// returns to the card's current scale.
		ScaleModifier ampliar = new ScaleModifier(0.2f,cards.get(actual).getScaleX(),1.4f);
		ScaleModifier reducir = new ScaleModifier(0.2f,1.4f,cards.get(actual).getScaleX());
		
		if (card<totalCards) {
			cuadrados.get(actual).registerEntityModifier(new SequenceEntityModifier(ampliar, reducir)  {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					Intent myIntent = new Intent();
					
					myIntent.setClassName(getApplicationContext().getPackageName(),getApplicationContext().getPackageName()+".activities.ActivityGamePlaying");
					// NEW_TASK is needed because the activity is started from the application
					// context rather than from this activity.
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					myIntent.putExtra("card", actual);
					myIntent.putExtra("matterGame", path);
					myIntent.putExtra("lang",shared.getVariable("lang"));
					myIntent.putExtra("typeGame",typeGame);
					myIntent.putExtra("dificult",dificult);
					
					getApplicationContext().startActivity(myIntent);
					finish();
				}
				
				
			});
		} else if (card == totalCards) {
			cuadrados.get(actual).registerEntityModifier(new SequenceEntityModifier(ampliar, reducir)  {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.anatomypremium"));
	    			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	    			getApplicationContext().startActivity(myIntent);
		
				}
				
				
			});
			
			
		}
	}
	
	
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The base creates mGameScene and attaches the header; this override then adds the strip
		// and must call onCreateSceneFinished itself.
		super.onCreateScene(pOnCreateSceneCallback);

		mGameScene.setBackground(fondo);
		mGameScene.attachChild(lineaGuia);
		
		// Cards go inside squares and squares inside lineaGuia, so scaling a square also scales
		// its card and moving the line carries everything.
		for (int i=0;i<cards.size();i++) {
			cuadrados.get(i).attachChild(cards.get(i));
			lineaGuia.attachChild(cuadrados.get(i));
		}
		

		flechas.doAttachs();
		// Each square is registered as a touch area; the card sprites are not.
		for (int i =0;i<cuadrados.size();i++) {
			getScene().registerTouchArea(cuadrados.get(i));
		}
		boton_easy.doAttach();
		boton_medium.doAttach();
		boton_hard.doAttach();

		startAnimations();
		
		mGameScene.sortChildren();
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
		
	}
	

	

	


	/**
	 * Scrolls one slot. Moving right goes to the next card by shifting lineaGuia left by one slot
	 * width, and moving left does the opposite. At either end the flag is cleared and nothing
	 * moves. It needs at least one square, since the slot width comes from cuadrados.get(0).
	 */
	public void mover(boolean right) {
		
		boolean puedoMover = false;
		
		if (!this.moviendo) { 
			this.moviendo = true;
			
			float despl = cuadrados.get(0).getWidth()+ 20;;
			
			if (right && actual + 1 < cuadrados.size()) {
				despl *= -1;
				actual+=1;
				puedoMover = true;
			} else if (!right && actual > 0){
				actual-=1;
				puedoMover = true;
			} else this.moviendo = false;

			// Saved on every call that passes the flag check, even at an end where the index did
			// not change.
			shared.setVariableInt(actualVariableName,actual);
			if (puedoMover) {
				// Stops any running scroll, such as the intro from onGameCreated, before the new
				// move starts from the line's current x.
				lineaGuia.clearEntityModifiers();
				MoveModifier mover = new  MoveModifier(0.5f,lineaGuia.getX1(),lineaGuia.getX1()+despl,lineaGuia.getY1(),lineaGuia.getY1(), EaseBackInOut.getInstance()) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						// The flag clears only when the move finishes, so taps during the 0.5 s
						// animation are dropped.
						moviendo = false;
					
					}	
				};
				lineaGuia.registerEntityModifier(mover);
				
			
			}
			// Restyles every square and card over 0.5 s. The current one goes to alpha 1 and scale
			// 1, its direct neighbours to ALPHA_CARDS and SCALE_CARDS, and the rest fade out. With
			// actual 3, cards 2 and 4 are dimmed and cards 0, 1 and 5 onward are hidden.
			for (int i =0;i<cuadrados.size();i++) {
				
				float valpha = 1;
				float vscale =1;
				if (i!=actual) {
					if (Math.abs(i-actual) >1) valpha = 0;
					else valpha = ConstantsGeneric.ALPHA_CARDS;
					vscale =ConstantsGeneric.SCALE_CARDS;
				}
				
				
				AlphaModifier alpha = new AlphaModifier(0.5f,cuadrados.get(i).getAlpha(),valpha);
				ScaleModifier scale = new ScaleModifier(0.5f,cuadrados.get(i).getScaleX(),vscale);
				ParallelEntityModifier paralelo = new ParallelEntityModifier(alpha,scale);
				cuadrados.get(i).registerEntityModifier(paralelo);
				
				cards.get(i).registerEntityModifier(new ParallelEntityModifier(new AlphaModifier(0.5f,cards.get(i).getAlpha(),valpha),
						new ScaleModifier(0.5f,cards.get(i).getScaleX(),vscale)));

			}


		}

	}

	
	/**
	 * Called from the base onCreateResources, before typeGame is read. It reads the subject,
	 * counts its cards and queues four menu textures in a 1024x1024 atlas. It then adds the menu
	 * background and one 256x256 texture per card at grf/menu + route + path/cards/card_i.png.
	 */
	@Override
	protected void creaBuildableTextures() {
		// obtenemos la materia del juego
		path = getIntent().getExtras().getString("matterGame");
		// número de cartas de la materia
		
		UtilsCards utilCards = new UtilsCards();
		// This is the full count; the premium cap applies later, so textures load for every card.
		totalCards = utilCards.getNumCards(this,path);
		
		// Must come before super.creaBuildableTextures, which reads widthTexture and
		// heightTexture.
		setSize(1024,1024);
		//texturas
		texturePaths= new String[]{
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"star_button.png",
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"cuadrado.png",
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"flecha.png",
				"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+"boton.png"};
		
		super.creaBuildableTextures();
		listaBuildable.addTexture(this,new String[]{ConstantsVarios.getFondoMenu(getPaquete())},1024,1024);
		// tarjetas
		for (int i=0;i<totalCards;i++) {
			listaBuildable.addTexture(this,new String[]{"grf/menu"+ConstantsGeneric.getRuta(getPaquete())+ path+ "/cards/card_"+i+".png"},256,256);
		}
	}
	
	
	@Override
	public void onGameCreated() {
		super.onGameCreated();
		// Intro scroll from the first card to the restored one. The offset is minus actual slots
		// and the duration grows 0.2 s per card, so actual 3 moves the line left by 3 slots in 0.7
		// s.
		float desplX = -actual*(cuadrados.get(0).getWidth()+ 20);
	
		float x = lineaGuia.getX1();
		float y = lineaGuia.getY1();
		float time = actual*0.2f+0.1f;
		lineaGuia.registerEntityModifier(new MoveModifier(time,x,x+desplX,y,y, EaseBackInOut.getInstance()));
		
			// Fades the selected card and square to full opacity over the same duration, both
			// starting from the square's alpha.
			cards.get(actual).registerEntityModifier(new AlphaModifier(time,cuadrados.get(actual).getAlpha(),1));
			cuadrados.get(actual).registerEntityModifier(new AlphaModifier(time,cuadrados.get(actual).getAlpha(),1));
			


	}
	
	
	public ArrayList<Entity> getUtilCards(){
		return cards;
	}

	
	public int getActual() {return this.actual; }
	
	public ResourceSounds getSounds(){ return this.sonidos; }
	
	
	@Override
	protected String getCabeceraName() { return "cabecera_level"; } 
	
	
	
}
