/*
 * Lazily created shared access point for the template API and the two directories the presenter
 * writes to.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.model.network.ApiService;

import java.io.File;

import rx.Observable;

class CoolPngRepository {
    private static CoolPngRepository instance;

    private ModuleApi api;
    private Context context;

    private CoolPngRepository(Context context) {
        api = ApiService.getInstance(context).createService(ModuleApi.class);
        this.context = context;
    }

    /**
     * Double-checked creation: the first caller's context is kept for the life of the process, and
     * contexts passed later are ignored.
     */
    public static CoolPngRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (CoolPngRepository.class) {
                if (instance == null) {
                    instance = new CoolPngRepository(context);
                }
            }
        }

        return instance;
    }

    File getWorkDir() {
        return ArchiveUtils.getCombDir(context);
    }

    /**
     * Returns the API call's Observable unchanged; the presenter picks the threads and subscribes.
     */
    Observable<CoolPngRjo> fetchTemplate(long templateId) {
        return api.getPngTemplate(templateId);
    }

    File getOutputDir() {
        return ArchiveUtils.getExternalDir(context);
    }
}
