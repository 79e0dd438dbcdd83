// Stand-in for OpenCV's Android loader org.opencv.android.OpenCVLoader (not in org.openpnp:opencv):
// loads the OpenCV native library that org.openpnp:opencv ships for this machine (Linux x86_64 or
// ARMv8), extracted from its jar.
package org.opencv.android;

import nu.pattern.OpenCV;

public class OpenCVLoader {
    private static boolean loaded;

    /** Loads the library once; true when OpenCV can be used. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                OpenCV.loadLocally();
                loaded = true;
            } catch (RuntimeException | LinkageError e) {
                System.err.println("OpenCV native library not loaded: " + e);
            }
        }
        return loaded;
    }
}
