package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.network.JalvitiaServerError;

import java.util.List;

import rx.functions.Func1;

/**
 * Unwraps pasterTypes. An unsuccessful response becomes a JalvitiaServerError with the server
 * message, which may be null.
 */
class ExtractPasteClasses implements Func1<PasteClassResponse, List<PasteClass>> {
    @Override
    public List<PasteClass> call(PasteClassResponse response) {
        if (!response.isSuccess()) {
            throw new JalvitiaServerError(response.message());
        }

        return response.pasterTypes();
    }
}
