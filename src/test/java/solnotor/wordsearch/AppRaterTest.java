package solnotor.wordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;

/**
 * The rate prompt, as the launcher starts it on each opening.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    private Activity last;

    private void launch() {
        last = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APP_rater", 0);
    }

    /**
     * Robolectric's clock does not move System.currentTimeMillis, so the day is taken off the
     * first launch's date that AppRater keeps.
     */
    private void dayPasses() {
        long first = prefs().getLong("date_firstlaunch", 0);
        prefs().edit().putLong("date_firstlaunch", first - Duration.ofDays(1).toMillis()).commit();
    }

    /**
     * AppRater shows its dialog twice over, so each dialog counts once.
     */
    private int prompts() {
        return new HashSet<Dialog>(ShadowDialog.getShownDialogs()).size();
    }

    /**
     * Opens the app three times, the last two a day after the first, and returns the prompt.
     */
    private Dialog prompt() {
        launch();
        dayPasses();
        launch();
        assertEquals(0, prompts());
        launch();
        assertEquals(1, prompts());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void promptComesFromTheThirdLaunchADayAfterTheFirst() {
        launch();
        launch();
        launch();
        assertEquals(0, prompts());
        prefs().edit().clear().commit();

        Dialog dialog = prompt();
        assertEquals("Please Give The 5 Star & positive Review For Word Search Thanks for your support!",
                ((TextView) dialog.findViewById(R.id.appli_text)).getText().toString());
    }

    @Test
    public void rateOpensTheStoreAndStopsThePrompt() {
        Dialog dialog = prompt();
        dialog.findViewById(R.id.star_rate).performClick();
        Intent store = shadowOf(last).getNextStartedActivity();
        assertEquals("market://details?id=solnotor.wordsearch", store.getDataString());
        assertFalse(dialog.isShowing());

        launch();
        assertEquals(1, prompts());
    }

    @Test
    public void cancelClosesThePromptAndItComesAgain() {
        Dialog dialog = prompt();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        launch();
        assertEquals(2, prompts());
    }
}
