/*
 * Resolves this app's launcher activity through the package manager, as a launcher would, starts
 * it and prints the visible text of its screen. Each button's click is then followed: the intent
 * it started must name the expected class, and that activity is built from the same intent and its
 * screen printed in turn, with a grid view's letters one row per line.
 */
package solnotor.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solnotor.wordsearch.ui.gameplay.WordSearchActivity;

/**
 * Starts the app as a launcher would, prints what its screen shows, and follows both buttons to
 * their screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherStartsAndEachButtonReachesItsScreen() throws Exception {
        // Limiting the query to this package keeps another app's launcher entry from being the
        // match.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The resolved name is set as the component so that the check in show passes, and it is
        // loaded by reflection to build the activity.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity activity = show(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main);

        activity.findViewById(R.id.bPlay).performClick();
        // The click only records the intent; getNextStartedActivity hands it back so the test can
        // start that screen itself.
        show(WordSearchActivity.class, shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.bMoreApps).performClick();
        show(indic_more_app.class, shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Checks that intent starts activityClass, starts it and prints what its screen shows.
     */
    private static Activity show(Class<? extends Activity> activityClass, Intent intent) {
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        System.out.println("Screen of " + activityClass.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Prints each text on screen, a grid's letters row by row.
     */
    private static void print(View view) {
        // A view that is not visible on screen is skipped, and everything inside it with it.
        if (!view.getGlobalVisibleRect(new Rect())) return;
        // Tested before ViewGroup, since a GridView is a ViewGroup and would otherwise be walked
        // child by child.
        if (view instanceof GridView) {
            StringBuilder row = new StringBuilder();
            for (int i = 0; i < ((GridView) view).getChildCount(); i++) {
                row.append(((TextView) ((GridView) view).getChildAt(i)).getText()).append(' ');
                // A line ends after each getNumColumns children: 64 cells in 8 columns print as 8
                // lines.
                if ((i + 1) % ((GridView) view).getNumColumns() == 0) {
                    System.out.println("  " + row);
                    row.setLength(0);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
    }
}
