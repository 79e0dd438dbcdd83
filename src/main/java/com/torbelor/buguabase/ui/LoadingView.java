/*
 * Small progress spinner: each constructor wraps the context in a ContextThemeWrapper using the
 * platform Widget.ProgressBar.Small style and then sets wrap-content layout params.
 */
package com.torbelor.buguabase.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {
    public LoadingView(Context context) {
        super(createSmallThemeContext(context));
        initLayoutParams();
    }

    private void initLayoutParams() {
        // When the view is inflated from XML, the parent's own layout params replace these.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(createSmallThemeContext(context), attrs);
        initLayoutParams();
    }

    private static Context createSmallThemeContext(Context context) {
        // The style is applied as a theme on the context rather than passed as defStyleAttr, so
        // the three-argument constructor still takes the caller's defStyleAttr.
        return new ContextThemeWrapper(context, android.R.style.Widget_ProgressBar_Small);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(createSmallThemeContext(context), attrs, defStyleAttr);
        initLayoutParams();
    }
}
