/*
 * A ViewPager whose swiping can be switched off through swipeEnabled, which refreshPageViews
 * clears while it rebuilds pages. Touches are also ignored while no page exists, and any exception
 * from ViewPager's touch handling is caught and treated as not handled.
 */
package galneza.tonypeng.largestocksse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class StockViewPager extends ViewPager {
    public boolean swipeEnabled = true;

    public StockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return false;
        if (getCurrentItem() == 0 && getChildCount() == 0)
            return false;
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) return false;
        if (getCurrentItem() == 0 && getChildCount() == 0)
            return false;
        try {
            return super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }
}
