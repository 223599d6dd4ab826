/*
 * A table type with no entries, so every key lookup on it misses.
 */
package solnotor.wordsearch.lookup;

import android.util.SparseArray;

final class EmptyCodeTable extends SparseArray {
}
