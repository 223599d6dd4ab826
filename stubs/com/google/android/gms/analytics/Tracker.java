package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK's tracker, which is not served here: it logs each hit.
 */
public class Tracker {

    private static final String TAG = "Tracker";
    private String screenName;

    public void c(boolean enabled) {
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d(TAG, screenName + " " + hit);
    }
}
