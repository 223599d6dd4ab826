/*
 * Countdown that drives the gameplay clock. It writes the remaining time back to the activity and
 * shows it in seconds, turning the text red near the end. On expiry it hands off to a results
 * delay.
 */
package solnotor.wordsearch.ui.gameplay;

import android.graphics.Color;
import android.os.CountDownTimer;

import solnotor.wordsearch.R;

class GameTimer extends CountDownTimer {

    final WordSearchActivity activity;

    GameTimer(WordSearchActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.timeLeft = millisUntilFinished;
        // Integer division rounds down, so adding one shows a ceiling-like count: 9,999 ms left
        // shows 10 and 50 ms shows 1.
        long timeDisplayed = activity.timeLeft / 1000 + 1;
        activity.timerView.setText(Long.toString(timeDisplayed));
        if (timeDisplayed <= 10)
            activity.timerView.setTextColor(activity.getResources().getColor(R.color.red));
        else
            activity.timerView.setTextColor(Color.BLACK);
    }

    @Override
    public void onFinish() {
        // Marks the game finished so the next onResume shows no pause dialog. It then reveals the
        // answer on the visible page and waits half a second before opening the results screen.
        activity.state = "f";
        activity.timerView.setText("0");
        ((WordSearchPageFragment) activity.pagerAdapter.getFragment(activity.pager.getCurrentItem())).showHint();
        new ResultsTimer(this, 500, 50).start();
    }
}
