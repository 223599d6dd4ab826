package solnotor.wordsearch;

import android.widget.Toast;

/**
 * Shows the network error toast on the task's activity; posted to the UI thread when the fetch
 * returns nothing.
 */
class NetworkErrorRunnable implements Runnable {
	final LoadAppsTask task;
	
	NetworkErrorRunnable(LoadAppsTask task) {
		this.task = task;
	}
	
	@Override
	public void run() {
		Toast.makeText(task.activity, R.string.network_error, Toast.LENGTH_SHORT).show();
	}
}
