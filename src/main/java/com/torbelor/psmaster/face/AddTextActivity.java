/*
 * Hosts the add-text screen. It reads originFile and template from the launching intent and builds
 * the add-text and hot-text components from them. It then puts an AddTextFragment in the preview
 * container and a HotTextFragment in the hot-text container, unless the fragment manager has
 * already restored them. Hot-text taps go to AddTextFragment.replaceText. When the result screen,
 * started by the fragment with request code 1, returns RESULT_OK, this screen reports RESULT_OK to
 * its own caller and closes. releaseResources clears both components.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.hottext.HotTextFragment;
import com.torbelor.psmaster.hottext.HotTextViewModel;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class AddTextActivity extends BaseActivity implements HotTextViewModel.ITextClickListener {
    @Extra
    JalvitiaFile originFile;
    @Extra
    Template template;
    private AddTextFragment addTextFragment;

    @Override
    public void onTextClick(String text) {
        // The fragment owns the edit field, and editing it fires its TextWatcher, which redraws
        // the overlay with the tapped text.
        addTextFragment.replaceText(text);
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearAddTextComponent();
        ComponentManager.getInstance().clearHotTextComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one AddTextFragment.showResult passes when it starts the result
        // screen through this activity, so a successful save also ends this screen with success.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters: the extras must be read before the component is built from originFile
        // and template, and both components must exist before super.onCreate, where fragments
        // restored after recreation inject from them.
        AddTextActivityIntentBuilder.populateExtras(getIntent(), this);
        ComponentManager.getInstance().createAddTextComponent(originFile, template);
        ComponentManager.getInstance().createHotTextComponent(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_text);

        // After recreation the fragment manager restores fragments into their containers, so the
        // code looks them up first and only adds new ones when a container is empty; this avoids
        // stacking duplicates.
        addTextFragment = (AddTextFragment) getSupportFragmentManager().findFragmentById(R.id.previewContainer);
        if (addTextFragment == null) {
            addTextFragment = new AddTextFragment();
            addFragment(addTextFragment, R.id.previewContainer);
        }

        if (getSupportFragmentManager().findFragmentById(R.id.hotTextContainer) == null) {
            addFragment(new HotTextFragment(), R.id.hotTextContainer);
        }
    }
}
