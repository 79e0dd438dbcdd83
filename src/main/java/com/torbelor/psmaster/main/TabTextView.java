/*
 * A text view for tabs. It shows bold text while selected and the default typeface otherwise.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TabTextView extends AppCompatTextView {
    public TabTextView(Context context) {
        // Delegates with null attributes, so no XML styling is applied.
        this(context, null);
    }

    public TabTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        // The typeface is switched after the superclass updates the selected state.
        super.setSelected(selected);
        if (selected) {
            setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            setTypeface(Typeface.DEFAULT);
        }
    }
}
