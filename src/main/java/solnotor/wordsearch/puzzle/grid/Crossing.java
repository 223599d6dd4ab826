package solnotor.wordsearch.puzzle.grid;

/**
 * Marks an empty cell that a partial copy of the word reaches: the cell is letter index of the
 * word, read forwards or reversed, along direction.
 */
public class Crossing {
    public final int direction;
    public final boolean reversed;
    public final int index;

    public Crossing(int direction, boolean reversed, int index) {
        this.direction = direction;
        this.reversed = reversed;
        this.index = index;
    }
}
