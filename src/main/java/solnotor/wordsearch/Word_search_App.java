/*
 * Application class that lazily creates and caches one Google Analytics tracker per TrackerType:
 * the app tracker from a property id, any other from the global_tracker XML config. getTracker is
 * synchronized, so concurrent first calls still build a single tracker per key. onCreate creates
 * the app tracker at startup.
 */
package solnotor.wordsearch;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class Word_search_App extends Application {
	HashMap<TrackerType, Tracker> trackers;
	
	public Word_search_App() {
		trackers = new HashMap<TrackerType, Tracker>();
	}
	
	synchronized public Tracker getTracker(TrackerType trackerId) {
		if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			
			Tracker tracker = null;
			
			if (trackerId == TrackerType.APP_TRACKER) {
				tracker = analytics.newTracker("UA-00000000-0");
			} else {
				tracker = analytics.newTracker(R.xml.global_tracker);
			}
			
			trackers.put(trackerId, tracker);
		}
		
		return trackers.get(trackerId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		getTracker(TrackerType.APP_TRACKER).c(true);
	}
}
