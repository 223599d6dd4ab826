/*
 * Shares one instance of each code table as a static constant; the fourth table is empty.
 */
package solnotor.wordsearch.lookup;

import android.util.SparseArray;

public class LookupTables {
    public static final SparseArray tableOne = new CodeTableOne();
    public static final SparseArray tableTwo = new CodeTableTwo();
    public static final SparseArray tableThree = new CodeTableThree();
    public static final SparseArray tableFour = new EmptyCodeTable();
}
