/*
 * Runs a timed word search round. A pager that ignores swipes shows one puzzle page at a time, a
 * countdown drives the clock, and the score and skip counts are kept here. Pausing cancels the
 * countdown and shows a dialog. Resuming builds a new countdown from the remaining time, since a
 * cancelled CountDownTimer restarts from its full length. Grid views report found words back here,
 * and a found word or a skip moves the pager to puzzleIndex. A short string state field keeps the
 * pause dialog from opening twice, and keeps it from opening on the first resume or after time
 * runs out.
 */
package solnotor.wordsearch.ui.gameplay;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import solnotor.wordsearch.AdConfig;
import solnotor.wordsearch.R;
import solnotor.wordsearch.adapter.WordSearchPagerAdapter;
import solnotor.wordsearch.base.BaseActivity;
import solnotor.wordsearch.data.GameData;

public class WordSearchActivity extends BaseActivity implements View.OnClickListener, PauseDialogListener, WordFoundListener {

    /**
     * Static and shared with every grid view, each of which takes the puzzle at this index and
     * advances it while it is built. onCreate resets it to zero.
     */
    public static int puzzleIndex;
    /**
     * Set to "s" in onCreate, "a" while the pause dialog is up, "p" during play and "f" once time
     * runs out. showPauseDialog and onResume branch on it.
     */
    String state;
    InterstitialAd interstitialAd;
    AdRequest adRequest;
    TextView timerView;
    private CountDownTimer gameTimer;
    private CountDownTimer skipTimer;
    ViewPager pager;
    WordSearchPagerAdapter pagerAdapter;
    /**
     * One dialog instance, reused for every pause.
     */
    final private PauseDialogFragment pauseDialog = new PauseDialogFragment();
    /**
     * Milliseconds left. The game timer writes it on each tick, and the next timer is built from
     * it on resume.
     */
    long timeLeft;
    int score, skipped;
    private long initialTime;
    private TextView scoreView;

    private void createTimer(long timeInMillis) {
        gameTimer = new GameTimer(this, timeInMillis, 50);
    }

    final void showPauseDialog() {
        // if already paused return
        if (state.equals("a")) return;

        // Cancelling leaves timeLeft at its last tick, so onResumeGame can continue from there.
        state = "a";
        pauseTimer();
        pauseDialog.show(getFragmentManager(), "dialog");
    }

    private void restartGame() {
        // Resets the counters and the clock to the settings limit but leaves puzzleIndex alone, so
        // the pager moves on to puzzles not yet used instead of replaying earlier ones.
        score = skipped = 0;
        timeLeft = initialTime;
        createTimer(timeLeft);
        resumeTimer();
        onGameplayResumed();
        scoreView.setText("0");
        pager.setCurrentItem(puzzleIndex);
    }

    private void resumeTimer() {
        if (gameTimer != null) gameTimer.start();
    }

    private void pauseTimer() {
        if (gameTimer != null) gameTimer.cancel();
    }

    @Override
    public void onQuit() {
        finish();
    }

    @Override
    public void onResumeGame() {
        state = "p";
        // A new timer is needed because the old one was cancelled; building it from timeLeft
        // continues from, say, 37,450 ms rather than the full limit.
        createTimer(timeLeft);
        resumeTimer();
        onGameplayResumed();
    }

    @Override
    public void onRestartGame() {
        state = "p";
        restartGame();

    }

    @Override
    public void onWordFound() {
        // puzzleIndex has already been advanced by the grid views built so far. The score is
        // incremented before it is shown.
        pager.setCurrentItem(puzzleIndex);
        scoreView.setText(Integer.toString(++score));
    }

    public long getTimeLeft() {
        return timeLeft;
    }

    public int getScore() {
        return score;
    }

    @Override
    public void onBackPressed() {

        // When an ad is shown, its close listener calls showPauseDialog again, which returns at
        // once because the state already marks the game paused.
        if (AdConfig.enabled) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            showPauseDialog();
        }
        showPauseDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bSkip:
                trackEvent(R.string.ga_click_skip);
                // Reveals the answer on the page on screen; puzzleIndex is already past it.
                WordSearchPageFragment fragment = (WordSearchPageFragment) pagerAdapter.getFragment(pager.getCurrentItem());
                fragment.showHint();
                // Moves on after half a second so the revealed answer stays visible briefly; a skip
                // still waiting is replaced, so one page counts once.
                if (skipTimer != null) skipTimer.cancel();
                skipTimer = new SkipTimer(this, 500, 50).start();
                break;
            case R.id.bPause:
                trackEvent(R.string.ga_click_pause);
                showPauseDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        screenNameResId = R.string.ga_gameplay_screen;
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.wrd_srch_actvt);
        state = "s";

        findViewById(R.id.bSkip).setOnClickListener(this);
        findViewById(R.id.bPause).setOnClickListener(this);
        timerView = (TextView) findViewById(R.id.tvTimer);
        scoreView = (TextView) findViewById(R.id.tvScore);
        scoreView.setText("0");
        // Reset before the adapter is attached, because grid views read and advance this static
        // index as pages are created.
        puzzleIndex = 0;
        score = skipped = 0;


        if (AdConfig.enabled) {
            adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(getApplicationContext());
            interstitialAd.setAdUnitId(AdConfig.adUnitId);
            interstitialAd.loadAd(adRequest);

            interstitialAd.setAdListener(new AdCloseListener(this));
        }
        pagerAdapter = new WordSearchPagerAdapter(getFragmentManager(), getApplicationContext());
        pager = (WordSearchViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // Kept so that a restart can reset the clock to the same limit.
        initialTime = GameData.getInstance().getSettings().getTimeLimit();
        timeLeft = initialTime;
        createTimer(timeLeft);
        // The clock starts here, before the first onResume, which only switches the state to "p".
        resumeTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the countdown. The next onResume then shows the pause dialog,
        // whose resume path restarts it.
        pauseTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackScreen(getString(screenNameResId));
        // On the first resume after onCreate, and after time has run out, no dialog is shown.
        // Every other return goes through showPauseDialog, which does nothing if the game is
        // already paused.
        if (state.equals("s") || state.equals("f"))
            state = "p";
        else
            showPauseDialog();
    }
}
