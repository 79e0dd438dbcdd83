package com.torbelor.psmaster.template;

import com.torbelor.model.network.JalvitiaResponse;

import rx.functions.Action1;

/**
 * Ignores every response it receives.
 */
class TemplatePresenter$3 implements Action1<JalvitiaResponse> {
    @Override
    public void call(JalvitiaResponse jalvitiaResponse) {
    }
}
