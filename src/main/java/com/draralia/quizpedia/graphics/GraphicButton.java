/*
 * Draws one subject button: a sprite that holds its label text, plus a separate icon sprite, both
 * starting below the visible screen. Build it after textures and the font are loaded, call
 * doAttachs once the scene exists, then call startAnimation to slide both up into a slot chosen by
 * the subject's pos. The button is registered for touches only when its entry move ends. A tap
 * slides it off to the right and then starts card selection with the chosen subject and the
 * current mode.
 */
package com.draralia.quizpedia.graphics;

import android.content.Intent;
import android.util.Log;

import com.draralia.quizpedia.activities.ActivityGameBasic;
import com.draralia.quizpedia.activities.ActivityGameScienceSelection;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.draralia.quizpedia.constants.ConstantsMateriaJuego;
import com.draralia.quizpedia.constants.ConstantsModoJuego;
import com.alralio.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicButton extends GUtilsGraphicsSpriteAndEngine {

    private ConstantsMateriaJuego materia;
    private Text texto;
    private GUtilsGraphicsSpriteAndEngine anexo;
    private int pos;
    private float posYFinal;
    private ActivityGameBasic activity;

    public GraphicButton(ActivityGameScienceSelection context, ConstantsMateriaJuego materia) {
        super(context, context.getTexture("boton"));
        activity = context;
        this.materia = materia;
        pos = materia.getPos();
        // The final Y stacks buttons by pos with 30 px gaps: pos 0 stops at 200, and pos 1 at 200
        // + height + 30, e.g. 330 for a 100 px tall button.
        posYFinal = 200 + (pos * (this.getHeight() + 30));

        // The label is centred on the button by subtracting half its own size from the button's
        // middle. As a child of the button, it moves with it.
        texto = new Text(0, 0, context.getFont().getFont(), context.getString(materia.getIdTexto()), context.getVertexBufferObjectManager());
        texto.setPosition(this.getMediumWidth() - texto.getWidth()/2, this.getMediumHeight() - texto.getHeight() / 2);
        anexo = new GUtilsGraphicsSpriteAndEngine(context, context.getTexture(materia.getTextureName()));
        // The button starts 10 px below the bottom edge, so nothing shows before startAnimation.
        this.setPosition(ConstantsGeneric.getWidth(context.getPaquete()) / 2, ConstantsGeneric.getHeight(context.getPaquete()) + 10);
    }

    public void doAttachs() {

        // The icon is attached to the scene rather than to the button, so it follows its own path.
        // The button is attached after it and is therefore drawn after it.
        activity.getScene().attachChild(anexo);
        this.attachChild(texto);
        activity.getScene().attachChild(this);
    }

    public void startAnimation() {
        // Resets the button below the screen, lower for higher pos, so each call replays the entry
        // from the start.
        this.setPosition(ConstantsGeneric.getWidth(activity.getPaquete()) / 2 - this.getMediumWidth() + anexo.getMediumWidth(), ConstantsGeneric.getHeight(activity.getPaquete()) + (pos * this.getHeight() + 10));
        final GraphicButton button = this;
        // The duration grows with pos (0.6 s, then 1.0 s), so lower slots arrive later. Touch is
        // removed when the move starts and registered when it ends, so taps cannot fire
        // mid-flight.
        MoveModifier entrar = new MoveModifier(0.6f + pos * 0.4f, this.getX(), this.getX(), this.getY(), posYFinal, EaseBackInOut.getInstance()) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                activity.getScene().registerTouchArea(button);
            }

            @Override
            protected void onModifierStarted(IEntity pItem) {
                super.onModifierStarted(pItem);
                activity.getScene().unregisterTouchArea(button);

            }
        };
        // The icon starts at the same height but at its own x. Its move lasts 0.3 s longer than
        // the button's, and after it the icon spins one turn every 5 s without end.
        anexo.setPosition(ConstantsGeneric.getWidth(activity.getPaquete()) / 2 - this.getWidth() + anexo.getWidth() - 10, ConstantsGeneric.getHeight(activity.getPaquete()) + (pos * this.getHeight() + 10));
        this.registerEntityModifier(entrar);
        MoveModifier entrarStar = new MoveModifier(0.9f + pos * 0.4f, anexo.getX(), anexo.getX(), anexo.getY(), posYFinal, EaseBackInOut.getInstance());
        RotationModifier rotate = new RotationModifier(5, 0, 359);
        LoopEntityModifier loop = new LoopEntityModifier(rotate);
        SequenceEntityModifier seq = new SequenceEntityModifier(entrarStar, loop);
        anexo.registerEntityModifier(seq);
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Only ACTION_DOWN acts; every other action is still reported as handled by returning
        // true.
        if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

            Intent myIntent = new Intent();
            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The mode is read from the hosting activity's launch intent, so that extra must still
            // be present when the button is tapped.
            ConstantsModoJuego typeGame = (ConstantsModoJuego) activity.getIntent().getExtras().get("typeGame");

            myIntent.putExtra("matterGame", materia.getPath());
            Log.d("MATTER", "pongo " + materia.getPath());
            myIntent.putExtra("typeGame", typeGame);
            myIntent.setClassName(activity.getApplicationContext().getPackageName(),
                    activity.getApplicationContext().getPackageName() + ".activities.ActivityGameCardSelection");

            final Intent intent = myIntent;
            // One tap is enough: the button takes no more until its entry animation runs again.
            activity.getScene().unregisterTouchArea(this);

            // The button slides to x = screen width over 1 s, and the next activity starts only
            // when that move finishes. NEW_TASK is set because the start goes through the
            // application context.
            MoveModifier sacar = new MoveModifier(1f, this.getX(), ConstantsGeneric.getWidth(activity.getPaquete()), this.getY(), this.getY(), EaseBackInOut.getInstance()) {

                @Override
                protected void onModifierFinished(IEntity pItem) {
                    super.onModifierFinished(pItem);
                    activity.getApplicationContext().startActivity(intent);
                }
            };
            this.registerEntityModifier(sacar);
            // Clearing stops the endless spin begun in startAnimation, and a single half-second
            // turn replaces it.
            anexo.clearEntityModifiers();
            RotationModifier rotate = new RotationModifier(0.5f, 0, 359);
            anexo.registerEntityModifier(rotate);
        }

        return true;
    }

}
