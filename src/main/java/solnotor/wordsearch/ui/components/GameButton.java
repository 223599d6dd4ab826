/*
 * Button styled for the game. Each constructor first applies a shared typeface loaded once from
 * assets, white text and a text size chosen by screen class, and then sets a curved background
 * drawable.
 */
package solnotor.wordsearch.ui.components;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import solnotor.wordsearch.R;
import solnotor.wordsearch.display.ScreenUtils;

public class GameButton extends Button {

    /**
     * Shared by all buttons and loaded from the asset file on the first construction only.
     */
    private static Typeface buttonTypeface;

    public GameButton(Context context) {
        super(context);
        setTypeFace(context);
        applyBackground();
    }

    public GameButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeFace(context);
        applyBackground();
    }

    public GameButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeFace(context);
        applyBackground();
    }

    private void applyBackground() {
        setBackgroundResource(R.drawable.curved_button);
    }

    private void setTypeFace(Context context) {

        if (buttonTypeface == null) {
            AssetManager assets = context.getAssets();
            buttonTypeface = Typeface.createFromAsset(assets, "fonts/gothic.ttf");
        }
        setTypeface(buttonTypeface);
        setTextColor(Color.WHITE);

        // Large screens are checked first, so a screen that is both large and narrow gets 32sp.
        // Only non-large narrow screens get 20sp, and all others get 24sp.
        if (ScreenUtils.isLargeScreen(context)) {
            setTextSize(32.0f);
        } else if (ScreenUtils.isNarrowWidth(context)) {
            setTextSize(20.0f);
        } else {
            setTextSize(24.0f);
        }

    }
}
