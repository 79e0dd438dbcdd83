/*
 * Serves template lists for the one-click picture repository by calling the random-template
 * endpoint of an IMakeModeApi built once per instance through ApiService, then unwrapping each
 * RandomTemplateRjo response into its template list.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.model.network.ApiService;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MockLotsPicOneClickRepository implements ILotsPicOneClickRepository {
    private IMakeModeApi makeModeApi;

    public MockLotsPicOneClickRepository(Context context) {
        makeModeApi = ApiService.getInstance(context)
                .createService(IMakeModeApi.class);
    }

    @Override
    public Observable<List<MakeModuleRjo.Template>> getTemplates(String requestPath) {
        // No schedulers are applied here, so the caller decides which threads subscribe and
        // observe.
        return makeModeApi.getRandomTemplates(requestPath)
                .map(new Func1<RandomTemplateRjo, List<MakeModuleRjo.Template>>() {
                    @Override
                    public List<MakeModuleRjo.Template> call(RandomTemplateRjo rjo) {
                        return rjo.getTemplates();
                    }
                });
    }
}
