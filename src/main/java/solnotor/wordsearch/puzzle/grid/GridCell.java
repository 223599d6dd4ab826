package solnotor.wordsearch.puzzle.grid;

import java.util.ArrayList;
import java.util.List;

/**
 * One letter of a puzzle: the generator fills it, the grid view selects it.
 */
public class GridCell {
    /**
     * The letter of a cell that has none yet.
     */
    private static final char EMPTY = '0';
    private char letter = EMPTY;
    private List<Crossing> crossings;
    private boolean selected;

    public char getLetter() {
        return letter;
    }

    public void setLetter(char letter) {
        this.letter = letter;
    }

    public boolean isEmpty() {
        return letter == EMPTY;
    }

    public void addCrossing(Crossing crossing) {
        if (crossings == null) crossings = new ArrayList<Crossing>();
        crossings.add(crossing);
    }

    /**
     * @return The crossings on this cell, or null when it has none.
     */
    public List<Crossing> getCrossings() {
        return crossings;
    }

    public void clearCrossings() {
        crossings = null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
