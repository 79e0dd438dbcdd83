/*
 * Holds back nested pre-scroll for negative dy until the finger has moved further than a set
 * distance, so a nested-scrolling parent does not react to small moves in that direction. Both
 * counters are cleared at each ACTION_DOWN, and after a net positive scroll a fling with negative
 * velocity is kept from the parent.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torbelor.psmaster.R;

/**
 * 延迟向下滑动的RecyclerView
 */
public class DelayDownScrollRecyclerView extends RecyclerView {
    /**
     * Pixel threshold, read from a dimension resource, that the running negative dy must pass
     * before pre-scroll reaches the parent.
     */
    private int delayDistance;

    /**
     * Running sum of dy since the gesture began, or since it was reset when a negative dy followed
     * a positive sum.
     */
    private int delayedScrollY = 0;

    /**
     * Net dy since ACTION_DOWN; unlike delayedScrollY it is never reset during a gesture.
     */
    private int scrollDistance = 0;

    public DelayDownScrollRecyclerView(Context context) {
        super(context);
        initDelayDistance(context);
    }

    private void initDelayDistance(Context context) {
        delayDistance = context.getResources().getDimensionPixelSize(R.dimen.scroll_down_delay_distance);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // With a positive net scroll this gesture, a fling with negative velocityY is not passed
        // on and false is returned.
        if(scrollDistance > 0) {
            if(velocityY < 0) {
                return false;
            }else{
                return super.dispatchNestedFling(velocityX, velocityY, consumed);
            }
        }else {
            return super.dispatchNestedFling(velocityX, velocityY, consumed);
        }
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // Restarting the sum here measures the threshold from the change of direction, not from
        // the earlier positive scroll.
        if(dy < 0 && delayedScrollY > 0) {
            // 向下滑动后立刻向上滑动
            delayedScrollY = 0;
        }
        delayedScrollY += dy;
        scrollDistance += dy;

        // Example with delayDistance 48 and five steps of dy -10: the sums are -10 to -50, the
        // first four return false without dispatching, and the fifth (-50 < -48) dispatches. A sum
        // of zero or more always dispatches.
        if (delayedScrollY < -delayDistance || delayedScrollY >= 0) {
            return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        }else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A new touch starts a new gesture, so both counters go back to zero.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            delayedScrollY = 0;
            scrollDistance = 0;
        }

        return super.onTouchEvent(e);
    }

    public DelayDownScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initDelayDistance(context);
    }

    public DelayDownScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDelayDistance(context);
    }
}
