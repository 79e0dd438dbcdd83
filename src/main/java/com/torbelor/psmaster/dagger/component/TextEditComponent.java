package com.torbelor.psmaster.dagger.component;

import com.torbelor.psmaster.smearphoto.TextEditFragment;

/**
 * Built from a text paste, image paste or paste template component; the fragment edits that
 * component's board.
 */
public interface TextEditComponent {
    void inject(TextEditFragment textEditFragment);
}
