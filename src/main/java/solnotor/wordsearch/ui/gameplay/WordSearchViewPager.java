/*
 * ViewPager that ignores touch input, so pages change only through setCurrentItem calls such as
 * those for a skip or a found word. swipeEnabled starts false and nothing here changes it.
 */
package solnotor.wordsearch.ui.gameplay;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class WordSearchViewPager extends ViewPager {

    private boolean swipeEnabled;

    public WordSearchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeEnabled = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so while swiping is off the superclass never sees the event; the
        // pager neither takes touches from the grid nor scrolls.
        return this.swipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.swipeEnabled && super.onTouchEvent(event);
    }
}
