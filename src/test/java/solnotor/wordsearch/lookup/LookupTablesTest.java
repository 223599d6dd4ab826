/*
 * Loads LookupTables under Robolectric and checks its static tables, by their entry counts and by
 * a key that tableFour must not hold.
 */
package solnotor.wordsearch.lookup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LookupTablesTest {

    @Test
    public void tablesLoadWithTheirEntries() {
        assertEquals(10, LookupTables.tableOne.size());
        assertEquals(6, LookupTables.tableTwo.size());
        assertEquals(5, LookupTables.tableThree.size());
        assertNull(LookupTables.tableFour.get(5));
    }
}
