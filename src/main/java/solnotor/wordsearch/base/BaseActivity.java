package solnotor.wordsearch.base;

import android.app.Activity;

import com.google.android.gms.analytics.Tracker;

import solnotor.wordsearch.TrackerType;
import solnotor.wordsearch.Word_search_App;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen that reports its views and clicks to the app's tracker.
 */
public class BaseActivity extends Activity {

    /**
     * The string resource naming this screen; each screen sets it in onCreate.
     */
    protected int screenNameResId;

    private Tracker getTracker() {
        return ((Word_search_App) getApplication()).getTracker(TrackerType.APP_TRACKER);
    }

    protected void trackScreen(String screenName) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screenName);
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("type", "screenview");
        tracker.send(hit);
    }

    protected void trackEvent(int actionResId) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("type", "event");
        hit.put("action", getString(actionResId));
        getTracker().send(hit);
    }

    /**
     * Play goes on after a pause or restart: the screen counts as viewed again.
     */
    protected void onGameplayResumed() {
        trackScreen(getString(screenNameResId));
    }
}
