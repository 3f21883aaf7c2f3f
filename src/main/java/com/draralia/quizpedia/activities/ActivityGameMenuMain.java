/*
 * Main menu screen. During resource creation it builds the menu options, positions a panel sprite
 * around the screen centre, sets up parallax and runs the version check. The scene callback then
 * attaches the panel and the options. Animation start is passed on to the options, and onPause
 * calls it too. The textures are a 1024×1024 set with two menu images and the menu background,
 * plus a second 1024×1024 texture for the panel. goIntent has an empty body.
 */
package com.draralia.quizpedia.activities;

import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsMateriaJuego;
import com.draralia.quizpedia.constants.ConstantsVarios;
import com.draralia.quizpedia.resources.menu.ResourceMenuOpcionesMenu;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.ui.IGameInterface;

public class ActivityGameMenuMain extends ActivityGameBasic {

	private ResourceMenuOpcionesMenu opcionesMenu;
	private GUtilsGraphicsSpriteAndEngine panel;

	public ActivityGameMenuMain() {
		super();
	}

	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);

		this.opcionesMenu = new ResourceMenuOpcionesMenu(this);

		panel = new GUtilsGraphicsSpriteAndEngine(this, getTexture("panel"));
		// Offsets the panel from the screen centre by its medium width and height.
		panel.setPosition(
				ConstantsGeneric.getWidth(getPaquete()) / 2 - panel.getMediumWidth(),
				ConstantsGeneric.getHeight(getPaquete()) / 2
						- panel.getMediumHeight());

		createParallax();
		checkVersiones();
		// AL FINAL DE CADA PANTALLA
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);

		mGameScene.attachChild(panel);

		// The options are attached after the panel, so they come later in the scene's child order.
		this.opcionesMenu.doAttachs();

		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
	}

	@Override
	protected void startAnimations() {
		super.startAnimations();
		this.opcionesMenu.startAnimations();
	}

	@Override
	protected void creaBuildableTextures() {
		setSize(1024, 1024);
		this.texturePaths = new String[] {
				"grf/menu" + ConstantsGeneric.getRuta(getPaquete()) + "star_button.png",
				"grf/menu" + ConstantsGeneric.getRuta(getPaquete()) + "flecha_menu.png",
				ConstantsVarios.getFondoMenu(getPaquete()) };

		super.creaBuildableTextures();
		// The panel is added as its own 1024×1024 texture after the base set is built;
		// onCreateResources then fetches it by the name "panel".
		this.listaBuildable.addTexture(this, new String[] { "grf/menu"
				+ ConstantsGeneric.getRuta(getPaquete()) + "panel.png" }, 1024, 1024);
	}

	@Override
	public void onPause() {
		super.onPause();
		this.opcionesMenu.startAnimations();

	}

	@Override
	protected String getCabeceraName() {
		// The base activity receives this header name "cabecera" through this override.
		return "cabecera";
	}

	public void goIntent(ConstantsMateriaJuego constantsMateriaJuego) {

	}

}
