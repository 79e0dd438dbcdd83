package com.torbelor.model.template.impl;

import com.torbelor.model.network.JalvitiaResponse;

import rx.functions.Func1;

/**
 * Ignores the response content entirely and always yields null to the next step.
 */
class TemplateCenterDataSourceImpl$6 implements Func1<JalvitiaResponse, Void> {
    @Override
    public Void call(JalvitiaResponse jalvitiaResponse) {
        return null;
    }
}
