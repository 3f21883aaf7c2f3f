/*
 * Runs one round of a card game in which the player taps named regions of a card image. In QUIZ
 * mode it asks for regions one at a time in random order: a correct tap marks OK, highlights the
 * region and moves on, any other tap marks KO, and after the last region a "completed" banner
 * slides through and the activity closes. In other modes a tap shows the name of the region under
 * it. Pinch-zoom and scroll move a shared ZoomCamera over the card, while prompts and markers live
 * on a HUD that stays fixed. Intent extras read in onCreateEngineOptions set fase, path and
 * typeGame, which the later resource, scene and game callbacks depend on.
 */
package com.draralia.quizpedia.activities;

import android.graphics.Color;

import com.draralia.quizpedia.R;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.draralia.quizpedia.constants.ConstantsVarios;
import com.draralia.quizpedia.resources.ResourceOKKO;
import com.draralia.quizpedia.util.UtilPoints;
import com.draralia.quizpedia.util.UtilsCards;
import com.draralia.quizpedia.util.UtilsPackage;
import com.alralio.gameutilsanengine.GUtilsAdvancedBitmapTextures;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;
import com.alralio.gameutilsanengine.GUtilsSharedVariables;
import com.alralio.gameutilsanengine.hiscores.GUtilsHiscoresManagement;

import java.util.ArrayList;

import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.ease.EaseBackInOut;

/**
 * Actividad que permite jugar a alguna de las disciplinas de Quizpedia
 */

