/*
 * Template data filled from the network reply. pic is the URL of the GIF to download, preview is
 * the URL of the image shown while editing, title is the screen title, and frames are the input
 * frames that become input forms.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class CoolGifRjo extends RtNetworkEvent {
    private List<Frame> frames;
    private String pic;
    private String preview;
    private String title;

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
