/*
 * An RtNetworkEvent subtype declaring two empty nested classes, Emotion and Folder.
 */
package com.torbelor.psmaster.doutu;

public class EmotionFetchRjo extends RtNetworkEvent {
    public static class Emotion {
    }

    public static class Folder {
    }
}
