/*
 * Deals items in random order without repeats. Each next() picks a random slot among the undrawn
 * front of the array, returns its item and moves the last undrawn item into that slot. remaining
 * indexes the last undrawn item, so -1 means the bag is empty and next() then returns null.
 */
package solnotor.wordsearch.puzzle;

import java.util.Arrays;
import java.util.Random;

public class ShuffleBag {
    private int remaining;
    private Random random = new Random();
    private Object[] items;
    /**
     * @param numItems The number of items.  Shuffle Bag will return integers
     *                 in range 0 to numItems - 1 inclusive
     */
    public ShuffleBag(int numItems) {
        items = new Integer[numItems];
        for (int i = 0; i < numItems; i++) {
            items[i] = Integer.valueOf(i);
        }
        // - 1 because we are going to use indices
        remaining = numItems - 1;
    }

    public ShuffleBag(Object[] items) {
        // Works on a copy, so drawing never reorders the caller's array.
        this.items = Arrays.copyOfRange(items, 0, items.length);
        remaining = items.length - 1;
    }

    public Object next() {
        Object rv = null;
        if (remaining > -1) {
            if (remaining == 0) {
                remaining = -1;
                rv = items[0];
            } else {
                // nextInt(remaining + 1) yields 0 to remaining inclusive; with remaining at 2,
                // slots 0, 1 and 2 are all possible.
                int randomIndex = random.nextInt(remaining + 1);
                rv = items[randomIndex];
                if (randomIndex != remaining) {
                    items[randomIndex] = items[remaining];
                }
                remaining--;
            }
        }
        return rv;
    }
}
