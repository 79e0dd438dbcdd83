/*
 * Serves paste sections by first asking the server for its last update time and comparing it with
 * the updateTime kept in the PasteImageCache preferences. A newer server time, or a failed time
 * check, leads to a full fetch whose response is written back as JSON together with its update
 * time; otherwise the stored JSON is parsed back into sections. Paste clicks are reported
 * separately as a fire-and-forget call whose outcome is only logged.
 */
package com.torbelor.model.ps.imagepaste;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaServerError;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 贴纸数据的本地缓存：服务端更新时间比本地新时才重新拉取。
 */
public class LocalPasteDataSourceCache implements IImagePasteDataSource {
    private final ApiService apiService;
    private final SharedPrefsWrapper prefs;

    public LocalPasteDataSourceCache(ApiService apiService, SharedPrefsWrapperFactory
            factory) {
        this.apiService = apiService;
        // The cached JSON under "cache" and the timestamp under "updateTime" live in this one
        // preferences file and are written together by fetchRemotePasteData.
        prefs = factory.create("PasteImageCache");
    }

    @Override
    public void postPasteClick(final long id) {
        // Subscribes internally and returns nothing, so callers cannot observe or cancel the
        // request; the network call runs on the io scheduler and the log callbacks on the main
        // thread.
        apiService.createService(IPasteService.class)
                .postPasteClick(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        Logger.t("LocalPasteDataSourceCache").d("Post paste click succ(id = %d).", id);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.t("LocalPasteDataSourceCache").e(e, "Post paste click failed.");
                    }
                });
    }

    private Observable<List<PasteSection>> loadCachedPasteData() {
        // Reads back the whole PasteDataResponse written by fetchRemotePasteData and returns only
        // its sections.
        String cache = prefs.getString("cache");
        return Observable.just(ApiService.createGson().fromJson(cache, PasteDataResponse.class).getSections());
    }

    private Observable<List<PasteSection>> fetchRemotePasteData() {
        return apiService.createService(IPasteService.class)
                .getAllPasteData()
                .map(new Func1<PasteDataResponse, List<PasteSection>>() {
                    @Override
                    public List<PasteSection> call(PasteDataResponse response) {
                        // A failed response throws before anything is stored, so the previous
                        // cache and updateTime stay as they were.
                        if (!response.getRt()) {
                            throw new JalvitiaServerError(response.message());
                        }

                        String json = apiService.createGson().toJson(response);
                        prefs.putString("cache", json);
                        prefs.putLong("updateTime", response.getUpdateTime());
                        return response.getSections();
                    }
                });
    }

    @Override
    public Observable<List<PasteSection>> getPasteSections() {
        return apiService.createService(IPasteService.class)
                .getPasteDataLastUpdateTime()
                .flatMap(new Func1<PasteDataLastUpdateResponse, Observable<List<PasteSection>>>() {
                    @Override
                    public Observable<List<PasteSection>> call(PasteDataLastUpdateResponse response) {
                        if(response.getRt()) {
                            // Example: stored 100 and server 120 fetches; server 100 reads the
                            // cache. With nothing stored the default 0 makes any positive server
                            // time fetch.
                            if (response.getTime() > prefs.getLong("updateTime", 0L)) {
                                return fetchRemotePasteData();
                            }

                            return loadCachedPasteData();
                        }

                        return fetchRemotePasteData();
                    }
                });
    }
}
