/*
 * Answers two screen-size questions for a Context and stores each answer in a static field on its
 * first call. Later calls ignore the Context passed and any later configuration or display change.
 * isLargeScreen checks the configuration's size bucket, and isNarrowWidth measures the default
 * display in pixels.
 */
package solnotor.wordsearch.display;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {
    private static Boolean cachedLargeScreen;
    private static Boolean cachedNarrowWidth;

    public static boolean isLargeScreen(Context c) {
        if (cachedLargeScreen == null) {
            boolean xLarge = (c.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_XLARGE;
            boolean large = (c.getResources().getConfiguration().screenLayout &
                    Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE;
            cachedLargeScreen = xLarge || large;
        }

        return cachedLargeScreen;
    }

    public static boolean isNarrowWidth(Context c) {
        if (cachedNarrowWidth == null) {
            WindowManager wm =
                    (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // A display 768 pixels wide or less counts as narrow; for example, 720 gives true and
            // 800 gives false.
            cachedNarrowWidth = (size.x <= 768);
        }
        return cachedNarrowWidth;
    }
}
