/*
 * Resolves the distribution channel name. It looks first in a private SharedPreferences entry,
 * then in the first line of an asset file, and caches any non-empty asset value back into
 * preferences. When neither source yields a non-empty value, the fixed fallback string is
 * returned.
 */
package com.torbelor.model.channel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class AssetsChannel implements IChannel {
    /**
     * The same string names the preferences file, the key inside it and the asset file.
     */
    private final String channelKey = "channel";
    private final Application application;

    public AssetsChannel(Application application) {
        this.application = application;
    }

    @Override
    public String getChannel() {
        String channel = application.getSharedPreferences(channelKey, Context.MODE_PRIVATE)
                .getString(channelKey, "");

        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        InputStream input = null;

        try {
            input = application.getAssets().open(channelKey);
            Scanner scanner = new Scanner(input);

            if (scanner.hasNextLine()) {
                channel = scanner.nextLine();

                // A blank first line is not cached, so the next call reads the asset again and, if
                // nothing changed, returns the fallback again.
                if (!TextUtils.isEmpty(channel)) {
                    // apply writes asynchronously, so this call returns before the value is on
                    // disk.
                    application.getSharedPreferences(channelKey, Context.MODE_PRIVATE).edit()
                            .putString(channelKey, channel).apply();

                    return channel;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only the stream is closed here, whether or not reading succeeded.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return "empty_channel";
    }
}
