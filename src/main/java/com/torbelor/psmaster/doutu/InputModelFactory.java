/*
 * Chooses the input model for a frame by its type code: 1 text, 2 image, 3 time, 5 alphabet, 6
 * number.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

public class InputModelFactory {
    public static InputModel create(Context context, Frame frame, int index) {
        switch (frame.getType()) {
            case 1:
                return new TextInputModel(context, frame, index);
            case 2:
                return new ImageInputModel(context, frame, index);
            case 3:
                // The time model is built without the index.
                return new TimeInputModel(context, frame);
            case 5:
                return new AlphabetInputModel(context, frame, index);
            case 6:
                return new NumberInputModel(context, frame, index);
            default:
                // Any other type, 4 included, gives null rather than throwing.
                return null;
        }
    }
}
