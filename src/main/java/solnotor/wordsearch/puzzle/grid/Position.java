package solnotor.wordsearch.puzzle.grid;

/**
 * A cell's place in the generator's grid.
 */
public class Position {
    public final int row;
    public final int col;

    public Position(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
