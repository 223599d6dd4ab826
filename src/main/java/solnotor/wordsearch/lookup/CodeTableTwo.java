/*
 * Holds six string values keyed 5 to 30 in steps of 5, appended in ascending key order when
 * constructed.
 */
package solnotor.wordsearch.lookup;

import android.util.SparseArray;

final class CodeTableTwo extends SparseArray {
    {
        this.append(5, "CggI9KDylmgQAhAK");
        this.append(10, "CggI9KDylmgQAhAL");
        this.append(15, "CggI9KDylmgQAhAa");
        this.append(20, "CggI9KDylmgQAhAM");
        this.append(25, "CggI9KDylmgQAhAb");
        this.append(30, "CggI9KDylmgQAhAN");
    }
}
