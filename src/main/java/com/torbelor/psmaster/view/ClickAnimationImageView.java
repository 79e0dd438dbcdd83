package com.torbelor.psmaster.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

/**
 * An image view whose selected state can change with a short pop, for toggles such as bookmark.
 */
public class ClickAnimationImageView extends AppCompatImageView {
    private static final long POP_DURATION = 150;
    private static final float POP_SCALE = 1.3f;

    public ClickAnimationImageView(Context context) {
        super(context);
    }

    public ClickAnimationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickAnimationImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param animate whether the view grows and springs back as the state changes
     */
    public void setSelected(boolean selected, boolean animate) {
        setSelected(selected);
        if (animate) {
            animate().cancel();
            setScaleX(1f);
            setScaleY(1f);
            animate().scaleX(POP_SCALE).scaleY(POP_SCALE).setDuration(POP_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            animate().scaleX(1f).scaleY(1f).setDuration(POP_DURATION)
                                    .setInterpolator(new OvershootInterpolator()).start();
                        }
                    }).start();
        }
    }
}
