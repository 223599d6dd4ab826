/*
 * Handles taps on the catalogue grid: opens the tapped app's Play Store page by package name in a
 * new task, then sends a like for its id; long presses do nothing.
 */
package solnotor.wordsearch;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppClickListener implements ItemClickListener {
	final indic_more_app activity;
	
	MoreAppClickListener(indic_more_app activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(View view, int position) {
		// The position indexes the same static list the adapter displays.
		Intent goToMarket = new Intent(Intent.ACTION_VIEW).setData(Uri
				.parse("http://play.google.com/store/apps/details?id="
						+ indic_more_app.apps.get(position)
								.getPackageName()));

		goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(goToMarket);
		activity.sendLike(indic_more_app.apps.get(position).getId());
		
	}
	
	@Override
	public void onItemLongClick(View view, int position) {
		
	}
}
