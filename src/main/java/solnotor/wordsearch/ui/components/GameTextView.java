/*
 * Text view that draws its text in the game's regular font, loaded from assets once and reused by
 * every instance and constructor.
 */
package solnotor.wordsearch.ui.components;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GameTextView extends TextView {

    /**
     * Loaded lazily on the first construction and then shared by every instance.
     */
    private static Typeface typeface;

    public GameTextView(Context context) {
        super(context);
        setTypeFace(context);
    }

    public GameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
    }

    public GameTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeFace(context);
    }

    private void setTypeFace(Context context) {
        if (typeface == null) {
            AssetManager assets = context.getAssets();
            typeface = Typeface.createFromAsset(assets, "fonts/gothic.ttf");
        }
        setTypeface(typeface);
    }
}
