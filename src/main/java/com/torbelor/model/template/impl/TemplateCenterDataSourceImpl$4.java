package com.torbelor.model.template.impl;

import com.torbelor.model.network.JalvitiaResponse;

import rx.functions.Func1;

/**
 * Drops the response and always returns null, keeping only the fact that a reply came.
 */
class TemplateCenterDataSourceImpl$4 implements Func1<JalvitiaResponse, Void> {
    @Override
    public Void call(JalvitiaResponse jalvitiaResponse) {
        return null;
    }
}
