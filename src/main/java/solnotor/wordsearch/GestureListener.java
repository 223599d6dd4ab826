/*
 * Gesture callbacks for RecyclerTouchListener's detector. Returning true from onSingleTapUp makes
 * the detector report taps, which that listener turns into item clicks, while long presses are
 * mapped here to the child under the finger.
 */
package solnotor.wordsearch;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
	
	final RecyclerTouchListener owner;
	final RecyclerView recyclerView;
	final ItemClickListener listener;
	
	GestureListener(RecyclerTouchListener owner, RecyclerView recyclerView, ItemClickListener listener) {
		this.owner = owner;
		this.recyclerView = recyclerView;
		this.listener = listener;
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
	
	@Override
	public void onLongPress(MotionEvent e) {
		View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
		
		// A press on empty space between cells finds no child and is ignored.
		if (child != null && this.listener != null) {
			this.listener.onItemLongClick(child, this.recyclerView.getChildAdapterPosition(child));
		}
	}
}
