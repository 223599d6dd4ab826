/*
 * Plays WordSearchActivity under Robolectric, where idle time on the main looper is the game
 * clock. Each test starts a game and finds the grid view of the page on screen through the pager
 * adapter. It locates that page's word among the cells with WordSearchGeneratorTest.find and sends
 * touches to the centres of cells through the activity. Covered are lines scored in either
 * direction, wrong, bent and abandoned lines, the 60 s countdown, skip, the pause dialog's
 * buttons, the interstitial ad on back, and time running out.
 */
package solnotor.wordsearch.ui.gameplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import solnotor.wordsearch.R;
import solnotor.wordsearch.puzzle.WordSearchGenerator;
import solnotor.wordsearch.puzzle.WordSearchGeneratorTest;
import solnotor.wordsearch.puzzle.grid.GridCell;
import solnotor.wordsearch.puzzle.grid.Position;
import solnotor.wordsearch.ui.ResultsActivity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameplayTest {

    private WordSearchActivity activity;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(WordSearchActivity.class).setup().get();
        // Runs the work posted at the start of the game, so the first page and its grid exist
        // before a test reads them.
        idle(100);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets a second of frames pass, each drawn as the screen would, so the pager's scroll to a new
     * page runs.
     */
    private void frames() {
        View screen = activity.getWindow().getDecorView();
        // A bitmap the size of the laid-out screen to draw into; 60 frames 16 ms apart make about
        // a second.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            idle(16);
            screen.draw(canvas);
        }
    }

    private WordSearchGridView grid() {
        // getFragment gives null for a page that is not built, so this expects the current page to
        // be built.
        return activity.pagerAdapter.getFragment(activity.pager.getCurrentItem()).getView().findViewById(R.id.gridView);
    }

    private GridCell[] cells(WordSearchGridView grid) {
        GridCell[] cells = new GridCell[grid.getAdapter().getCount()];
        for (int i = 0; i < cells.length; i++) cells[i] = (GridCell) grid.getAdapter().getItem(i);
        return cells;
    }

    private int size(WordSearchGridView grid) {
        // The grid is square: 64 cells give a side of 8.
        return (int) Math.sqrt(grid.getAdapter().getCount());
    }

    /**
     * The cell indexes of the word on the page on screen, from its first letter to its last.
     */
    private int[] wordCells() {
        WordSearchGridView grid = grid();
        String word = grid.getWord();
        // The page's label must show the same word that the grid holds.
        assertEquals(word, ((TextView) ((View) grid.getParent()).findViewById(R.id.section_label)).getText().toString());
        List<int[]> found = WordSearchGeneratorTest.find(cells(grid), size(grid), word);
        // Exactly one forward reading is expected; a palindrome would read forwards twice, and
        // none of the game's words is one.
        assertEquals(1, found.size());
        int[] indexes = new int[word.length()];
        for (int i = 0; i < indexes.length; i++) {
            // found holds {row, col, direction}, and letter i sits i steps from the start; row 2,
            // column 3 of an 8-wide grid is index 19.
            Position p = WordSearchGenerator.stepCell(found.get(0)[2], new Position(found.get(0)[0], found.get(0)[1]), i);
            indexes[i] = p.row * size(grid) + p.col;
        }
        return indexes;
    }

    private void touch(int action, int cell) {
        View view = grid().getChildAt(cell);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Window coordinates of the cell's centre, dispatched to the activity so the event goes
        // down the view tree like a real touch.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private void drag(int from, int to) {
        touch(MotionEvent.ACTION_DOWN, from);
        touch(MotionEvent.ACTION_MOVE, to);
        touch(MotionEvent.ACTION_UP, to);
        // A found word moves the pager on, and that move only completes as frames are drawn.
        frames();
    }

    private int selectedCount() {
        int selected = 0;
        for (GridCell cell : cells(grid())) if (cell.isSelected()) selected++;
        return selected;
    }

    private boolean allSelected(int[] indexes) {
        GridCell[] cells = cells(grid());
        for (int i : indexes) if (!cells[i].isSelected()) return false;
        return true;
    }

    private TextView score() {
        return activity.findViewById(R.id.tvScore);
    }

    private PauseDialogFragment pauseDialog() {
        return (PauseDialogFragment) activity.getFragmentManager().findFragmentByTag("dialog");
    }

    private String pauseText(int id) {
        return ((TextView) pauseDialog().getDialog().findViewById(id)).getText().toString();
    }

    /**
     * On a screen of density 2, where the grid's margin and cells are in pixels twice their dp.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void dragOverTheWordForwardsThenBackwardsScoresAndMovesOn() {
        int[] word = wordCells();
        WordSearchGridView first = grid();
        drag(word[0], word[word.length - 1]);
        assertEquals("1", score().getText().toString());
        assertNotEquals(first, grid());

        word = wordCells();
        // The same line drawn from the last letter back to the first also scores.
        drag(word[word.length - 1], word[0]);
        assertEquals("2", score().getText().toString());
    }

    @Test
    public void wrongLineClearsWhenTheFingerLiftsAndATapThenChecksNoLine() {
        int[] word = wordCells();
        touch(MotionEvent.ACTION_DOWN, word[1]);
        touch(MotionEvent.ACTION_MOVE, word[word.length - 1]);
        // While the finger is down, a line from the second letter to the last selects length - 1
        // cells.
        assertEquals(word.length - 1, selectedCount());
        touch(MotionEvent.ACTION_UP, word[word.length - 1]);
        assertEquals(0, selectedCount());
        touch(MotionEvent.ACTION_DOWN, word[0]);
        // A tap down and up on one cell, even the word's first letter, scores nothing.
        touch(MotionEvent.ACTION_UP, word[0]);
        assertEquals("0", score().getText().toString());
    }

    @Test
    public void lineThatIsNotStraightSelectsNothing() {
        int size = size(grid());
        touch(MotionEvent.ACTION_DOWN, 0);
        // Cell size + 2 is one row down and two columns right of cell 0, which puts it on no row,
        // column or diagonal through cell 0.
        touch(MotionEvent.ACTION_MOVE, size + 2);
        assertEquals(0, selectedCount());
    }

    @Test
    public void fingerLeavingTheLineKeepsTheLastLineWhichTheLiftChecks() {
        int[] word = wordCells();
        int size = size(grid());
        int row = word[0] / size, col = word[0] % size;
        // One row and two columns away from the first letter, turned inward at the grid's edges so
        // the cell exists; that offset lies on no straight line through the letter.
        int offLine = (row == 0 ? row + 1 : row - 1) * size + (col < 2 ? col + 2 : col - 2);
        touch(MotionEvent.ACTION_DOWN, word[0]);
        touch(MotionEvent.ACTION_MOVE, word[word.length - 1]);
        touch(MotionEvent.ACTION_MOVE, offLine);
        // The bent move leaves the last straight line selected rather than clearing it.
        assertTrue(allSelected(word));
        touch(MotionEvent.ACTION_UP, offLine);
        // Lifting on the off-line cell still checks the kept line, and that line scores.
        assertEquals("1", score().getText().toString());
    }

    @Test
    public void timerCountsDownAndTurnsRedAtTenSeconds() {
        TextView timer = activity.findViewById(R.id.tvTimer);
        // With the 100 ms from startGame, 49.5 s have passed and 10.5 s remain, shown as 11 in
        // black; a second later 9.5 s remain, shown as 10 in red.
        idle(49400);
        assertEquals("11", timer.getText().toString());
        assertEquals(Color.BLACK, timer.getCurrentTextColor());
        idle(1000);
        assertEquals("10", timer.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.red), timer.getCurrentTextColor());
    }

    @Test
    public void skipRevealsTheAnswerThenMovesOnAndCountsIt() {
        int[] word = wordCells();
        WordSearchGridView skipped = grid();
        // A wrong line that ended on the answer's last letter first.
        touch(MotionEvent.ACTION_DOWN, word[1]);
        touch(MotionEvent.ACTION_MOVE, word[word.length - 1]);
        touch(MotionEvent.ACTION_UP, word[word.length - 1]);
        // Skip selects the whole answer at once, before the page moves.
        activity.findViewById(R.id.bSkip).performClick();
        assertTrue(allSelected(word));
        frames();
        assertNotEquals(skipped, grid());
        // Only after the frames has the pager left the skipped page, and the skip is counted.
        assertEquals(1, activity.skipped);
    }

    @Test
    public void pauseShowsScoreAndTimeThenResumeGoesOn() {
        idle(5000);
        activity.findViewById(R.id.bPause).performClick();
        idle(100);
        assertTrue(pauseDialog().getDialog().isShowing());
        assertEquals("0", pauseText(R.id.tvScorePause));
        // 5.1 s into the game the dialog shows 55 left. Ten seconds spent paused leave the timer
        // at 55, and a second after Resume it shows 54.
        assertEquals("55", pauseText(R.id.tvTimePause));
        idle(10000);
        assertEquals("55", ((TextView) activity.findViewById(R.id.tvTimer)).getText().toString());

        pauseDialog().getDialog().findViewById(R.id.bResume).performClick();
        idle(1000);
        assertEquals("54", ((TextView) activity.findViewById(R.id.tvTimer)).getText().toString());
    }

    @Test
    public void backOpensPauseAndCancellingResumes() {
        activity.onBackPressed();
        idle(100);
        assertTrue(pauseDialog().getDialog().isShowing());
        // Cancelling the dialog resumes play, as the Resume button does.
        pauseDialog().getDialog().cancel();
        idle(100);
        assertEquals("p", activity.state);
    }

    @Test
    public void restartSetsScoreAndTimeBack() {
        int[] word = wordCells();
        // A point is scored and time spent first, so the restart has both to set back.
        drag(word[0], word[word.length - 1]);
        idle(5000);
        activity.findViewById(R.id.bPause).performClick();
        idle(100);
        pauseDialog().getDialog().findViewById(R.id.bRestart).performClick();
        idle(100);
        assertEquals("0", score().getText().toString());
        assertEquals("60", ((TextView) activity.findViewById(R.id.tvTimer)).getText().toString());
    }

    @Test
    public void quitClosesTheGame() {
        activity.findViewById(R.id.bPause).performClick();
        idle(100);
        pauseDialog().getDialog().findViewById(R.id.bQuit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backShowsTheLoadedAdWhoseClosingPausesAndLoadsTheNext() {
        // The first interstitial is loaded by the time startGame returns. Back shows it, after
        // which it no longer counts as loaded, and 100 ms later the next one is loaded.
        assertTrue(activity.interstitialAd.isLoaded());
        activity.onBackPressed();
        assertFalse(activity.interstitialAd.isLoaded());
        assertEquals("a", activity.state);
        idle(100);
        assertTrue(activity.interstitialAd.isLoaded());
    }

    @Test
    public void timeUpShowsTheAnswerThenTheResults() {
        // Skip first, so time runs out on a second page with one skip counted.
        activity.findViewById(R.id.bSkip).performClick();
        frames();
        int[] word = wordCells();
        // 60 s outlasts the time left, so the game ends: the answer is shown on the grid,
        // ResultsActivity gets score 0 and skipped 1, and this screen finishes.
        idle(60000);
        assertEquals("0", ((TextView) activity.findViewById(R.id.tvTimer)).getText().toString());
        assertTrue(allSelected(word));
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals(0, results.getIntExtra("score", -1));
        assertEquals(1, results.getIntExtra("skipped", -1));
        assertTrue(activity.isFinishing());
    }
}
