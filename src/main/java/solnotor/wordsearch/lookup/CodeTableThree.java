/*
 * Holds five string values keyed 5 to 25 in steps of 5, appended in ascending key order when
 * constructed.
 */
package solnotor.wordsearch.lookup;

import android.util.SparseArray;

final class CodeTableThree extends SparseArray {
    {
        this.append(5, "CggI9KDylmgQAhAO");
        this.append(10, "CggI9KDylmgQAhAP");
        this.append(15, "CggI9KDylmgQAhAc");
        this.append(20, "CggI9KDylmgQAhAQ");
        this.append(25, "CggI9KDylmgQAhAd");
    }
}
