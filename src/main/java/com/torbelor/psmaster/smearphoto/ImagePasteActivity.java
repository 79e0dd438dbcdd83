/*
 * Hosts the paste-board editing screen. onCreate builds the ImagePastePicBoardComponent from the
 * smear target component before the fragment is looked up or added, because the fragment's
 * initContent injects itself from that component. The fragment is then kept as the view. A back
 * press first closes the paste library if it is open, and tapping a text paste item opens
 * TextEditActivity.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.TextPastePic;
import com.torbelor.model.ps.imagepaste.ImagePasteDataSourceModule;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.dagger.component.ImagePastePicBoardComponent;
import com.torbelor.psmaster.dagger.module.ImagePastePicBoardPresenterModule;
import com.torbelor.psmaster.smearphoto.render.PastePicBaseRender;

public class ImagePasteActivity extends BaseActivity implements PastePicBaseRender.IItemClick {
    /**
     * The fragment, seen only through the contract; set at the end of onCreate and used by
     * onBackPressed.
     */
    private ImagePasteContract.View view;

    @Override
    public void onItemClick(IPastePic pastePic) {
        // Only TextPastePic items react; the text edit component is built from the current board
        // component before TextEditActivity starts.
        if (pastePic instanceof TextPastePic) {
            ImagePastePicBoardComponent component = ComponentManager.getInstance()
                    .getImagePastePicBoardComponent();
            ComponentManager.getInstance().createTextEditComponent(component);
            Intent intent = new Intent(this, TextEditActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void releaseResources() {
        // Drops the board component held by ComponentManager; the fragment's onDestroy also clears
        // it.
        ComponentManager.getInstance().clearImagePastePicBoardComponent();
    }


    @Override
    public void onBackPressed() {
        // True means the press was used to hide the library, so the activity stays open.
        if (!view.hidePasteLibIfVisible()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRootLayout();
        ComponentManager jalvitiaSizeManager = ComponentManager.getInstance();
        jalvitiaSizeManager.createImagePastePicBoardComponent(jalvitiaSizeManager.getSmearTargetComponent(),
                new ImagePastePicBoardPresenterModule(this),
                new ImagePasteDataSourceModule());

        ImagePasteFragment fragment = (ImagePasteFragment) getSupportFragmentManager()
                .findFragmentById(R.id.root);

        // Reuses a fragment the manager already holds in R.id.root instead of adding a second one.
        if (fragment == null) {
            fragment = new ImagePasteFragment();
            addFragment(fragment, R.id.root);
        }

        view = fragment;
    }
}
