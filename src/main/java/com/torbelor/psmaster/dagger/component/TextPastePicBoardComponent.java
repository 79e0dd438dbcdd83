/*
 * Dagger injector interface, scoped by SubActivityScope, that injects a TextPasteFragment and
 * hands out a TextEditComponent.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.SubActivityScope;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;

@SubActivityScope
public interface TextPastePicBoardComponent {
    void inject(TextPasteFragment textPasteFragment);

    TextEditComponent textEditComponent();
}
