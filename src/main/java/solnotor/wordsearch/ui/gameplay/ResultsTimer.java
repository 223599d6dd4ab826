/*
 * Half-second delay that starts when the game clock runs out, and its ticks do nothing. When it
 * ends, it opens the results screen with the score and skip count, then finishes the gameplay
 * activity.
 */
package solnotor.wordsearch.ui.gameplay;

import android.content.Intent;
import android.os.CountDownTimer;

import solnotor.wordsearch.ui.ResultsActivity;

class ResultsTimer extends CountDownTimer {
    final GameTimer gameTimer;

    ResultsTimer(GameTimer gameTimer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.gameTimer = gameTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        Intent resultIntent = new Intent(gameTimer.activity.getApplicationContext(), ResultsActivity.class);
        // Both extras are ints, read from the activity when the delay ends rather than when time
        // ran out.
        resultIntent.putExtra("score", gameTimer.activity.score);
        resultIntent.putExtra("skipped", gameTimer.activity.skipped);
        gameTimer.activity.startActivity(resultIntent);
        gameTimer.activity.finish();
    }
}
