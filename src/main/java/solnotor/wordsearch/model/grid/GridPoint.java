package solnotor.wordsearch.model.grid;

/**
 * A cell of the letter grid as the grid view sees it: x is the column, y the row.
 */
public class GridPoint {
    public int x;
    public int y;

    public GridPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GridPoint)) return false;
        GridPoint other = (GridPoint) o;
        return x == other.x && y == other.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
