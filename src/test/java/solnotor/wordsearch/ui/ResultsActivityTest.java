/*
 * Starts ResultsActivity with a score of 7 and 2 skips as extras and checks that both labels show
 * them through their format strings.
 */
package solnotor.wordsearch.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import solnotor.wordsearch.R;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

    @Test
    public void showsTheScoreAndSkipsItIsGiven() {
        // The extra keys must match the ones ResultsActivity reads; a missing key falls back to 0
        // there.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultsActivity.class)
                .putExtra("score", 7).putExtra("skipped", 2);
        ResultsActivity activity = Robolectric.buildActivity(ResultsActivity.class, intent).setup().get();
        assertEquals("Score: 7", ((TextView) activity.findViewById(R.id.tvResultScore)).getText().toString());
        assertEquals("Skipped: 2", ((TextView) activity.findViewById(R.id.tvResultSkipped)).getText().toString());
    }
}
