/*
 * Shows the home guide until it is tapped once: the "home" flag in the private "guide" preferences
 * decides at construction whether to make it visible. A missing flag reads as true, and a tap
 * anywhere on the view hides it and stores false.
 */
package com.torbelor.psmaster.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.psmaster.R;

public class HomeGuideView extends FrameLayout {
    private SharedPreferences homeGuidePrefs;

    public HomeGuideView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_home_guide, this);

        homeGuidePrefs = getContext().getSharedPreferences("guide", Context.MODE_PRIVATE);

        if (homeGuidePrefs.getBoolean("home", true)) setVisibility(VISIBLE);

        setOnClickListener(view -> {
            setVisibility(GONE);
            homeGuidePrefs.edit().putBoolean("home", false).apply();
        });
    }
}
