/*
 * Loads video templates and finds the video directory from one shared instance. On first use it
 * builds a VideoApi through ApiService and keeps the Context it was given for later file lookups.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torbelor.model.network.ApiService;

import java.io.File;

import rx.Observable;

public class VideoRepository {
    private static VideoRepository instance;
    private Context context;
    private VideoApi videoApi;

    private VideoRepository(Context context) {
        this.context = context;
        videoApi = ApiService.getInstance(context).createService(VideoApi.class);
    }
    /**
     * Creation is double-checked, and only the first caller's context is kept; context arguments
     * on later calls are ignored.
     */
    public static VideoRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoRepository.class) {
                if (instance == null) {
                    instance = new VideoRepository(context);
                }
            }
        }

        return instance;
    }

    public Observable<VideoRjo> fetchVideoTemplate(long id) {
        return videoApi.getVideoTemplate(id, true);
    }

    @Nullable
    public File getVideoFile() {
        File file = VideoFileUtil.getVideoDir(context);

        return file != null ? file : null;
    }
}
