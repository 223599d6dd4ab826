/*
 * Turns touches on a RecyclerView into item callbacks. Intercepted events go to a GestureDetector
 * driven by GestureListener, and when the detector reports a single tap over a child, the
 * listener's onItemClick gets that child and its adapter position. Long presses reach the listener
 * through GestureListener instead.
 */
package solnotor.wordsearch;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

	private GestureDetector gestureDetector;
	private ItemClickListener listener;
	
	public RecyclerTouchListener(Context context, final RecyclerView recyclerView, ItemClickListener listener) {
		this.listener = listener;
		
		gestureDetector = new GestureDetector(context, new GestureListener(this, recyclerView, listener));
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
		View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
		
		if (child != null && this.listener != null && gestureDetector.onTouchEvent(event)) {
			listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
		}
		
		// Returning false leaves the events with the RecyclerView, so scrolling still works.
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
		
	}	
}
