package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.network.JalvitiaServerError;

import rx.functions.Func1;

/**
 * Wraps pasters in a PasteClassPage and drops lastId. An unsuccessful response becomes a
 * JalvitiaServerError instead.
 */
class ExtractPasteClassPage implements Func1<PasteItemListResponse, PasteClassPage> {
    @Override
    public PasteClassPage call(PasteItemListResponse response) {
        if (!response.isSuccess()) {
            throw new JalvitiaServerError(response.message());
        }

        return PasteClassPage.create(response.pasters());
    }
}
