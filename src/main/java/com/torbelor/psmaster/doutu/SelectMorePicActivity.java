/*
 * Lets the user pick images through a hosted fragment and returns the chosen paths as the img_list
 * extra with RESULT_OK. In multi-image mode the submit button shows the selected and maximum
 * counts. In single-image mode the button is hidden, and a selection triggers submit directly.
 * Both the back button and the back key close an open folder list before they leave the activity.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.util.ArrayList;

public class SelectMorePicActivity extends UmengActionBarActivity implements SelectMorePicFragment.IBtnChangeHandler {

    private SelectMorePicFragment fragment;
    private TextView submitButton;
    private int maxCount;
    /**
     * Read from the intent; in this mode the fragment hides its check boxes and one selection
     * returns at once.
     */
    private boolean singleImage;

    @Override
    public void onSelectedCountChanged(int selected) {
        // Hidden again on every count change, because in single-image mode onSingleImageSelected
        // submits the selection without the button.
        if (singleImage) {
            submitButton.setVisibility(View.GONE);
        } else {
            submitButton.setText(getString(R.string.select_pic_done_count, selected, maxCount));
        }
    }

    @Override
    public void setSubmitButtonBackground(int resId) {
        submitButton.setBackgroundResource(resId);
    }

    @Override
    public void setDoneEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 4 when the extra is absent, the same default createIntent uses.
        maxCount = getIntent().getIntExtra("maxCount", 4);
        setContentView(R.layout.activity_pick_image);

        singleImage = getIntent().getBooleanExtra("singleImage", false);
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of adding a second copy; only a new one is added below.
        SelectMorePicFragment restored = (SelectMorePicFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        fragment = restored != null ? restored
                : SelectMorePicFragment.newInstance(getIntent().getStringArrayListExtra("img_list"),
                singleImage,
                maxCount);

        // Applied to the restored fragment as well as a new one.
        if (singleImage) {
            fragment.setShowCheckBox(false);
        }

        if (restored == null) {
            getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .commit();
        }

        submitButton = (TextView) findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection shows a toast and keeps the activity open.
                if (fragment.getSelectedImages().size() != 0) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("img_list", fragment.getSelectedImages());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(SelectMorePicActivity.this, "还没有选择图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A first press closes an open folder list, and only a press with the list closed
                // finishes.
                if (fragment.isFolderClosed()) {
                    finish();
                } else {
                    fragment.closeFolderList();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies to every key code: while the folder list is open, the key only closes it and
        // skips super, so its default handling, such as back finishing the activity, does not
        // happen.
        if (fragment.isFolderClosed()) {
            return super.onKeyDown(keyCode, event);
        }
        fragment.closeFolderList();
        return false;
    }

    public static Intent createIntent(Context context, boolean singleImage) {
        return createIntent(context, singleImage, 4);
    }

    @Override
    public void onSingleImageSelected() {
        // Runs the submit listener, so the single chosen image is returned as a one-element
        // img_list.
        submitButton.performClick();
    }

    /**
     * @param singleImage 是否单图模式。单图模式下，选择图片后单图片将被直接回传。
     */
    public static Intent createIntent(Context context, boolean singleImage, int maxCount) {
        Intent intent = new Intent(context, SelectMorePicActivity.class);
        intent.putExtra("singleImage", singleImage);
        // Starts the picker with an empty list, which onCreate passes on to the new fragment.
        intent.putExtra("img_list", new ArrayList<String>());
        intent.putExtra("maxCount", maxCount);

        return intent;
    }
}
