/*
 * Shows short centred messages in a chosen colour. Each message drops in from above the screen and
 * rises out again as soon as it reaches the centre. Between messages the text is hidden and skips
 * updates. showText accepts several strings and plays them one after another by calling itself
 * from the finish callback with the remaining ones; the colour helpers only fix the RGB values.
 */
package com.draralia.quizpedia.graphics;

import com.draralia.quizpedia.activities.ActivityGamePlaying;
import com.draralia.quizpedia.constants.ConstantsGeneric;
import com.alralio.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.Arrays;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicsScreenTexts extends Text {

    private float pX, pY;
    private ActivityGamePlaying activity;

    public GraphicsScreenTexts(ActivityGamePlaying context) {
        // The text buffer is sized for 20 characters and starts empty, hidden and without updates
        // until showText.
        super(0, 0, new GUtilsGraphicsTrueType(context, ConstantsGeneric.FONT_MENU, ConstantsGeneric.SIZE_FONT_MESSAGES, -1, 512, 256).getFont(), "", 20, context.getVertexBufferObjectManager());
        this.setVisible(false);
        this.setIgnoreUpdate(true);
        this.setZIndex(1000);
        activity = context;
    }


    /**
     * At least one string is required, since text[0] is shown immediately.
     */
    public void showText(final float r, final float g, final float b, final String... text) {
        this.setText(text[0]);
        this.setVisible(true);
        this.setIgnoreUpdate(false);
        this.setColor(r, g, b);
        // The centre is computed after setText, so the width and height belong to the new string.
        // For example, on a 480x800 screen a 200x40 text sits at (140, 380).
        pX = ConstantsGeneric.getWidth(activity.getPaquete()) / 2 - this.getWidth() / 2;
        pY = ConstantsGeneric.getHeight(activity.getPaquete()) / 2 - this.getHeight() / 2;
        // The text starts just above the top edge (y = -height), takes 1 s to reach the centre and
        // 1 s to leave again.
        this.setPosition(pX, (-this.getHeight()));
        MoveModifier entrar = new MoveModifier(1f, pX, pX, -this.getHeight(), pY, EaseBackInOut.getInstance());
        MoveModifier salir = new MoveModifier(1f, pX, pX, pY, -this.getHeight(), EaseBackInOut.getInstance());
        SequenceEntityModifier secuencia = new SequenceEntityModifier(entrar, salir) {

            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);
                GraphicsScreenTexts.this.setVisible(false);
                GraphicsScreenTexts.this.setIgnoreUpdate(true);
                // show the remaining texts one after another
                if (text.length > 1) {
                    // Each call drops the first string, so ("A","B","C") shows A, then B, then C,
                    // each taking about 2 s.
                    String[] tmp = Arrays.copyOfRange(text, 1, text.length);
                    GraphicsScreenTexts.this.showText(r, g, b, tmp);
                }
            }
        };
        this.registerEntityModifier(secuencia);
    }

    public void showTextGood(final String... text) {
        // Colour channels run from 0 to 1, and each helper passes all strings through unchanged.
        showText(0.6431373f, 1f, 0.37254903f, text);
    }

    public void showTextWhite(final String... text) {
        showText(1f, 1f, 1f, text);
    }

    public void showTextBad(final String... text) {
        showText(0.9647059f, 0.06666667f, 0.06666667f, text);
    }

    public void showTextObject(final String... text) {
        showText(0.101960786f, 0.7254902f, 0.9882353f, text);
    }
}
