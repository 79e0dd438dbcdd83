/*
 * Activity-scoped component that injects PasteTemplateActivity and exposes a TextEditComponent.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.dagger.component.TextEditComponent;

@ActivityScope
public interface PasteTemplateComponent {
    void inject(PasteTemplateActivity activity);

    TextEditComponent getTextEditComponent();
}
