package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener, which is not served here; onAdClosed() is called when an ad closes.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
