package solnotor.wordsearch.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import solnotor.wordsearch.R;

/**
 * Shows the score and the number of skipped puzzles of the game that just ended.
 */
public class ResultsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);

        int score = getIntent().getIntExtra("score", 0);
        int skipped = getIntent().getIntExtra("skipped", 0);
        ((TextView) findViewById(R.id.tvResultScore)).setText(getString(R.string.results_score, score));
        ((TextView) findViewById(R.id.tvResultSkipped)).setText(getString(R.string.results_skipped, skipped));
    }
}
