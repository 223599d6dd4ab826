/*
 * When the interstitial ad closes, shows the pause dialog and loads the next ad with the
 * activity's saved request.
 */
package solnotor.wordsearch.ui.gameplay;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final WordSearchActivity activity;

    AdCloseListener(WordSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.showPauseDialog();
        activity.interstitialAd.loadAd(activity.adRequest);
    }
}
