package solnotor.wordsearch;

import android.widget.Toast;

/**
 * Shows the parse error toast on the task's activity; posted to the UI thread on bad JSON.
 */
class ParseErrorRunnable implements Runnable {
	final LoadAppsTask task;
	
	ParseErrorRunnable(LoadAppsTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		Toast.makeText(task.activity, R.string.parse_error, Toast.LENGTH_SHORT).show();
	}
}
