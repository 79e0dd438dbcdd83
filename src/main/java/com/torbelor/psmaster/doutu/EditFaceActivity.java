/*
 * Runs the face-editing screen by getting an image file and then hosting an EditFaceFragment for
 * it. The file comes from the launch intent, from saved state, or from a picture picker started
 * for a result. setUpFragment adds or reuses the fragment and attaches a new EditFacePresenter to
 * it. onCreate calls it when an image is already known; otherwise onStart calls it once
 * onActivityResult has stored a picked file. The image is written to the instance state under
 * "image", so a recreated activity can skip the picker.
 */
package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.R;

import java.io.File;
import java.util.List;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class EditFaceActivity extends UmengActivity {
    @Extra @Nullable File image;
    /**
     * Set by setUpFragment so that onStart does not attach a second presenter each time the
     * activity becomes visible.
     */
    boolean fragmentShown = false;

    private void setUpFragment() {
        fragmentShown = true;
        EditFaceFragment fragment;
        // After recreation the fragment manager may still hold the fragment, so a new one is built
        // and added only when none is found.
        fragment = (EditFaceFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment == null) {
            fragment = new EditFaceFragmentBuilder(image)
                    .build();

            ActivityUtils.addFragment(getSupportFragmentManager(),
                    fragment, R.id.content_frame);
        }
        // The presenter registers itself with the fragment through setPresenter in its
        // constructor, so the new instance is not stored here.
        new EditFacePresenter(fragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picker returns file paths under "img_list"; only the first path is used.
                List<String> imgList = data.getStringArrayListExtra("img_list");
                if (imgList == null || imgList.size() == 0) {
                    // An empty pick or a cancelled picker closes the screen, because there is
                    // nothing to edit.
                    finish();
                } else {
                    image = new File(imgList.get(0));
                }
            } else {
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("image", image);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EditFaceActivityIntentBuilder.injectExtras(this.getIntent(), this);
        // A file from the intent wins; the saved value is used only when the intent carried none.
        if (image == null && savedInstanceState != null) {
            image = (File) savedInstanceState.getSerializable("image");
        }

        setContentView(R.layout.activity_edit_face);

        if (image == null) {
            // Request code 0 is the value that onActivityResult checks for.
            startActivityForResult(SelectMorePicActivity.createIntent(this, true), 0);
        } else {
            setUpFragment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (image != null && !fragmentShown) {
            setUpFragment();
        }
    }
}