public class ActivityGamePlaying extends ActivityGameBasic implements
        IOnSceneTouchListener, PinchZoomDetector.IPinchZoomDetectorListener,
        ScrollDetector.IScrollDetectorListener {

    /**
     * Hud que muestra los puntos y errores cometidos
     */
    private HUD hud;
    /**
     * Fuente para la gestión de los puntos
     */
    private GUtilsGraphicsTrueType fuentePuntos;
    /**
     * Chooses between the quiz flow and the tap-to-learn flow in onCreateGame, showText and
     * onSceneTouchEvent; the intent extra read in onCreateEngineOptions replaces this default.
     */
    private ConstantsModoJuego typeGame = ConstantsModoJuego.QUIZ;

    /**
     * Runs before any resources load, so every intent extra the other callbacks use is read here;
     * getExtras() must not be null or this call fails.
     */
    @Override
    public EngineOptions onCreateEngineOptions() {
        paquete = new UtilsPackage(getApplicationContext());
        shared = new GUtilsSharedVariables(getApplicationContext(),
                paquete.getAppName());
        // The "card" extra becomes fase, which names the card texture card_<fase> and is passed to
        // ResourceOKKO.
        fase = getIntent().getExtras().getInt("card");
        lang = getIntent().getExtras().getString("lang");
        path = getIntent().getExtras().getString("matterGame");
        lang = "es";
        dificult = getIntent().getExtras().getInt("dificult");
        // The extra must hold a ConstantsModoJuego; a value of another type makes this cast throw
        // ClassCastException.
        typeGame = (ConstantsModoJuego) getIntent().getExtras().get("typeGame");

        // The camera starts over the rectangle from (0,0) to the configured width and height;
        // zoom() and onScroll later move its center and change its zoom factor.
        mBoundChaseCamera = new ZoomCamera(0, 0,
                ConstantsGeneric.getWidth(getPaquete()),
                ConstantsGeneric.getHeight(getPaquete()));
        mBoundChaseCamera.setZoomFactor(ConstantsGeneric
                .getZoomFactor(getPaquete()));
        // Fullscreen engine whose ratio policy keeps the configured width-to-height ratio on any
        // screen size.
        final EngineOptions engineOptions = new EngineOptions(true, ConstantsGeneric.getScreenOrientation(getPaquete()),
                new RatioResolutionPolicy(ConstantsGeneric.getWidth(getPaquete()), ConstantsGeneric.getHeight(getPaquete())),
                mBoundChaseCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        return engineOptions;
    }

    /**
     * Builds the region data for the chosen subject, card and difficulty, and records how many
     * cards the subject has.
     */
    private void loadCards() {
        cards = new UtilsCards();
        cards.loadScreen(this, lang, path, fase, dificult);
        numLevels = cards.getNumCards(this, path);
    }

    /**
     * Carga las fuentes, texturas y elementos graficos de la partida
     */
    @Override
    public void onCreateResources(
            final IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
            throws Exception {
        super.onCreateResources(pOnCreateResourcesCallback);
        // Ayuda las primeras veces
        int contadorHelp = shared.getVariableInt("contadorHelp");
        contadorHelp++;
        shared.setVariableInt("contadorHelp", contadorHelp);
        loadCards();
        final GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(
                this, "grf/fonts/armwrestler.ttf", ConstantsGeneric.SIZE_FONT_MESSAGES_GAME, Color.rgb(255, 0, 0), 1024, 256);
        hiscores = new GUtilsHiscoresManagement(this, getShared(), ConstantsGeneric.ID_APP_SCORES);
        fuentePuntos = new GUtilsGraphicsTrueType(this,
                "grf/fonts/armwrestler.ttf", 30,
                Color.rgb(255, 255, 255), 512, 128);
        // These Text objects hold at most 40 characters, which caps the length of the region names
        // and headers they can show.
        debug = new Text(10, 100, fuenteSmall.getFont(), "", 40,
                getVertexBufferObjectManager());
        textoLinea = new Text(10, 100, fuenteSmall.getFont(), "", 40,
                getVertexBufferObjectManager());
        zoom = new GUtilsGraphicsSpriteAndEngine(this, getTexture("zoom"));
        // The zoom hint starts just past the left edge and sits centred on the vertical axis of
        // the screen.
        zoom.setPosition(-zoom.getWidth() - 10, ConstantsGeneric.getHeight(getPaquete()) / 2
                - zoom.getMediumHeight());
        if (contadorHelp < 5) {
            // Hint sequence: slides to the horizontal centre in 1 s, waits 2 s, then slides to 10
            // px past the right edge in 1 s; with a width of 800 and a hint 100 wide, x goes from
            // -110 to 800/2 minus getMediumWidth and ends at 810.
            final MoveModifier entrar = new MoveModifier(1, zoom.getX(), ConstantsGeneric.getWidth(getPaquete()) / 2
                    - zoom.getMediumWidth(), zoom.getY(), zoom.getY(),
                    EaseBackInOut.getInstance());
            final DelayModifier delay = new DelayModifier(2);
            final MoveModifier salir = new MoveModifier(1,
                    ConstantsGeneric.getWidth(getPaquete()) / 2 - zoom.getMediumWidth(),
                    ConstantsGeneric.getWidth(getPaquete()) + 10, zoom.getY(), zoom.getY(),
                    EaseBackInOut.getInstance());
            final SequenceEntityModifier seq = new SequenceEntityModifier(
                    entrar, delay, salir);
            zoom.registerEntityModifier(seq);
        }
        textoCabecera = new Text(10, 100, fuenteSmall.getFont(), "", 20,
                getVertexBufferObjectManager());
        pixel = new GUtilsGraphicsSpriteAndEngine(this, getTexture("pixel"));
        fondo_texto = new GUtilsGraphicsSpriteAndEngine(this,
                getTexture("fondo_texto"));
        // The text panel is centred horizontally, and its bottom edge sits 70 px above the bottom
        // of the screen.
        fondo_texto.setPosition(ConstantsGeneric.getWidth(getPaquete()) / 2 - fondo_texto.getMediumWidth(),
                ConstantsGeneric.getHeight(paquete) - fondo_texto.getHeight()
                - 70.0f);
        // Looks up the card texture by the name "card_" + fase, which creaBuildableTextures added
        // to listaBuildable.
        card = new GUtilsGraphicsSpriteAndEngine(this,
                listaBuildable.getTexture("card_" + fase));
        okko = new ResourceOKKO(this, fase);
        levelCompleted = new Text(0, 0, fuentePuntos.getFont(),
                getString(R.string.completed), getVertexBufferObjectManager());
        // The banner stays hidden and does no updates until showLevelCompleted turns it on.
        levelCompleted.setIgnoreUpdate(true);
        levelCompleted.setVisible(false);
        float margen = 30;
        // Frames the card with a 30 px margin on every side; a card at (0,0) sized 1000x800 gives
        // a rectangle at (-30,-30) sized 1060x860.
        rectangulo = new Rectangle(card.getX() - margen, card.getY() - margen,
                card.getWidth() + 2 * margen, card.getHeight() + 2 * margen,
                getVertexBufferObjectManager());
        GUtilsAdvancedBitmapTextures fondo_parallax = new GUtilsAdvancedBitmapTextures(
                this, 1024, 512, "grf/menu/social/fondo_parallax.png");
        // Black clear colour with automatic scrolling at 6 units per second; layers with a higher
        // factor (2, 3, 8) move faster, and the third layer reuses the parallax texture at half
        // the screen height.
        fondo = new AutoParallaxBackground(0, 0, 0, 6);
        fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(2.0f,
                new GUtilsGraphicsSpriteAndEngine(this, 0, 0,
                        new GUtilsAdvancedBitmapTextures(
                                this, 1024, 1024, "grf/menu/social/fondo.jpg").getTextureRegion(0))));
        fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(3.0f,
                new GUtilsGraphicsSpriteAndEngine(this, 0, 0, fondo_parallax
                        .getTextureRegion(0))));
        fondo.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
                8.0f,
                new GUtilsGraphicsSpriteAndEngine(this, 0, ConstantsGeneric.getHeight(getPaquete()) / 2,
                        fondo_parallax.getTextureRegion(0))));
        // The engine moves on to onCreateScene only after this callback runs, so every resource
        // above must exist by then.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    /**
     * HUD children stay fixed to the camera, so prompts, markers and the hint do not move with
     * zoom or scroll; the card and its frame belong to the scene, so they do.
     */
    @Override
    public void onCreateScene(final IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
            throws Exception {
        super.onCreateScene(pOnCreateSceneCallback);
        hud = new HUD();
        hud.attachChild(debug);
        hud.attachChild(fondo_texto);
        hud.attachChild(textoLinea);
        hud.attachChild(textoCabecera);
        hud.attachChild(levelCompleted);
        hud.attachChild(zoom);
        okko.doAttachs();
        mBoundChaseCamera.setHUD(hud);
        // The frame is attached before the card so that it is drawn beneath it.
        mGameScene.attachChild(rectangulo);
        mGameScene.attachChild(card);
        mGameScene.setBackground(fondo);
        debug.setVisible(false);
        mGameScene.registerTouchArea(card);
        mGameScene.sortChildren();
        mGameScene.setOnSceneTouchListener(this);
        // The frame is shown only when the package configuration asks for it; otherwise it is also
        // taken out of updates.
        if (!ConstantsVarios.isCuadradoVisible(getPaquete())) {
            rectangulo.setVisible(false);
            rectangulo.setIgnoreUpdate(true);
        }
        // Pinch-zoom needs multitouch; when multitouch is missing or any step throws,
        // mPinchZoomDetector is null and onSceneTouchEvent falls back to the scroll detector
        // alone, if one exists.
        try {
            if (MultiTouch.isSupported(this)) {
                getEngine().getEngineOptions().getTouchOptions().setNeedsMultiTouch(true);
                this.mScrollDetector = new SurfaceScrollDetector(this);
                this.mPinchZoomDetector = new PinchZoomDetector(this);
                this.getEngine().setTouchController(new MultiTouchController());
            } else {
                this.mPinchZoomDetector = null;
            }
        } catch (final Exception e) {
            this.mPinchZoomDetector = null;
        }
        pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
    }

    /**
     * Escoge la siguiente tarjeta y se la muestra al usuario
     */
    private void showNextItem() {
        // actualCard indexes the randomized list; once it reaches the list size every region has
        // been found and the level ends.
        if (actualCard >= cards.getObjectList().size()) {
            showLevelCompleted();
        } else {
            final UtilPoints tmp = cards.getObjectListRandom().get(actualCard);
            // The header asks the player to find the region and the line below it gives the
            // region's name.
            showText(getString(R.string.find), tmp.getName());
        }
    }

    /**
     * Muestra que ha completado el nivel
     */
    private void showLevelCompleted() {
        // The banner slides in from off the left edge to the centre in 1.5 s, waits 2 s, slides to
        // the right edge in 1.5 s, and then finish() closes the activity about 5 s after the last
        // correct tap.
        levelCompleted.setIgnoreUpdate(false);
        levelCompleted.setVisible(true);
        float x = ConstantsGeneric.getWidth(getPaquete()) / 2 - levelCompleted.getWidth() / 2;
        float y = ConstantsGeneric.getHeight(getPaquete()) / 2 - levelCompleted.getHeight()
                / 2;
        final MoveModifier entrar = new MoveModifier(1.5f,
                -levelCompleted.getWidth(), x, y, y);
        final DelayModifier pause = new DelayModifier(2);
        final MoveModifier salir = new MoveModifier(1.5f, x, ConstantsGeneric.getWidth(getPaquete()), y, y) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                finish();
            }
        };
        levelCompleted.registerEntityModifier(new SequenceEntityModifier(
                entrar, pause, salir));
    }

    /**
     * Creamos las texturas que se van a utilizar
     */
    @Override
    protected void creaBuildableTextures() {
        // onCreateEngineOptions has read the path already; it is read here again for building the
        // card texture path.
        path = getIntent().getExtras().getString("matterGame");
        // texturePaths is filled before super.creaBuildableTextures() runs; its base names (zoom,
        // fondo_texto, pixel) match the getTexture keys used in onCreateResources.
        setSize(1024, 1024);
        texturePaths = new String[]{
            "grf/game" + ConstantsGeneric.getRuta(getPaquete()) + "zoom.png",
            "grf/game" + ConstantsGeneric.getRuta(getPaquete())
            + "fondo_texto.png",
            "grf/game" + ConstantsGeneric.getRuta(getPaquete()) + "pixel.jpg",
            "grf/game" + ConstantsGeneric.getRuta(getPaquete()) + "ok.png",
            "grf/game" + ConstantsGeneric.getRuta(getPaquete()) + "ko.png",
            "grf/game" + ConstantsGeneric.getRuta(getPaquete())
            + "fondo_puntos.png",};
        super.creaBuildableTextures();
        // Card file path is grf/game + route + path + "/cards/card_" + fase + ".png"; for example,
        // path "x" and fase 2 end in "x/cards/card_2.png", placed in a 1024x2048 atlas.
        this.listaBuildable.addTexture(this, new String[]{
            "grf/game" + ConstantsGeneric.getRuta(getPaquete())
            + path + "/cards/card_" + fase + ".png",},
                1024, 2048);
        this.listaBuildable.addTexture(this, new String[]{ConstantsVarios
            .getFondoMenu(getPaquete()),}, 1024, 1024);
    }

    @Override
    protected void onCreateGame() {
        super.onCreateGame();
        // Quiz mode shows the first target right away; other modes only ask the player to tap the
        // screen.
        if (typeGame == ConstantsModoJuego.QUIZ) {
            showNextItem();
        } else {
            showText("", getString(R.string.clickscreen));
        }

    }

    /**
     * Muestra el texto de la cabecera y el texto de la linea
     */
    private void showText(String cabecera, final String txt) {
        // Underscores in names appear as spaces, so a name such as A_B is shown as "A B".
        this.textoLinea.setText(txt.replace("_", " "));
        this.textoLinea.setVisible(true);
        this.textoLinea.setIgnoreUpdate(false);
        final float oX = -this.textoLinea.getWidth();
        // oY is the vertical centre of the text panel; both lines are placed relative to it.
        float oY = this.fondo_texto.getY() + this.fondo_texto.getHeight() / 2;
        // Final x that centres the line; with a screen width of 800 and a text width of 200, the
        // line slides from -200 to 300.
        float dX = ConstantsGeneric.getWidth(getPaquete()) / 2 - this.textoLinea.getWidth()
                / 2;
        float desplY = -this.textoLinea.getHeight() / 2;
        float retardo = 0;
        // With a header, the line moves 30 px below the panel centre, the header sits 30 px above
        // it, and the line starts 0.3 s later; without one, desplY of minus half the text height
        // centres the single line.
        if (cabecera != "") {
            desplY = 30.0f;
            retardo = 0.3f;
            // Clearing running modifiers first lets a new prompt cancel an animation still in
            // progress instead of stacking moves on it.
            this.textoCabecera.clearEntityModifiers();
            this.textoCabecera.setText(cabecera);
            this.textoCabecera.setVisible(true);
            this.textoCabecera.setIgnoreUpdate(false);
            final float oXCabecera = -this.textoCabecera.getWidth();
            final float dXCabecera = ConstantsGeneric.getWidth(getPaquete()) / 2
                    - this.textoCabecera.getWidth() / 2;
            this.textoCabecera.setPosition(oXCabecera, oY - desplY);
            final MoveModifier mover1 = new MoveModifier(
                    1.6f, oXCabecera, dXCabecera, oY
                    - desplY, oY - desplY, EaseBackInOut.getInstance());
            final DelayModifier delay = new DelayModifier(
                    2.0f);
            final MoveModifier mover2 = new MoveModifier(
                    1.6f, dXCabecera, ConstantsGeneric.getWidth(getPaquete()),
                    oY - desplY, oY - desplY, EaseBackInOut.getInstance());
            SequenceEntityModifier seq;
            // In quiz mode the header slides in and stays on screen; in other modes it leaves
            // after 2 s and is then hidden and taken out of updates.
            if (typeGame == ConstantsModoJuego.QUIZ) {
                seq = new SequenceEntityModifier(
                        mover1);
            } else {
                seq = new SequenceEntityModifier(mover1, delay, mover2) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        super.onModifierFinished(pItem);
                        textoCabecera.setVisible(false);
                        textoCabecera.setIgnoreUpdate(true);
                    }
                };
            }
            this.textoCabecera.registerEntityModifier(seq);
        }
        // Same clearing for the line, so a quick second tap restarts its animation from the left
        // edge.
        this.textoLinea.clearEntityModifiers();
        this.textoLinea.setPosition(oX, oY + desplY);
        DelayModifier delay0 = new DelayModifier(retardo);
        final MoveModifier mover1 = new MoveModifier(
                1.6f, oX, dX, oY + desplY, oY + desplY,
                EaseBackInOut.getInstance());
        DelayModifier delay = new DelayModifier(2.0f);
        final MoveModifier mover2 = new MoveModifier(
                1.6f, dX, ConstantsGeneric.getWidth(getPaquete()), oY + desplY, oY + desplY,
                EaseBackInOut.getInstance());
        SequenceEntityModifier seq;
        // In quiz mode the target name stays visible until the next prompt; in other modes it
        // slides out and is hidden, just as the header is.
        if (typeGame == ConstantsModoJuego.QUIZ) {
            seq = new SequenceEntityModifier(
                    delay0, mover1);
        } else {
            seq = new SequenceEntityModifier(
                    delay0, mover1, delay, mover2) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    textoLinea.setVisible(false);
                    textoLinea.setIgnoreUpdate(true);
                }
            };
        }
        this.textoLinea.registerEntityModifier(seq);
    }

    /**
     * Evento para controlar los toques sobre la tarjeta
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        // Coordinates are scene coordinates, so region hit tests match the card even when the
        // camera is zoomed or scrolled.
        final int x = (int) pSceneTouchEvent.getX();
        final int y = (int) pSceneTouchEvent.getY();
        if (mPinchZoomDetector != null) {
            this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
            if (this.mPinchZoomDetector.isZooming()) {
                // Turns scrolling off while two fingers pinch so the camera does not pan at the
                // same time; the next touch-down turns it back on.
                this.mScrollDetector.setEnabled(false);
            } else {
                if (pSceneTouchEvent.isActionDown()) {
                    this.mScrollDetector.setEnabled(true);
                }
                this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
            }
        } else if (this.mScrollDetector != null) {
            this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
        }
        if (typeGame == ConstantsModoJuego.LEARN) {
            // A release counts as a tap only if the gesture was not a drag; moviendo is cleared
            // further down, after this check, so the release that ends a drag is ignored here.
            if (pSceneTouchEvent.isActionUp() && !moviendo) {
                final UtilPoints utilPoints = cards.getObjectInside(x, y);
                // Only one region is highlighted at a time: the previous polygon is hidden before
                // the new one is drawn and remembered.
                if (utilPoints != null) {
                    showText(getString(R.string.clicked), utilPoints.getName());
                    hidePolygon();
                    utilPoints.drawPolygon(this);
                    this.lastUtilPoints = utilPoints;
                }
            }
        } else {
            // Una vez completado el nivel no quedan tarjetas que buscar
            if (pSceneTouchEvent.isActionUp() && !moviendo
                    && actualCard < cards.getObjectListRandom().size()) {
                final UtilPoints utilPoints = cards.getObjectInside(x, y);
                if (utilPoints != null) {
                    final UtilPoints tmp = cards.getObjectListRandom().get(actualCard);
                    // Regions match by name, so a tap on any region with the target's name counts
                    // as correct.
                    if (tmp.getName().equals(utilPoints.getName())) {
                        okko.addOK(x, y);
                        hidePolygon();
                        utilPoints.drawPolygon(this);
                        this.lastUtilPoints = utilPoints;
                        // Moves on to the next target; showNextItem then shows it or ends the
                        // level.
                        actualCard++;
                        showNextItem();
                    } else {
                        okko.addKo(x, y);
                    }
                } else {
                    // A tap outside every region also counts as a miss.
                    okko.addKo(x, y);
                }
            }
        }
        if (pSceneTouchEvent.isActionMove()) {
            // A move more than 30 px from the touch-down point on either axis marks the gesture as
            // a drag; with down at (100,100), a move to (135,100) sets moviendo.
            if (Math.abs(this.lastTouchX - x) > 30
                    || Math.abs(this.lastTouchY - y) > 30) {
                moviendo = true;
            }
        } else if (pSceneTouchEvent.isActionUp()) {
            moviendo = false;
        } else if (pSceneTouchEvent.isActionDown()) {
            this.lastTouchX = x;
            this.lastTouchY = y;
        }
        // The touch is always consumed, whatever the mode or outcome.
        return true;
    }

    /**
     * Esconde el ultimo poligono dibujado
     */
    private void hidePolygon() {
        // Does nothing before the first region is highlighted.
        if (this.lastUtilPoints != null) {
            this.lastUtilPoints.hidePolygon();
        }
    }

    public void activateTrazasDebug() {
        trazasDebug = true;
    }

    public void limpiaLineasDebug() {
        // Walks from the end so that removing by index never shifts the entries still to be
        // visited.
        for (int i = lineasDebug.size() - 1; i >= 0; i--) {
            mGameScene.detachChild(lineasDebug.remove(i));
            this.trazaLineasDebug = "";
            this.trazasDebug = false;
        }
    }

    /**
     * Zoom de la pantalla
     */
    private void zoom(final float pZoomFactor) {
        // Applies the clamped zoom, then moves the camera right by the overshoot if its left bound
        // went below 0; for example, a bound of -40 gives offsetCenter(40, 0).
        this.mBoundChaseCamera.setZoomFactor(getNewZoomFactor(pZoomFactor));
        // Desplazamiento si nos salimos por la izquierda
        final float leftX = this.mBoundChaseCamera.getBoundsXMin();
        if (leftX < 0) {
            this.mBoundChaseCamera.offsetCenter(-leftX, 0);
        }
    }

    /**
     * Nuevo nivel del zoom
     */
    private float getNewZoomFactor(final float pZoomFactor) {
        float ZOOM_FACTOR_MAX = ConstantsGeneric.getMaxZoomFactor(getPaquete());
        float ZOOM_FACTOR_MIN = ConstantsGeneric.getMinZoomFactor(getPaquete());
        // The factor is relative to the zoom at pinch start, not cumulative across events; a start
        // of 1.5 and a pinch of 2 give 3, which is then clamped to the configured range (for
        // example, down to a maximum of 2.5).
        float newZoomFactor = this.mPinchZoomStartedCameraZoomFactor
                * pZoomFactor;
        if (newZoomFactor < ZOOM_FACTOR_MIN) {
            newZoomFactor = ZOOM_FACTOR_MIN;
        } else if (newZoomFactor > ZOOM_FACTOR_MAX) {
            newZoomFactor = ZOOM_FACTOR_MAX;
        }
        return newZoomFactor;
    }

    /**
     * Controles para realizar el scroll con el zoom de sobra
     */
    @Override
    public void onScroll(ScrollDetector pScollDetector, int pPointerID,
            float pDistanceX, float pDistanceY) {
        // Camera centre moves against the drag; a drag component is dropped if the centre is
        // already past that edge of the card. Only the first matching condition applies per call,
        // so a centre at x=-5 with a drag of +10 keeps x fixed.
        if (this.mBoundChaseCamera.getCenterX() < 0 && pDistanceX > 0) {
            pDistanceX = 0;
        } else if (this.mBoundChaseCamera.getCenterX() > card.getWidth()
                && pDistanceX < 0) {
            pDistanceX = 0;
        } else if (this.mBoundChaseCamera.getCenterY() < 0 && pDistanceY > 0) {
            pDistanceY = 0;
        } else if (this.mBoundChaseCamera.getCenterY() > card.getHeight()
                && pDistanceY < 0) {
            pDistanceY = 0;
        }
        this.mBoundChaseCamera.setCenter(
                this.mBoundChaseCamera.getCenterX() - pDistanceX,
                this.mBoundChaseCamera.getCenterY() - pDistanceY);
    }

    public UtilsCards getUtilCards() {
        return this.cards;
    }

    @Override
    public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
            float pDistanceX, float pDistanceY) {
    }

    public GUtilsGraphicsTrueType getFuentePuntos() {
        return this.fuentePuntos;
    }

    public HUD getHud() {
        return this.hud;
    }

    @Override
    public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector,
            TouchEvent pSceneTouchEvent) {
        // Records the base that getNewZoomFactor multiplies by for the rest of this pinch.
        this.mPinchZoomStartedCameraZoomFactor = this.mBoundChaseCamera.getZoomFactor();
    }

    @Override
    public void onPinchZoom(PinchZoomDetector pPinchZoomDetector,
            TouchEvent pTouchEvent, float pZoomFactor) {
        zoom(pZoomFactor);
    }

    @Override
    public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector,
            TouchEvent pTouchEvent, float pZoomFactor) {
        // Applies the final pinch factor so the camera keeps the last zoom level.
        zoom(pZoomFactor);
    }

    @Override
    public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
            float pDistanceX, float pDistanceY) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the points ResourceOKKO holds on every pause, including the one that follows
        // finish() at the end of a level.
        hiscores.saveHiscore(okko.getSharedPoints());
    }

    /**
     * Set by a move over 30 px and cleared on release; it blocks drags from counting as taps.
     */
    private boolean moviendo = false; // indica si el usuario esta desplazando la pantalla
    private ResourceOKKO okko;
    private Text levelCompleted;
    private GUtilsGraphicsSpriteAndEngine card;
    private boolean trazasDebug = false;
    private float lastTouchX, lastTouchY;
    private Text debug,  textoCabecera;

    private int fase = 0; // Por defecto la primera fase
    /**
     * Index into the randomized region list; it also counts correct answers in the current round.
     */
    private int actualCard = 0; // Tarjeta actual a buscar
    private int dificult = 3;
    private ArrayList<Line> lineasDebug;
    private String trazaLineasDebug = "";
    private ZoomCamera mBoundChaseCamera;
    private GUtilsGraphicsSpriteAndEngine pixel;

    private AutoParallaxBackground fondo;
    private String lang;
    private GUtilsGraphicsSpriteAndEngine fondo_texto;
    private Rectangle rectangulo;
    private Text textoLinea;
    private String path;
    private GUtilsHiscoresManagement hiscores;
    private float lastXDebug = 0;
    private float lastYDebug = 0;
    private PinchZoomDetector mPinchZoomDetector;
    /**
     * Camera zoom when the current pinch began; valid only after onPinchZoomStarted.
     */
    private float mPinchZoomStartedCameraZoomFactor;
    private SurfaceScrollDetector mScrollDetector;
    private GUtilsGraphicsSpriteAndEngine zoom;
    /**
     * The currently highlighted region, hidden before another one is drawn.
     */
    private UtilPoints lastUtilPoints;
}
