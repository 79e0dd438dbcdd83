/*
 * Screen for entering text, shown by an InputContentFragment in its content area. onCreate reads
 * the intent extras, reuses a fragment restored by the fragment manager or adds a new one carrying
 * the initial content, and attaches a presenter to it. A layout listener watches the root view's
 * height and hands the fragment the gap between the smallest and largest heights seen, then stops
 * listening.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.OnClick;

import com.torbelor.psmaster.R;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class InputContentActivity extends UmengActivity {
    @Extra
    String content = "";

    @Nullable
    @Extra
    public Integer outKeyboardType;

    @Nullable
    @Extra
    Boolean useInOutKeyboard = false;

    private View rootView;

    private InputContentFragment fragment;

    /**
     * Heights start at -1 so the first layout pass sets both minHeight and maxHeight.
     */
    private int previousHeight;
    private int minHeight = -1;
    private int maxHeight = -1;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            int newHeight = rootView.getHeight();

            if (newHeight == previousHeight) {
                return;
            }

            previousHeight = newHeight;

            if (minHeight < 0) {
                minHeight = newHeight;
            } else if (newHeight < minHeight) {
                minHeight = newHeight;
            }

            if (maxHeight < 0) {
                maxHeight = newHeight;
            } else if (newHeight > maxHeight) {
                maxHeight = newHeight;
            }

            // Fires once two different positive heights have been seen; for example 1800 then 1100
            // gives a recommended height of 700, after which the listener removes itself.
            if (minHeight > 0 && maxHeight > 0 && maxHeight > minHeight) {
                int delta = maxHeight - minHeight;

                fragment.setRecommendHeight(delta);

                rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    };

    @OnClick(R.id.back_view)
    public void OnBackViewClick(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, R.anim.push_right_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are injected first, since content and useInOutKeyboard are read below.
        InputContentActivityIntentBuilder.inject(getIntent(), this);

        setContentView(R.layout.activity_input_content);

        rootView = findViewById(R.id.root_view);

        if (rootView != null) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        fragment = (InputContentFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content);

        // After recreation the restored fragment is reused as it is, so the initial content is set
        // only on a fresh one.
        if (fragment == null) {
            fragment = new InputContentFragment();

            fragment.setInitialContent(content);

            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
        }

        // inject leaves this null when the extra is absent, and the fragment then keeps its
        // current mode.
        if (useInOutKeyboard != null) {
            fragment.setFloatingBallMode(useInOutKeyboard);
        }

        // Register presenter to the view
        new InputContentPresenter(fragment);
    }
}
