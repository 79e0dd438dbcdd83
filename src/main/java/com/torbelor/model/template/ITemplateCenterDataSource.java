/*
 * Declares the RxJava Observable sources for template tabs, paged template lists per tab, one
 * template with its sketch, and the paste items of a template.
 */
package com.torbelor.model.template;

import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.model.TemplateWithSketch;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.template.network.TemplateListResponse;

import java.util.List;

import rx.Observable;

public interface ITemplateCenterDataSource {
    Observable<List<TemplateTab>> getTabs();
    /**
     * lastId is a boxed Long, so unlike tabId it may be passed as null.
     */
    Observable<TemplateListResponse> getTemplateList(long tabId, Long lastId);
    Observable<TemplateWithSketch> getTemplate(long templateId);
    Observable<PasteTemplateResponse> getPasteItems(long templateId);
}
