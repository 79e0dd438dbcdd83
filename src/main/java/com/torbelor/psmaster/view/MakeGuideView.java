/*
 * Shows a guide until its i_know button is pressed, using the "make" flag in the same "guide"
 * preferences file as the home guide. A missing flag reads as true. Taps elsewhere on the view are
 * consumed, and pressing the button hides the view and stores false.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.psmaster.R;

/**
 * 制作引导界面【一次显示】
 */
public class MakeGuideView extends FrameLayout {
    private SharedPreferences makeGuidePrefs;

    public MakeGuideView(Context context) {
        super(context);
    }

    public MakeGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_make_guide, this);

        makeGuidePrefs = getContext().getSharedPreferences("guide", Context.MODE_PRIVATE);

        if (makeGuidePrefs.getBoolean("make", true)) setVisibility(VISIBLE);

        // Consume clicks so they don't reach the views underneath
        setOnClickListener(view -> {
        });

        findViewById(R.id.i_know).setOnClickListener(view -> {
            setVisibility(GONE);
            makeGuidePrefs.edit().putBoolean("make", false).apply();
        });
    }
}
