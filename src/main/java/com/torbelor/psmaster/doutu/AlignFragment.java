/*
 * Shows three alignment buttons, keeps the chosen gravity, marks the matching button selected and
 * reports each choice to an optional callback. setAlignment is the single path that stores the
 * value, updates the selection and notifies. The views must be bound before it runs, and
 * onViewCreated does this by replaying the stored value.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

public class AlignFragment extends UmengBaseFragment {
    public interface Callback {
        void onAlignmentChanged(int alignment);
    }

    @Bind(R.id.align_left) View alignLeft;
    @Bind(R.id.align_center) View alignCenter;
    @Bind(R.id.align_right) View alignRight;

    /**
     * Starts at Gravity.CENTER and survives view recreation while the fragment object lives,
     * because onViewCreated reapplies it.
     */
    private int alignment = Gravity.CENTER;
    private Callback callback;

    @OnClick({R.id.align_center, R.id.align_left, R.id.align_right})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.align_center:
                setAlignment(Gravity.CENTER);
                break;
            case R.id.align_left:
                // Left and right also carry CENTER_VERTICAL, giving 19 and 21 while CENTER is 17;
                // the cases in setAlignment depend on these exact combinations.
                setAlignment(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case R.id.align_right:
                setAlignment(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
        }
    }

    private void setAlignment(int alignment) {
        this.alignment = alignment;

        resetSelection();

        switch (alignment) {
            case Gravity.CENTER:
                alignCenter.setSelected(true);
                break;
            case Gravity.LEFT | Gravity.CENTER_VERTICAL:
                alignLeft.setSelected(true);
                break;
            case Gravity.RIGHT | Gravity.CENTER_VERTICAL:
                alignRight.setSelected(true);
                break;
        }

        // The callback also fires for the value replayed from onViewCreated, so it must be set
        // before then to receive the initial alignment.
        if (callback != null) {
            callback.onAlignmentChanged(alignment);
        }
    }

    private void resetSelection() {
        alignLeft.setSelected(false);
        alignCenter.setSelected(false);
        alignRight.setSelected(false);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_text_emotion_align, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAlignment(alignment);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
