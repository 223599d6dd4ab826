package solnotor.wordsearch.data;

import solnotor.wordsearch.model.puzzle.Puzzle;
import solnotor.wordsearch.puzzle.WordSearchGenerator;

/**
 * The puzzles and the settings of a game.
 */
public class GameData {

    /**
     * Every word fits the grid, which the generator needs.
     */
    private static final String[] WORDS = {"apple", "river", "garden", "planet", "silver",
            "orange", "bridge", "castle", "window", "forest", "rocket", "yellow"};
    /**
     * The generator assumes square grids.
     */
    private static final int GRID_SIZE = 8;
    /**
     * Any algorithm but "CW" fills with the whole alphabet.
     */
    private static final String PLACEMENT_ALGORITHM = "ALPHABET";

    private static GameData instance;
    private final Settings settings = new Settings();

    public static synchronized GameData getInstance() {
        if (instance == null) instance = new GameData();
        return instance;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Makes a new puzzle for the slot; the words repeat, so every index has one.
     */
    public Puzzle getPuzzle(int index) {
        WordSearchGenerator generator = new WordSearchGenerator(GRID_SIZE, GRID_SIZE,
                WORDS[index % WORDS.length], PLACEMENT_ALGORITHM);
        generator.generate();
        return new Puzzle(generator);
    }

    public static class Settings {
        /**
         * @return The length of a game in milliseconds.
         */
        public long getTimeLimit() {
            return 60000;
        }
    }
}
