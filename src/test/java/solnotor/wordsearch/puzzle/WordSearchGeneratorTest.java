package solnotor.wordsearch.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import solnotor.wordsearch.puzzle.grid.GridCell;
import solnotor.wordsearch.puzzle.grid.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WordSearchGeneratorTest {

    /**
     * Each place where word reads forwards, as {row, col, direction}, in a grid size columns wide;
     * a copy read backwards is one read forwards in the opposite direction.
     */
    public static List<int[]> find(GridCell[] cells, int size, String word) {
        List<int[]> found = new ArrayList<int[]>();
        for (int start = 0; start < cells.length; start++) {
            for (int direction = 0; direction < 8; direction++) {
                int i = 0;
                for (; i < word.length(); i++) {
                    Position p = WordSearchGenerator.stepCell(direction, new Position(start / size, start % size), i);
                    if (p.row < 0 || p.row * size >= cells.length || p.col < 0 || p.col >= size
                            || cells[p.row * size + p.col].getLetter() != word.charAt(i)) break;
                }
                if (i == word.length()) found.add(new int[]{start / size, start % size, direction});
            }
        }
        return found;
    }

    @Test
    public void wordIsPlacedOnceAndNeverFormedAgainInAnyDirection() {
        // First or last letters that stand inside the word too, and a palindrome, whose one copy
        // reads forwards both ways.
        for (String word : new String[]{"tree", "banana", "abba"}) {
            int copies = word.equals(StringUtils.reverse(word)) ? 2 : 1;
            for (int n = 0; n < 200; n++) {
                WordSearchGenerator generator = new WordSearchGenerator(8, 8, word, n % 2 == 0 ? "CW" : "ALPHABET");
                generator.generate();
                assertEquals(word, copies, find(generator.getFlatGrid(), 8, word).size());
                Position first = generator.getWordPositions().get(0);
                assertEquals(word.charAt(0), generator.getFlatGrid()[first.row * 8 + first.col].getLetter());
            }
        }
    }

    @Test
    public void tallGridTakesTheWordFromEveryRowAndDownwardsAsFarAsItFits() {
        // 8 rows by 4 columns: "abc" may start in any row, and read down, down-right or down-left
        // from rows 2 to 5, where the column count would end it.
        Set<Integer> seen = new HashSet<Integer>();
        for (int n = 0; n < 300; n++) {
            WordSearchGenerator generator = new WordSearchGenerator(8, 4, "abc", "ALPHABET");
            generator.generate();
            List<int[]> found = find(generator.getFlatGrid(), 4, "abc");
            assertEquals(1, found.size());
            if (found.get(0)[0] >= 4) seen.add(-1);
            if (found.get(0)[0] >= 2) seen.add(found.get(0)[2]);
        }
        assertTrue(seen.toString(), seen.containsAll(Arrays.asList(-1, 0, 1, 7)));
    }

    @Test
    public void cwFillsOnlyWithTheWordsOwnLetters() {
        WordSearchGenerator generator = new WordSearchGenerator(8, 8, "garden", "CW");
        generator.generate();
        for (GridCell cell : generator.getFlatGrid()) {
            assertTrue("garden".indexOf(cell.getLetter()) >= 0);
        }
    }

    @Test
    public void shuffleBagDrawsEachItemOnceThenNull() {
        ShuffleBag bag = new ShuffleBag(5);
        Set<Object> drawn = new HashSet<Object>();
        for (int i = 0; i < 5; i++) drawn.add(bag.next());
        assertEquals(5, drawn.size());
        assertNull(bag.next());
    }
}
