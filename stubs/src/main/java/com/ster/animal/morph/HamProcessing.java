// Stand-in for com.ster.animal.morph.HamProcessing, the native face-morph library (not served).
// Plain stand-in: the app only names the type (the face-morph component provides one instance
// built from the Application); it calls no member of it, so it has none beyond its constructor.
package com.ster.animal.morph;

import android.content.Context;

public class HamProcessing {
    public HamProcessing(Context context) {
    }
}
