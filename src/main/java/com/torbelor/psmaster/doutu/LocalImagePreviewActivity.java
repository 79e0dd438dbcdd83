/*
 * Pages through selectable images, one LocalImagePreviewFragment per image URL, and lets the user
 * toggle selection up to a maximum before returning the selected URLs. onCreate takes the image
 * list from saved state or else from LargeTransactionBoxFactory by the id in the intent, and the
 * selected URLs from saved state or else the intent. Each page change refreshes the index label
 * and selector; each toggle keeps the image's checked flag, the URL list and the done button in
 * step. Back and done both return the current selection, as RESULT_CANCELED and RESULT_OK.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

import java.util.ArrayList;

public class LocalImagePreviewActivity extends UmengActivity {
    @Bind(R.id.image_view_pager)
    ViewPager mViewPager;
    @Bind(R.id.current_index)
    TextView mCurrentIndex;
    /**
     * Positions in this list are the pager positions.
     */
    ArrayList<ISelectableImage> selectableImages;
    /**
     * toggleSelection keeps this list consistent with each image's isChecked flag, and it is what
     * the result intent carries.
     */
    ArrayList<String> selectedImageUrls;
    @Bind(R.id.tv_selector)
    TextView mSelector;
    @Bind(R.id.btn_done)
    TextView mDone;
    /**
     * Upper bound on selectedImageUrls.size(), taken from the maxCount extra with a default of 4.
     */
    private int maxSelectable;
    /**
     * When true the done label shows the selected and maximum counts, otherwise a plain label.
     */
    private boolean showDoneButton;

    public interface ISelectableImage extends Parcelable {
        String getImgUrl();

        boolean isChecked();

        void setChecked(boolean checked);
    }

    @OnClick(R.id.tv_selector)
    public void onClickSelector(View view) {
        toggleSelection(mViewPager.getCurrentItem());
    }

    /**
     * With maxSelectable 4 and 4 URLs selected, checking another image changes nothing and shows a
     * toast; unchecking one removes its URL by equality and the count drops to 3.
     */
    private void toggleSelection(int currentItem) {
        ISelectableImage selectableImage = selectableImages.get(currentItem);
        if (selectableImage.isChecked()) {
            selectableImage.setChecked(false);
            mSelector.setSelected(false);
            selectedImageUrls.remove(selectableImage.getImgUrl());
            updateDoneButton(selectedImageUrls.size());
        } else {
            if (selectedImageUrls.size() < maxSelectable) {
                selectedImageUrls.add(selectableImage.getImgUrl());
                selectableImage.setChecked(true);
                mSelector.setSelected(true);
                updateDoneButton(selectedImageUrls.size());
            } else {
                Toast.makeText(this, getString(R.string.max_number_of_selected_image, maxSelectable),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void updateIndicator(int currentItem) {
        // Shows a 1-based position: page 0 of 5 images is formatted with 1 and 5.
        mCurrentIndex.setText(
                getString(R.string.preview_current_index, currentItem + 1, selectableImages.size()));
        mSelector.setSelected(selectableImages.get(currentItem).isChecked());
    }

    private void updateDoneButton(int selected) {
        // The done button is hidden while nothing is selected, so finishing with done needs at
        // least one image.
        if (selected == 0) {
            mDone.setVisibility(View.GONE);
        } else {
            mDone.setVisibility(View.VISIBLE);
            if (showDoneButton) {
                mDone.setText(getString(R.string.select_pic_done_count, selected, maxSelectable));
            } else {
                mDone.setText(getString(R.string.select_pic_done));
            }
        }
    }

    private Intent buildResultIntent() {
        Intent result = new Intent();
        // Back and done both call this, so the caller gets the selection either way and tells them
        // apart by result code.
        result.putStringArrayListExtra("selectedImage", selectedImageUrls);

        return result;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, buildResultIntent());
        super.onBackPressed();
    }

    @OnClick(R.id.btn_back)
    public void onClickBack(View view) {
        setResult(RESULT_CANCELED, buildResultIntent());
        finish();
    }

    @OnClick(R.id.btn_done)
    public void onClickDone(View view) {
        setResult(RESULT_OK, buildResultIntent());
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_image_preview);

        Intent intent = getIntent();

        showDoneButton = intent.getBooleanExtra("showBtnDone", true);
        // The image list is not in the intent itself, only the factory id under which it was
        // stored, with 0 when the extra is absent.
        Long largeTransactionBoxId = intent.getLongExtra("selectableImage", 0);
        // Saved state is read first; the factory is consulted only when there is none.
        if (savedInstanceState != null) {
            selectableImages = savedInstanceState.getParcelableArrayList("selectableImageData");
        }
        if (selectableImages == null) {
            selectableImages = (ArrayList<ISelectableImage>)
                    LargeTransactionBoxFactory.getInstance().loadParcelables(largeTransactionBoxId);
        }

        if (savedInstanceState != null) {
            selectedImageUrls = savedInstanceState.getStringArrayList("selectedImageUrlsData");
        }
        if (selectedImageUrls == null) {
            selectedImageUrls = intent.getStringArrayListExtra("selectedImage");
        }

        maxSelectable = intent.getIntExtra("maxCount", 4);
        // getItem builds a fragment from the image URL whenever the adapter needs a page the
        // fragment manager does not already hold.
        FragmentPagerAdapter localImagePreviewFragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                @Override
                public int getCount() {
                    return selectableImages.size();
                }

                @Override
                public Fragment getItem(int position) {
                    ISelectableImage img = LocalImagePreviewActivity.this.selectableImages.get(position);
                    return LocalImagePreviewFragment.newInstance(img.getImgUrl());
                }
        };
        mViewPager.setAdapter(localImagePreviewFragmentAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(
                    int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        int initialIndex = intent.getIntExtra("index", 0);
        // The label is set directly because moving to the initial item need not fire
        // onPageSelected, for example when the index is 0 and the pager is already there.
        updateIndicator(initialIndex);
        mViewPager.setCurrentItem(initialIndex);
        updateDoneButton(selectedImageUrls.size());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves both lists so onCreate restores them instead of reloading from the factory and the
        // intent.
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("selectableImageData", selectableImages);
        outState.putStringArrayList("selectedImageUrlsData", selectedImageUrls);
    }

    /**
     * selectableImages is the factory id of the stored image list, not the list itself.
     */
    public static Intent createIntent(Context context, Long selectableImages,
            ArrayList<String> selectedImages, int initialIndex, int maxCount) {
        Intent intent = new Intent(context, LocalImagePreviewActivity.class);
        intent.putExtra("selectableImage", selectableImages);
        intent.putStringArrayListExtra("selectedImage", selectedImages);
        intent.putExtra("index", initialIndex);
        intent.putExtra("maxCount", maxCount);

        return intent;
    }

    /**
     * Adds the flag choosing between the counted and the plain done label; createIntent alone
     * leaves onCreate's default of true.
     */
    public static Intent createIntentWithDoneVisibility(Context context, Long selectableImage,
            ArrayList<String> selectedImages, int initialIndex, int maxCount, boolean showBtnDone) {
        Intent intent = createIntent(context, selectableImage, selectedImages, initialIndex,
                maxCount);
        intent.putExtra("showBtnDone", showBtnDone);
        return intent;
    }
}
