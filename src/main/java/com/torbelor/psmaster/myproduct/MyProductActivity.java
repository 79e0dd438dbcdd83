/*
 * Screen listing the user's saved videos in a grid, acting as the view half of a presenter
 * contract. onCreate builds and attaches the presenter, and onViewReady hooks the grid to it and
 * starts loading. The presenter then calls back with the selection list and a cursor, which switch
 * the screen between its empty and loaded states. The edit button toggles the grid's edit mode,
 * whose change callback animates a bottom delete bar, swaps the button label and clears the
 * selection on exit. Deletion goes through the presenter, which leaves edit mode and reloads when
 * done.
 */
package com.torbelor.psmaster.myproduct;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.image.Image;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.preview.AlbumPreviewActivityStarter;

import java.util.ArrayList;

public class MyProductActivity extends BaseNoFragmentActivity implements MyProductContract.View {
    @Bind(R.id.my_product_view)
    MyProductRv myProductRv;
    @Bind(R.id.bottom_view)
    View mBottomView;
    @Bind(R.id.edit)
    TextView mEditTv;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.no_content)
    View mNoContent;
    @Bind(R.id.delete)
    View mDeleteView;

    MyProductContract.Presenter presenter;

    /**
     * Animates the bottom bar's layout height between 0 and 51dp over 300 ms rather than sliding
     * it, so the grid above it shrinks and grows with it. For example, at density 2 the full
     * height is 102px, and an animated value of 0.5 sets 51px.
     */
    private void animateBottomBar(boolean show) {
        final int height = SizeUtil.dpToPx(51, this);

        ValueAnimator anim;
        if (show) {
            anim = ValueAnimator.ofFloat(0f, 1f);
        } else {
            anim = ValueAnimator.ofFloat(1f, 0f);
        }
        anim.setInterpolator(new DecelerateInterpolator(1));
        anim.setDuration(300);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = mBottomView.getLayoutParams();
                layoutParams.height = (int) (value * height);
                mBottomView.setLayoutParams(layoutParams);
            }
        });
        anim.start();
    }

    private void showLoadedState() {
        mProgressBar.setVisibility(View.GONE);
        mEditTv.setVisibility(View.VISIBLE);
        mNoContent.setVisibility(View.GONE);
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        mDeleteView.setEnabled(enabled);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onViewReady() {
        mProgressBar.setVisibility(View.VISIBLE);
        myProductRv.setCallback(new MyProductRv.Callback() {
            @Override
            public void onEditModeChanged(boolean isEdit) {
                animateBottomBar(isEdit);
                if (isEdit) {
                    mEditTv.setText(R.string.cancel);
                } else {
                    mEditTv.setText(R.string.edit);
                    // Leaving edit mode by any route, including after a delete, empties the
                    // presenter's selection and disables the delete button.
                    presenter.clearSelection();
                }
            }
        });
        // The presenter decides what a tap does with an image: it either toggles selection or
        // opens a preview.
        myProductRv.setOnImageClickListener(presenter);
        presenter.start();
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        myProductRv.setIsEdit(isEditMode);
    }

    public void showEmptyState() {
        mProgressBar.setVisibility(View.GONE);
        mEditTv.setVisibility(View.GONE);
        mNoContent.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.edit)
    void onBtnClick() {
        myProductRv.toggleEditMode();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Built before super.onCreate, so presenter is non-null for onViewReady and for the click
        // handlers that use it.
        presenter = new MyProductPresenter(getContentResolver());
        presenter.attachView(this);

        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        presenter.deleteSelected();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the presenter from the event bus that start registered it on.
        presenter.unsubscribe();
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initFeatures() {

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_mine, container, true);
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void showSelectedImages(ArrayList<Image> selectedImages) {
        myProductRv.setSelectedImages(selectedImages);
    }

    @Override
    public void showCursor(Cursor cursor) {
        myProductRv.setCursor(cursor);

        // A zero-row cursor shows the empty view and hides the edit button, so edit mode cannot be
        // entered when there is nothing to select.
        if (cursor.getCount() == 0) {
            showEmptyState();
        } else {
            showLoadedState();
        }
    }

    @Override
    public void openPreview(Image image) {
        AlbumPreviewActivityStarter.start(this, image);
    }
}
