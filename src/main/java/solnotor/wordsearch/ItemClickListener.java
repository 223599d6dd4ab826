/*
 * Tap and long-press callbacks for a list item at a position.
 */
package solnotor.wordsearch;

import android.view.View;

public interface ItemClickListener {
	void onItemClick(View v, int position);
	void onItemLongClick(View v, int position);
}
