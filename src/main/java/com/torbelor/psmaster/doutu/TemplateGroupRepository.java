/*
 * Pages through a template group from one of two API endpoints, chosen by isRecommend, using the
 * last id of the previous response as the cursor. A clean fetch resets the cursor and bumps a
 * generation counter, so answers to older requests are dropped. A clean fetch also stores the
 * announcement and update for the header.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class TemplateGroupRepository {
    private final long clsId;
    private final boolean isRecommend;
    private final ModuleApi api;
    /**
     * Null requests the first page; each accepted response replaces it with that response's last
     * id.
     */
    private Long lastId = null;
    private int generation = 0;
    private Update update;

    public Update getUpdate() {
        return update;
    }

    private LatestTemplateRjo.Announcement announce;

    public TemplateGroupRepository(ModuleApi api, long clsId, boolean isRecommend) {
        this.api = api;
        this.clsId = clsId;

        this.isRecommend = isRecommend;
    }

    public Observable<List<Template>> fetchTemplates(final boolean isClean) {
        if(isClean) {
            lastId = null;
            generation++;
        }
        // Captured now and compared with the generation current when the response arrives. For
        // example, a load-more issued at generation 2 and answered after a refresh has moved it to
        // 3 yields no items.
        final int requestGeneration = generation;

        Observable<TemplateGroupRjo> rjo;
        if(isRecommend) {
            rjo = api.getRecommendTemplateGroupData(clsId, lastId);
        } else {
            rjo = api.getTemplateGroupData(clsId, lastId);
        }

        return rjo.flatMap(new Func1<TemplateGroupRjo, Observable<List<Template>>>() {
            @Override
            public Observable<List<Template>> call(TemplateGroupRjo rjo) {
                if(!rjo.isSuccess()) {
                    throw new IllegalStateException(rjo.getMessage());
                }

                // A response to a request issued before a later clean fetch is dropped.
                if(requestGeneration != generation) {
                    return Observable.empty();
                }

                if(isClean) {
                    announce = rjo.getAnnounce();
                    update = rjo.getUpdate();
                }

                lastId = rjo.getLastId();

                return Observable.just(rjo.getTemplates());
            }
        });
    }

    public LatestTemplateRjo.Announcement getAnnounce() {
        return announce;
    }
}
