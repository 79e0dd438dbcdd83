/*
 * Holds the fetched template: a title for the screen, the picture URL used for preview and
 * composing, the frames that become inputs, and a preview string, all as plain fields with getters
 * and setters and no checks.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class CoolPngRjo extends RtNetworkEvent {
    private String title;
    private String preview;
    private String pic;
    private List<Frame> frames;

    public List<Frame> getFrames() {
        return frames;
    }

    public String getPic() {
        return pic;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public void setFrames(List<Frame> frames) {
        this.frames = frames;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
