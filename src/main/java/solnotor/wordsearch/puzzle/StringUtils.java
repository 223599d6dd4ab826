package solnotor.wordsearch.puzzle;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {
    /**
     * Counts the occurrences of occurrencesChar in str, where both
     * args are case sensitive.
     * @param str The string to search.
     * @param occurrencesChar The character to search for.
     * @return The number of times that occurrencesChar appears in str.
     */
    public static int countChar(String str, char occurrencesChar) {
        int occurrences = 0;
        char[] strChars = str.toCharArray();
        for (char c: strChars) {
            if (c == occurrencesChar) {
                occurrences++;
            }
        }
        return occurrences;
    }

    /**
     * Returns a list of the unique characters in uniqueCharsIn
     * @param uniqueCharsIn The string to find the unique characters in.
     * @return A list of characters that comprise the string of unique
     * characters.
     */
    public static Character[] uniqueChars(String uniqueCharsIn) {
        // Keeps first-seen order and is case sensitive; contains makes it quadratic in the string
        // length.
        List<Character> outList = new ArrayList<Character>();
        for (int i = 0; i < uniqueCharsIn.length(); i++) {
            if (!outList.contains(uniqueCharsIn.charAt(i))) {
                outList.add(uniqueCharsIn.charAt(i));
            }
        }
        Character[] returnArray = new Character[outList.size()];
        return outList.toArray(returnArray);
    }

    /**
     * Reverses a string
     * @param inString The string to reverse
     * @return The reversed string, as a new string
     */
    public static String reverse(final String inString) {
        // StringBuilder.reverse keeps surrogate pairs in order, unlike a plain char-by-char
        // reversal.
        return new StringBuilder(inString).reverse().toString();
    }
}
