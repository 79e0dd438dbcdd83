/*
 * Single shared instance that loads GIF templates through a ModuleApi built by ApiService and
 * gives the folder where template GIFs are cached. getInstance uses double-checked locking, so the
 * Context of the first caller is the one the instance keeps.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.support.annotation.Nullable;

import com.torbelor.model.network.ApiService;

import java.io.File;

import rx.Observable;

class CoolGifRepository {
    private Context context;
    private ModuleApi api;
    private static CoolGifRepository instance;

    private CoolGifRepository(Context context) {
        this.context = context;
        this.api = ApiService.getInstance(context).createService(ModuleApi.class);
    }

    public static CoolGifRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CoolGifRepository.class) {
                if (instance == null) {
                    instance = new CoolGifRepository(context);
                }
            }
        }
        return instance;
    }

    /**
     * 根据 id 获取高能动图模板
     */
    Observable<CoolGifRjo> fetchTemplate(long templateId) {
        return api.getGifTemplate(templateId);
    }

    /**
     * 返回缓存《高能动图》的文件夹
     */
    @Nullable
    File getGifDir() {
        // Returns null when external storage is not mounted; otherwise getDir returns the app's
        // private "gif" folder, creating it if needed.
        if (!FileUtils.isExternalStorageMounted()) {
            return null;
        }

        return context.getDir("gif", Context.MODE_PRIVATE);
    }
}
