package solnotor.wordsearch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import solnotor.wordsearch.ui.gameplay.WordSearchActivity;

/**
 * The launcher: Play starts a game, More apps opens the app list. Each opening counts for the
 * rate prompt.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		findViewById(R.id.bPlay).setOnClickListener(this);
		findViewById(R.id.bMoreApps).setOnClickListener(this);

		AppRater.start(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.bPlay:
				startActivity(new Intent(this, WordSearchActivity.class));
				break;
			case R.id.bMoreApps:
				startActivity(new Intent(this, indic_more_app.class));
				break;
		}
	}
}
