package com.torbelor.model.image;

import android.app.Application;

import javax.inject.Inject;

/**
 * RenderScript border effect. Only its factory builds it; no code asks it for a border yet, so it
 * holds just the application that a RenderScript context is created from.
 */
public class BitmapBorderRs {
    private final Application application;

    @Inject
    public BitmapBorderRs(Application application) {
        this.application = application;
    }
}
