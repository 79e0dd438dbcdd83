package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

/**
 * A video template: its cover picture, the input frames laid over the video and the video url.
 * Fields are filled by name from the response body.
 */
@NotProguard
public class VideoRjo extends RtNetworkEvent {
    private String pic;
    private List<Frame> frames;
    private String url;

    public String getPic() {
        return pic;
    }

    public List<Frame> getFrames() {
        return frames;
    }

    public String getUrl() {
        return url;
    }
}
