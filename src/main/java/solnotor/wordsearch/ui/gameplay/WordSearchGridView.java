/*
 * Letter grid for one puzzle page that lets the player drag out a straight line and checks it
 * against the hidden word. The constructor takes the next available puzzle by advancing the
 * activity's static puzzleIndex, and sizes square cells to the screen width. Touch down fixes the
 * start cell, and each move rebuilds the highlighted line whenever the finger lands on a row,
 * column or diagonal from that start. Lift compares the letters along the line, read forwards or
 * backwards, with the word. A match locks the grid and notifies the listener, a miss clears the
 * highlight, and showHint reuses the same selection path to highlight the answer.
 */
package solnotor.wordsearch.ui.gameplay;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.GridView;

import solnotor.wordsearch.R;
import solnotor.wordsearch.adapter.LetterGridAdapter;
import solnotor.wordsearch.data.GameData;
import solnotor.wordsearch.puzzle.grid.GridCell;
import solnotor.wordsearch.model.grid.GridPoint;
import solnotor.wordsearch.model.puzzle.Puzzle;
import solnotor.wordsearch.puzzle.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WordSearchGridView extends GridView {

    /**
     * Side of one square cell in pixels; touch coordinates are divided by it to find a cell.
     */
    private final int cellSize;
    private final int columns;
    private final int rows;
    private final int marginX;
    private final int marginY;
    private final String word;
    private final String reversedWord;
    /**
     * Once true, touches are ignored and the found line stays highlighted.
     */
    public boolean wordFound = false;
    private GridPoint firstCell;
    private GridPoint lastCell;
    /**
     * Ends of the line being dragged. endCell stays null until a move lands on a valid line, so a
     * tap with no such move selects nothing and cannot match.
     */
    private GridPoint startCell;
    private GridPoint endCell;

    private GridCell[] cells;
    /**
     * Cells currently highlighted, kept so they can be unselected before the next line is drawn.
     */
    private List<GridCell> selectedCells;
    private LetterGridAdapter adapter;
    private WordFoundListener listener;

    public WordSearchGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skip empty slots until the next available puzzle
        GameData data = GameData.getInstance();
        // Post-increment leaves puzzleIndex one past the puzzle taken: with slot 2 empty and
        // puzzle 3 taken, it ends at 4.
        Puzzle puzzle = data.getPuzzle(WordSearchActivity.puzzleIndex++);
        while (puzzle == null) puzzle = data.getPuzzle(WordSearchActivity.puzzleIndex++);

        columns = puzzle.getColumns();
        rows = puzzle.getRows();
        word = puzzle.getWord();
        reversedWord = StringUtils.reverse(word);
        List<GridPoint> points = puzzle.getWordPoints();
        // The stored point's y is passed as the first constructor argument and x as the second,
        // the first being the position that touch handling fills with the column.
        firstCell = new GridPoint(points.get(0).y, points.get(0).x);
        lastCell = new GridPoint(points.get(1).y, points.get(1).x);
        cells = puzzle.getCells();
        selectedCells = new ArrayList<GridCell>(columns);
        marginX = (int) getResources().getDimension(R.dimen.grid_horizontal_margin);
        marginY = (int) getResources().getDimension(R.dimen.grid_horizontal_margin);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Integer division drops leftover pixels: a 1080-pixel width with 20-pixel margins and 10
        // columns gives (1080 - 40) / 10 = 104.
        cellSize = (metrics.widthPixels - 2 * marginX) / columns;

        setColumnWidth(cellSize);
        adapter = new LetterGridAdapter(context, cells, cellSize, columns);
        setAdapter(adapter);
    }

    private int columnAt(int x) {
        // Java division truncates toward zero, so a touch up to one cell left of the grid still
        // maps to column 0. Positions further out give values that extendSelection rejects.
        return (x - marginX) / cellSize;
    }

    private void extendSelection(GridPoint currentCell) {
        // Off-grid cells are ignored, which keeps each row-major index below inside its own row.
        if (currentCell.y < 0 || currentCell.y >= rows || currentCell.x < 0 || currentCell.x >= columns)
            return;
        // A move within the current end cell changes nothing, so the line is not rebuilt on every
        // touch event.
        if (currentCell.equals(endCell)) return;
        // Only horizontal, vertical or diagonal lines can be selected
        boolean lineReady = (Math.abs(currentCell.x - startCell.x) == Math.abs(currentCell.y - startCell.y)) ||
                (currentCell.x - startCell.x == 0) || (currentCell.y - startCell.y == 0);

        // If the new cell is not in line with the start, the previous valid line stays on screen
        // unchanged.
        if (lineReady) {
            endCell = currentCell;

            clearSelection();
            int range = 0;

            int doffx = endCell.x - startCell.x;
            int doffy = endCell.y - startCell.y;

            if (doffx != 0) range = Math.abs(doffx);
            // Range is the number of steps from start to end: |dy| if nonzero, otherwise |dx|, and
            // the two are equal on a diagonal. Start (2,1) to end (5,4) gives range 3.
            if (doffy != 0) range = Math.abs(doffy);

            // Each step moves one cell toward the end along x and/or y, so range 3 gives four
            // cells including both ends. A start equal to the end gives one cell.
            for (int i = 0; i < range + 1; i++) {
                GridPoint gridCell = new GridPoint(startCell.x, startCell.y);
                if (doffx != 0) {
                    if (doffx > 0) gridCell.x += i;
                    else gridCell.x -= i;
                }
                if (doffy != 0) {
                    if (doffy > 0) gridCell.y += i;
                    else gridCell.y -= i;
                }
                // Row-major index: row 2, column 3 in a 10-column grid is cell 23.
                int index = gridCell.y * columns + gridCell.x;
                if (index >= 0 && index < cells.length) {
                    GridCell selectedCell = cells[index];
                    selectedCells.add(selectedCell);
                    selectedCell.setSelected(true);
                }
            }
            // A single adapter refresh after the whole line is rebuilt redraws the highlight.
            adapter.notifyDataSetChanged();
        }
    }

    private int rowAt(int y) {
        return (y - marginY) / cellSize;
    }

    private void checkSelectedWord() {
        String selectedWord = getSelectedString();
        // Matches the word read in either direction, so dragging from its last letter to its first
        // also counts.
        if ((selectedWord != null && word.equals(selectedWord)) || reversedWord.equals(selectedWord)) {
            wordFound = true;
            // The listener must be set before the first touch; the page fragment sets it right
            // after inflation.
            listener.onWordFound();
        }
    }

    private void clearSelection() {
        for (GridCell selectedCell : selectedCells) {
            selectedCell.setSelected(false);
        }
        selectedCells.clear();
    }

    /**
     * Same as clearSelection plus an adapter refresh. extendSelection uses the version without a
     * refresh because it refreshes after re-adding cells.
     */
    private void clearSelectionAndRefresh() {
        for (GridCell selectedCell : selectedCells) {
            selectedCell.setSelected(false);
        }
        selectedCells.clear();
        adapter.notifyDataSetChanged();
    }

    private String getSelectedString() {
        int range = 0;
        StringBuilder builder;
        String resultString = null;
        // Walks the same cells as extendSelection, appending letters in drag order; it returns
        // null while no end cell is set.
        if (endCell != null && startCell != null) {
            int doffx = endCell.x - startCell.x;
            int doffy = endCell.y - startCell.y;

            if (doffx != 0) range = Math.abs(doffx);
            if (doffy != 0) range = Math.abs(doffy);

            builder = new StringBuilder();
            for (int i = 0; i < range + 1; i++) {
                GridPoint gridCell = new GridPoint(startCell.x, startCell.y);
                if (doffx != 0) {
                    if (doffx > 0) gridCell.x += i;
                    else gridCell.x -= i;
                }
                if (doffy != 0) {
                    if (doffy > 0) gridCell.y += i;
                    else gridCell.y -= i;
                }
                int index = gridCell.y * columns + gridCell.x;
                if (index >= 0 && index < cells.length) {
                    GridCell selectedCell = cells[index];
                    builder.append(selectedCell.getLetter());
                }
            }
            resultString = builder.toString();
        }

        return resultString;
    }

    public void showHint() {
        // Clearing endCell ensures the same-cell check in extendSelection cannot skip the rebuild.
        // The answer is then highlighted without setting wordFound.
        startCell = firstCell;
        endCell = null;
        extendSelection(lastCell);
    }

    public String getWord() {
        return word;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = false;

        // After a match, every touch is left unhandled and the selection is never cleared.
        if (!wordFound) {
            int x, y;
            int action = ev.getAction();

            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) ev.getX();
                    y = (int) ev.getY();
                    // A new drag discards the old end, so the first move always rebuilds from this
                    // start.
                    startCell = new GridPoint(columnAt(x), rowAt(y));
                    endCell = null;
                    handled = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = (int) ev.getX();
                    y = (int) ev.getY();
                    extendSelection(new GridPoint(columnAt(x), rowAt(y)));
                    handled = true;
                    break;
                case MotionEvent.ACTION_UP:
                    checkSelectedWord();
                    // A matched line is left highlighted, while a wrong one is cleared as soon as
                    // the finger lifts.
                    if (!wordFound)
                        clearSelectionAndRefresh();
                    handled = true;
                    break;
            }

            if (handled)
                invalidate();
        }
        // Returns false for other actions, and for every action once the word is found.
        return handled;
    }

    public void setWordFoundListener(WordFoundListener wordFoundListener) {
        this.listener = wordFoundListener;
    }
}
