package solnotor.wordsearch.model.puzzle;

import solnotor.wordsearch.model.grid.GridPoint;
import solnotor.wordsearch.puzzle.WordSearchGenerator;
import solnotor.wordsearch.puzzle.grid.GridCell;
import solnotor.wordsearch.puzzle.grid.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * A generated puzzle: its word and its letter grid.
 */
public class Puzzle {
    private final WordSearchGenerator generator;

    /**
     * @param generator A generator whose generate has run.
     */
    public Puzzle(WordSearchGenerator generator) {
        this.generator = generator;
    }

    public int getRows() {
        return generator.getRows();
    }

    public int getColumns() {
        return generator.getCols();
    }

    public String getWord() {
        return generator.getWord();
    }

    /**
     * The word's first and last letter, each as GridPoint(row, col).
     */
    public List<GridPoint> getWordPoints() {
        List<GridPoint> points = new ArrayList<GridPoint>(2);
        for (Position position : generator.getWordPositions()) {
            points.add(new GridPoint(position.row, position.col));
        }
        return points;
    }

    /**
     * The letters, row by row.
     */
    public GridCell[] getCells() {
        return generator.getFlatGrid();
    }
}
