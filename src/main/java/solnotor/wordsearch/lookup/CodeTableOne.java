/*
 * Holds ten string values keyed 5 to 50 in steps of 5, added by an instance initializer at
 * construction in ascending key order, so append can add each one at the end.
 */
package solnotor.wordsearch.lookup;

import android.util.SparseArray;

final class CodeTableOne extends SparseArray {
    {
        this.append(5, "CggI9KDylmgQAhAG");
        this.append(10, "CggI9KDylmgQAhAV");
        this.append(15, "CggI9KDylmgQAhAW");
        this.append(20, "CggI9KDylmgQAhAH");
        this.append(25, "CggI9KDylmgQAhAX");
        this.append(30, "CggI9KDylmgQAhAI");
        this.append(35, "CggI9KDylmgQAhAY");
        this.append(40, "CggI9KDylmgQAhAJ");
        this.append(45, "CggI9KDylmgQAhAZ");
        this.append(50, "CggI9KDylmgQAhAU");
    }
}
