/*
 * Shows a horizontal row of four selectable points and reports the chosen one as an index 0 to 3.
 * Clicking an unselected point deselects all children, selects it, and calls the callback. The
 * constructor clicks the third point, so index 2 is selected from the start, and setCallback
 * reports the current index at once.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

public class PointView extends LinearLayout {
    private int selectedIndex;
    private Callback callback;

    public interface Callback {
        void onPointSelected(int index);
    }

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        inflate(context, R.layout.point, this);
        // Binding must precede the click below so that it reaches onClick.
        ButterKnife.bind(this);

        findViewById(R.id.p2).performClick();
    }

    @OnClick({R.id.p0, R.id.p1, R.id.p2, R.id.p3})
    void onClick(View view) {
        // Tapping the selected point again is ignored, so the callback fires only on a change.
        if (view.isSelected()) {
            return;
        }

        dispatchSetSelected(false);
        view.setSelected(true);

        switch (view.getId()) {
            case R.id.p0:
                selectedIndex = 0;
                break;
            case R.id.p1:
                selectedIndex = 1;
                break;
            case R.id.p2:
                selectedIndex = 2;
                break;
            case R.id.p3:
                selectedIndex = 3;
                break;
        }

        if (callback != null) {
            callback.onPointSelected(selectedIndex);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        // A new listener gets the current index immediately, without waiting for a click.
        this.callback.onPointSelected(selectedIndex);
    }
}
