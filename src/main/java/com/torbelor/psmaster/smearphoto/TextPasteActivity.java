/*
 * Shows the text paste board and opens the text editor for a tapped pic. onCreate builds the
 * paste-board component from the smear target component before adding the fragment. A tap first
 * creates the text-edit component from that board component and then starts TextEditActivity,
 * whose fragment injects from it. releaseResources clears the board component.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.ps.IPastePic;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.dagger.component.TextPastePicBoardComponent;
import com.torbelor.psmaster.dagger.module.TextPastePicBoardPresenterModule;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

public class TextPasteActivity extends BaseActivity implements PastePicBaseRender.IItemClick {
    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearTextPastePicBoardComponent();
    }

    @Override
    public void onItemClick(IPastePic pic) {
        TextPastePicBoardComponent textPastePicBoardComponent =
                ComponentManager.getInstance().getTextPastePicBoardComponent();
        // Created before startActivity so the component already exists when
        // TextEditFragment.onCreate asks ComponentManager for it.
        ComponentManager.getInstance().
                createTextEditComponent(textPastePicBoardComponent);

        Intent intent = new Intent(this, TextEditActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_paste);

        ComponentManager componentManager = ComponentManager.getInstance();
        componentManager.createTextPastePicBoardComponent(
                componentManager.getSmearTargetComponent(),
                new TextPastePicBoardPresenterModule(this)
        );

        // The fragment is added only when none was restored into R.id.container, so a
        // configuration change does not add a second one.
        TextPasteFragment fragment = (TextPasteFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            addFragment(new TextPasteFragment(), R.id.container);
        }
    }
}
