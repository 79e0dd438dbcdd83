package com.torbelor.psmaster.util;

import android.app.Application;

import com.torbelor.model.channel.AssetsChannel;

/**
 * The app's release channel, read from the "channel" asset the way {@link AssetsChannel} does.
 */
public class ChannelUtil extends AssetsChannel {
    public ChannelUtil(Application application) {
        super(application);
    }
}
