/*
 * Scoped injector whose single method fills FacePasteActivity's injected fields.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.SubActivityScope;

@SubActivityScope
public interface FacePasteComponent {
    void inject(FacePasteActivity activity);
}
