/*
 * generate() runs placeFirstWord and then fillLetters; on an exception it rebuilds the grid and
 * starts over, then copies the rows into flatGrid. placeFirstWord picks a random start cell and
 * tries the eight directions in shuffled order until the word fits. fillLetters visits empty cells
 * row by row and draws candidate letters from a ShuffleBag. tryStartWord scans runs from the cell
 * and leaves Crossing markers on empty cells further along them. canPlaceLetter later reads those
 * markers and refuses a letter that would finish a copy. The crossing lists on the cells are the
 * state these passes share.
 */
package solnotor.wordsearch.puzzle;

import solnotor.wordsearch.puzzle.grid.Crossing;
import solnotor.wordsearch.puzzle.grid.GridCell;
import solnotor.wordsearch.puzzle.grid.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lombok.SneakyThrows;

/**
 * Hides a single word in a rows-by-cols letter grid and fills the remaining
 * cells with letters chosen so that the word is not formed a second time.
 */
public class WordSearchGenerator {

    /**
     * Fill-letter pool used for any placement algorithm other than "CW".
     */
    private static final Character[] ALPHABET = {'a', 'b', 'c',
            'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};
    private Random random = new Random();
    /**
     * Indexed [row][col]; initGrid replaces every cell on each restart, which also drops all
     * crossing markers.
     */
    private GridCell[][] grid;
    /**
     * Row-major copy of grid, filled only at the end of generate(); until then its slots stay
     * null.
     */
    private GridCell[] flatGrid;
    private int retryCount = 0;
    /**
     * Start cell and direction (0-7, numbered as in stepCell) of the hidden word, set by
     * placeFirstWord and read by getWordPositions.
     */
    private Position startCell;
    private Integer orientation;
    private int rows;
    private int cols;
    private String word;   // the word to hide
    /**
     * Letters that fillLetters draws from: the word's distinct letters in "CW" mode, otherwise a
     * to z.
     */
    private Character[] alphabet;

    public WordSearchGenerator(int rows, int cols, String word, String placementAlgorithm) {
        this.rows = rows;
        this.cols = cols;
        this.word = word;
        this.grid = new GridCell[rows][cols];
        this.flatGrid = new GridCell[rows * cols];
        if (placementAlgorithm.equals("CW"))
            alphabet = StringUtils.uniqueChars(word);
        else
            alphabet = ALPHABET;
        // Cells must exist before generate() runs, because the read helpers and placeWord use them
        // without null checks.
        initGrid();
    }

    /**
     * Returns the cell in direction from cell, l cells away.
     * Directions as (row, col) offsets:
     *     0 = (+l, 0)    1 = (+l, +l)    2 = (0, +l)    3 = (-l, +l)
     *     4 = (-l, 0)    5 = (-l, -l)    6 = (0, -l)    7 = (+l, -l)
     * @param direction The direction to go, an integer 0 - 7
     * @param cell The Position to start from
     * @param l The # of cells to advance in the given direction
     * @return The Position reached, or null for an unknown direction
     */
    public static Position stepCell(int direction, Position cell, int l) {
        // l may be 0, which gives the cell itself; no bounds are checked, so callers only step
        // inside a run that has already been checked to fit.
        switch (direction) {
            case 0: return new Position(cell.row + l, cell.col);
            case 1: return new Position(cell.row + l, cell.col + l);
            case 2: return new Position(cell.row, cell.col + l);
            case 3: return new Position(cell.row - l, cell.col + l);
            case 4: return new Position(cell.row - l, cell.col);
            case 5: return new Position(cell.row - l, cell.col - l);
            case 6: return new Position(cell.row, cell.col - l);
            case 7: return new Position(cell.row + l, cell.col - l);
            default: return null;
        }
    }

    /**
     * True when the whole word, starting at pos, stays inside the grid in that direction; the
     * letters read along the way are ignored.
     */
    private boolean directionFits(int direction, Position pos) {
        return readInDirection(direction, pos) != null;
    }

    /**
     * The case numbers must match stepCell's offsets, because placeWord and the crossing code walk
     * with stepCell over runs this method has bounds-checked.
     */
    private String readInDirection(int direction, Position pos) {
        String result = null;
        switch (direction) {
            case 0: result = readDown(pos, word.length() - 1);
                break;
            case 1: result = readDiagonalDown(pos, word.length() - 1);
                break;
            case 2: result = readRight(pos, word.length() - 1);
                break;
            case 3: result = readDiagonalUpRight(pos, word.length() - 1);
                break;
            case 4: result = readUp(pos, word.length() - 1);
                break;
            case 5: result = readDiagonalUpLeft(pos, word.length() - 1);
                break;
            case 6: result = readLeft(pos, word.length() - 1);
                break;
            case 7: result = readDiagonalDownLeft(pos, word.length() - 1);
                break;
        }
        return result;
    }

    /**
     * Returns the numChars letters below pos, not counting pos, or null if the last one would fall
     * past the bottom row; with 5 rows, pos at row 2 and numChars 3, 2 + 3 = 5 is not < 5, so the
     * result is null. The other read helpers apply the same bound on each axis they move along.
     */
    private String readDown(Position pos, int numChars) {
        String result = null;
        if (pos.row + numChars < rows) {
            // Read the word length below
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row + i][pos.col].getLetter();
            }
        }
        return result;
    }

    private String readDiagonalDownLeft(Position pos, int numChars) {
        String result = null;
        if (pos.row + numChars < rows && pos.col - numChars >= 0) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row + i][pos.col - i].getLetter();
            }
        }
        return result;
    }

    private String readLeft(Position pos, int numChars) {
        String result = null;
        if (pos.col - numChars >= 0) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row][pos.col - i].getLetter();
            }
        }
        return result;
    }

    private String readDiagonalUpLeft(Position pos, int numChars) {
        String result = null;
        if (pos.row - numChars >= 0 && pos.col - numChars >= 0) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row - i][pos.col - i].getLetter();
            }
        }
        return result;
    }

    private String readUp(Position pos, int numChars) {
        String result = null;
        if (pos.row - numChars >= 0) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row - i][pos.col].getLetter();
            }
        }
        return result;
    }

    private String readDiagonalUpRight(Position pos, int numChars) {
        String result = null;
        if (pos.row - numChars >= 0 && pos.col + numChars < cols) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row - i][pos.col + i].getLetter();
            }
        }
        return result;
    }

    private String readRight(Position pos, int numChars) {
        String result = null;
        if (pos.col + numChars < cols) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row][pos.col + i].getLetter();
            }
        }
        return result;
    }

    private String readDiagonalDown(Position pos, int numChars) {
        String result = null;
        if (pos.row + numChars < rows && pos.col + numChars < cols) {
            result = "";
            for (int i = 1; i <= numChars; i++) {
                result += grid[pos.row + i][pos.col + i].getLetter();
            }
        }
        return result;
    }

    /**
     * Writes word letter i at i steps from pos; nothing here checks bounds, so the run must
     * already have passed directionFits.
     */
    private void placeWord(int direction, Position pos) {
        Position target;
        for (int i = 0; i < word.length(); i++) {
            target = stepCell(direction, pos, i);
            grid[target.row][target.col].setLetter(word.charAt(i));
        }
    }

    /**
     * Marks the cell wordIndex steps along the run with the word position a letter there would
     * take; a filled cell gets no marker because its letter is already fixed.
     */
    private void markCrossing(Position pos, int wordIndex, int direction, boolean reversed) {
        if (wordIndex < word.length() - 1) {
            GridCell crossCell;
            Position target = stepCell(direction, pos, wordIndex);
            crossCell = grid[target.row][target.col];
            if (crossCell.isEmpty()) {
                crossCell.addCrossing(new Crossing(direction, reversed, wordIndex));
            }
        }
    }

    /**
     * Hands crossing c on to the cell index steps further along its direction and adds index to
     * its position, so the count still runs from the run's start; a crossing at index 1 moved 2
     * cells becomes index 3.
     */
    private void propagateCrossing(Position pos, int index, Crossing c) {
        Position target = stepCell(c.direction, pos, index);
        GridCell propCell = grid[target.row][target.col];
        if (propCell.isEmpty()) {
            propCell.addCrossing(new Crossing(c.direction, c.reversed, c.index + index));
        }
    }

    /**
     * A crossing's index is this cell's offset from its run's start, so the expected letter is
     * word[index] read forwards or word[len-1-index] read reversed. The method returns false when
     * input would complete a copy along any recorded run; otherwise it passes open crossings on
     * and clears this cell's list. A refused letter returns before the clear, so the same
     * crossings are checked again for the next candidate.
     */
    private boolean canPlaceLetter(char input, Position pos) {
        Position stopper, beyond;
        GridCell dest, beyondCell, current;
        current = grid[pos.row][pos.col];
        List<Crossing> crossings = current.getCrossings();
        int wordLen = word.length();
        if (crossings != null) {
            for (Crossing c: crossings) {
                // Does the letter continue a partial word, read forwards or backwards, through this cell?
                if (
                        (!c.reversed && word.charAt(c.index) == input)
                                || (c.reversed && word.charAt(wordLen - 1 - c.index) == input)
                        ) {
                    // stopper is the next cell along the run.
                    stopper = stepCell(c.direction, pos, 1);
                    dest = grid[stopper.row][stopper.col];
                    if (dest.isEmpty() && c.index < wordLen - 2) {
                        // The next cell is not filled yet, so pass the crossing on
                        propagateCrossing(pos, 1, c);
                        continue;
                    }
                    // No crossing is handed to a run's last cell. A letter there that could finish
                    // the word is the word's first or last letter, so fillLetters sends it through
                    // tryStartWord, whose eight-direction scan reads the whole run.
                    if (
                            (dest.isEmpty() && c.index >= wordLen - 2)
                                    || (!c.reversed && dest.getLetter() != word.charAt(c.index + 1))
                                    || (c.reversed && dest.getLetter() != word.charAt(wordLen - 2 - c.index))
                            ) {
                        // The partial word does not continue past this letter
                        continue;
                    }
                    // dest already holds the next expected letter; for example, with word "cat"
                    // and run c,_,t, the middle cell's crossing has index 1 = len - 2, input 'a'
                    // matches, dest holds 't', so 'a' is refused.
                    if (c.index >= wordLen - 2) {
                        // The letter would complete the word
                        return false;
                    }
                    // The cell two ahead is still inside the run, because reaching this line means
                    // index < len - 2.
                    beyond = stepCell(c.direction, stopper, 1);
                    beyondCell = grid[beyond.row][beyond.col];
                    if (c.index >= wordLen - 3 && beyondCell.isEmpty()) {
                        continue;
                    }
                    if (c.index >= wordLen - 3
                            && ((!c.reversed && beyondCell.getLetter() == word.charAt(wordLen - 1))
                                    || (c.reversed && beyondCell.getLetter() == word.charAt(0)))) {
                        // The last letter is already in place, so the word would be completed
                        return false;
                    }
                    // When the matching filled cell is skipped over, the crossing continues two
                    // cells on with its index raised by 2.
                    if (beyondCell.isEmpty()) {
                        propagateCrossing(pos, 2, c);
                    }
                }
            }
            // Once all crossings have either been handled, or propagated, kill the crossing list
            current.clearCrossings();
        }
        return true;
    }

    /**
     * Reads this letter plus the next len-1 cells in each of the eight directions, treating '0' as
     * an unfilled cell as isValidCandidate does. An exact copy, forwards or reversed, refuses the
     * letter. A run that could still become a copy gets a crossing on its first unfilled cell if
     * every letter before that cell matches the word in that reading order. The method returns
     * true otherwise, even after adding markers.
     */
    private boolean tryStartWord(char charAtPos, Position pos) {
        String result;
        for (int direction = 0; direction < 8; direction++) {
            String flankingCharacters = readInDirection(direction, pos);
            if (flankingCharacters != null) {
                result = charAtPos + flankingCharacters;
                if(word.equals(result) || word.equals(StringUtils.reverse(result))) {
                    // The letter would form the word a second time
                    return false;
                } else if (isValidCandidate(result)) {
                    // For example, with word "cat", 'c' at pos and run c,0,t: i=0 matches and i=1
                    // is '0', so the middle cell gets a forward crossing with index 1.
                    for (int i = 0; i < result.length(); i++) {
                        if (result.charAt(i)=='0'){
                            markCrossing(pos, i, direction,false);
                            break;
                        }
                        if (result.charAt(i) != word.charAt(i)) break;
                    }
                    // The same walk against the reversed word, so a run t,0,c starting from a 't'
                    // gets a reversed crossing on its middle cell.
                    for (int i = 0; i < result.length(); i++) {
                        if (result.charAt(i)=='0') {
                            markCrossing(pos, i, direction, true);
                            break;
                        }
                        if (result.charAt(i) != word.charAt(result.length() - 1 - i)) break;
                    }
                }
            }
        }
        return true;
    }

    private boolean isValidCandidate(String candidate) {
        // Each character must match the word, the reversed word, or be an unfilled '0'
        if (candidate.length() == word.length()) {
            for (int j = 0; j < candidate.length(); j++) {
                if (candidate.charAt(j) != word.charAt(j))
                    if (candidate.charAt(j) != word.charAt(word.length() - 1 - j)) {
                        if (candidate.charAt(j) != '0')
                            return false;
                    }
            }
        } else
            return false;
        // Reject candidates without any '0', with a single letter placed,
        // or with a single '0' at either end
        int lastIndex = word.length() - 1;
        // For example, with word "cat": "c0t" passes, "c00" fails because only one letter is
        // placed, "ca0" fails because its single '0' is at an end, and "cat" fails because it has
        // no '0'.
        int zeroCount = StringUtils.countChar(candidate, '0');
        return ((zeroCount != 1 || (candidate.charAt(0) != '0' && candidate.charAt(lastIndex) != '0'))
                && candidate.length() - zeroCount != 1
                && zeroCount != 0);
    }

    @SneakyThrows
    private void fillLetters() {
        ShuffleBag sb;
        Position pos;
        GridCell cell;
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                cell = grid[i][j];
                if (cell.isEmpty()) {
                    // randomly generated letter
                    pos = new Position(i, j);
                    // A fresh bag for each cell tries each letter at most once; if every letter is
                    // refused, next() returns null and the exception makes generate() start over.
                    sb = new ShuffleBag(alphabet);
                    // Comparing this Character with word.charAt unboxes it, so the tests below
                    // compare letter values rather than references.
                    Character rndCharBox = (Character) sb.next();
                    // Only the word's first or last letter can start a new copy, so those get the
                    // full direction scan too; every letter checks the crossings.
                    while (
                            rndCharBox != null &&
                                    (
                                            (rndCharBox != word.charAt(0) && rndCharBox != word.charAt(word.length() - 1)) ?
                                                    !canPlaceLetter(rndCharBox, pos)
                                                    : !tryStartWord(rndCharBox,pos) || !canPlaceLetter(rndCharBox, pos)
                                    )) {
                        rndCharBox = (Character) sb.next();
                        if (rndCharBox == null) {
                            throw new Exception("Random Char generator returned null");
                        }
                    }
                    cell.setLetter(rndCharBox);
                }
            }
        }
    }

    @SneakyThrows
    private void placeFirstWord() {
        ShuffleBag sb;// place the first word
        // Each of the eight directions is tried once from the random start; after all eight fail,
        // next() returns null and the exception sends generate() to a new random start.
        sb = new ShuffleBag(8);
        startCell = new Position(random.nextInt(rows), random.nextInt(cols));
        orientation = (Integer) sb.next();
        while (!directionFits(orientation, startCell)) {
            orientation = (Integer) sb.next();
            if (orientation == null) {
                throw new Exception("Random orientation generator returned null");
            }
        }
        placeWord(orientation, startCell);
    }

    /**
     * Nothing here caps the restarts, so generate() returns only once a placement and a full fill
     * have both succeeded; retryCount records how many restarts it took.
     */
    public void generate () {
        // Start over on a fresh grid until both steps succeed
        while (true) {
            try {
                placeFirstWord();
                fillLetters();
                break;
            } catch (Exception e) {
                initGrid();
                retryCount++;
            }
        }
        // Row-major copy: with 4 columns, cell (2, 1) lands at index 2 * 4 + 1 = 9.
        for (int i = 0; i < rows; i++) {
            System.arraycopy(grid[i], 0, flatGrid, cols * i, cols);
        }
    }

    /**
     * Returns the word's first and last cells; both come from placeFirstWord, so generate() must
     * have run first.
     */
    public List<Position> getWordPositions() {
        List<Position> outlist = new ArrayList<Position>(2);
        outlist.add(startCell);
        outlist.add(stepCell(orientation, startCell, word.length() - 1));
        return outlist;
    }

    public String getWord() {
        return word;
    }

    public int getRows() {
        return rows;
    }

    public int getCols() {
        return cols;
    }

    /**
     * Returns the array itself, not a copy, so callers share the generator's cells.
     */
    public GridCell[] getFlatGrid() {
        return flatGrid;
    }

    /**
     * Replaces every cell with a new GridCell, discarding the letters and crossing lists of a
     * failed attempt.
     */
    private void initGrid() {
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                grid[i][j] = new GridCell();
            }
        }
    }
}
