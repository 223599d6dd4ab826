/*
 * Half-second delay started by the skip button. When it ends, the pager moves to the item at
 * puzzleIndex and the skip count rises by one; its ticks do nothing.
 */
package solnotor.wordsearch.ui.gameplay;

import android.os.CountDownTimer;

class SkipTimer extends CountDownTimer {

    final WordSearchActivity activity;

    SkipTimer(WordSearchActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        activity.pager.setCurrentItem(WordSearchActivity.puzzleIndex);
        activity.skipped++;
    }
}
