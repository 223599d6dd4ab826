/*
 * Text view that draws its text in a bold font loaded from the app's assets. Each of its three
 * constructors applies the same shared typeface right after the superclass has set the view up,
 * whether it is built from code or from a layout.
 */
package solnotor.wordsearch.ui.components;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class GameBoldTextView extends TextView {

    /**
     * Shared by every instance and read from the asset file only on the first construction.
     */
    private static Typeface boldTypeface;

    public GameBoldTextView(Context context) {
        super(context);
        setTypeFace(context);
    }

    public GameBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
    }

    public GameBoldTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeFace(context);
    }

    private void setTypeFace(Context context) {
        if (boldTypeface == null) {
            AssetManager assets = context.getAssets();
            boldTypeface = Typeface.createFromAsset(assets, "fonts/gothic_bold.otf");
        }
        setTypeface(boldTypeface);
    }
}
