/*
 * Rate button handler: opens this app's store page, sets dontshowagain in the rating preferences
 * so AppRater stops counting and prompting, and closes the dialog.
 */
package solnotor.wordsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateClickListener implements View.OnClickListener {
	final Context context;
	final SharedPreferences.Editor editor;
	final Dialog dialog;
	
	RateClickListener(Context context, SharedPreferences.Editor editor, Dialog dialog) {
		this.context = context;
		this.editor = editor;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=solnotor.wordsearch")));
		// The flag is stored only when an editor was given; without one the prompt can return on
		// later launches.
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
