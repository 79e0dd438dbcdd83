/*
 * Fetches template-center data over the network through ITemplateService, which is built anew from
 * ApiService on each call. Every method follows one pattern. When the response's getRt() is true,
 * the response is passed through or converted. Otherwise an IllegalStateException carrying the
 * response message is thrown inside map, which ends the stream with onError. Tabs are unwrapped to
 * their list, and a single template is repackaged with its name. Paste items and template lists
 * pass through whole.
 */
package com.torbelor.model.template.impl;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.ITemplateCenterDataSource;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.model.TemplateWithSketch;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.template.network.TemplateCenterTemplateResponse;
import com.torbelor.model.template.network.TemplateListResponse;
import com.torbelor.model.template.network.TemplateTabResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

@ActivityScope
public class TemplateCenterDataSourceImpl implements ITemplateCenterDataSource {
    private final ApiService apiService;

    @Inject
    public TemplateCenterDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }

    @Override
    public Observable<List<TemplateTab>> getTabs() {
        // Only the tab list from the response reaches subscribers, not the response itself.
        return apiService.createService(ITemplateService.class)
                .getTemplateTags().map(new Func1<TemplateTabResponse, List<TemplateTab>>() {
                    @Override
                    public List<TemplateTab> call(TemplateTabResponse templateTabResponse) {
                        if (templateTabResponse.getRt()) {
                            return templateTabResponse.getTabs();
                        }

                        // Throwing inside map makes RxJava deliver the exception through onError,
                        // so callers see the server's message as the error.
                        throw new IllegalStateException(templateTabResponse.message());
                    }
                });
    }

    @Override
    public Observable<PasteTemplateResponse> getPasteItems(long pasteTemplateId) {
        return apiService.createService(ITemplateService.class)
                .getPasteTemplateById(pasteTemplateId).map(new Func1<PasteTemplateResponse, PasteTemplateResponse>() {
                    @Override
                    public PasteTemplateResponse call(PasteTemplateResponse response) {
                        // A successful paste response is returned unchanged, items included.
                        if (response.getRt()) {
                            return response;
                        }

                        throw new IllegalStateException(response.message());
                    }
                });
    }

    @Override
    public Observable<TemplateListResponse> getTemplateList(long tagId, Long lastId) {
        // Requests 18 templates for the tag per call. lastId is a nullable Long and is passed
        // through unchanged, null included.
        return apiService.createService(ITemplateService.class)
                .getTemplatesByTabId(tagId, lastId, 18).map(new Func1<TemplateListResponse, TemplateListResponse>() {
                    @Override
                    public TemplateListResponse call(TemplateListResponse response) {
                        if (response.getRt()) {
                            return response;
                        }

                        throw new IllegalStateException(response.message());
                    }
                });
    }

    @Override
    public Observable<TemplateWithSketch> getTemplate(long templateId) {
        return apiService.createService(ITemplateService.class)
                .getTemplateById(templateId)
                .map(new Func1<TemplateCenterTemplateResponse, TemplateWithSketch>() {
                    @Override
                    public TemplateWithSketch call(TemplateCenterTemplateResponse response) {
                        if (response.getRt()) {
                            // Pairs the template with the name from the same response to build a
                            // TemplateWithSketch.
                            return TemplateWithSketch.create(response.getName(), response.getTemplate());
                        }

                        throw new IllegalStateException(response.message());
                    }
                });
    }

    /**
     * Turns any response into a null Void value, so a request observable can be mapped to
     * Observable<Void>.
     */
    static class DropResponse implements Func1<JalvitiaResponse, Void> {
        @Override
        public Void call(JalvitiaResponse jalvitiaResponse) {
            return null;
        }
    }

    /**
     * Same mapping as DropResponse: every response becomes null.
     */
    static class ResponseToNull implements Func1<JalvitiaResponse, Void> {
        @Override
        public Void call(JalvitiaResponse jalvitiaResponse) {
            return null;
        }
    }
}
