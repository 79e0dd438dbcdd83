/*
 * Runs the two-step face editor. In step one the user paints or erases blur on the picture in a
 * PathBlurView; in step two the user places face stickers as RotateZoomViews over it. Finishing
 * hands the image, the blur view and the stickers to the presenter, which composes and saves the
 * result. initContent finds or creates both child step fragments and wires their callbacks, and
 * switchFragment shows one while hiding the other. Stickers follow pans and zooms of the blur view
 * through the PathBlurView callback, using the per-sticker Data records.
 */
package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.PathBlurView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@FragmentWithArgs
public class EditFaceFragment extends UmengBaseFragment
        implements EditFaceContract.View, RotateZoomView.Callback {

    @Bind(R.id.pic) PathBlurView pathBlurView;
    @Bind(R.id.image_container) FrameLayout imageContainer;
    @Bind(R.id.progress_bar) ProgressBar progressBar;

    @Arg File image;
    private EditFaceContract.Presenter presenter;
    private EditFaceStepOneFragment stepOneFragment;
    private EditFaceStepTwoFragment stepTwoFragment;
    /**
     * Holds the current step fragments so that switchFragment knows what to hide; it is refilled
     * at the end of each initContent.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Stickers in the order they were added; this list is what compose draws.
     */
    private final List<RotateZoomView> rotateZoomViews = new ArrayList<>();
    /**
     * One Data entry per sticker added. The list grows with rotateZoomViews when a face is picked
     * and is cleared together with it in previous.
     */
    private final List<Data> dataList = new ArrayList<>();

    /**
     * Called when a drag on the blur view starts, so no sticker stays in an editing state while
     * the picture moves.
     */
    private void disableViews() {
        for (RotateZoomView view : rotateZoomViews) {
            view.setEnabled(false);
        }
    }

    private void make() {
        presenter.compose(image, pathBlurView, rotateZoomViews);
    }

    /**
     * Tapping the container outside any sticker disables every sticker.
     */
    @OnClick(R.id.image_container) void clickBg() {
        for (RotateZoomView view : rotateZoomViews) {
            view.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the presenter cancels pending loading or composing, so no result is delivered
        // to a view that has been torn down.
        presenter.stop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Step one is always shown first when the view is created.
        switchFragment(stepOneFragment);

        pathBlurView.setCallback(new PathBlurView.Callback() {
            @Override
            public void onHistoryChanged(boolean canUndo, boolean canRedo) {
                // Keeps the step-one undo and redo buttons in line with the blur view's history.
                stepOneFragment.setUndoEnabled(canUndo);
                stepOneFragment.setRedoEnabled(canRedo);
            }

            @Override
            public void onScaleBegin() {
                // Records a baseline for each sticker before a pinch: its margin relative to the
                // image's translation, with the accumulated scale reset to 1. applyScale measures
                // from this baseline.
                for (Data data : dataList) {
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) data.view.getLayoutParams();
                    data.offsetX = params.leftMargin - MatrixUtil.getTranslateX(pathBlurView.getOriginMatrix());
                    data.offsetY = params.topMargin - MatrixUtil.getTranslateY(pathBlurView.getOriginMatrix());
                    data.scale = 1;
                }
            }

            @Override
            public void onTranslate(float dx, float dy) {
                moveViews(dx, dy);
            }

            @Override
            public void onDragStart() {
                disableViews();
            }

            @Override
            public void onScale(float factor) {
                applyScale(factor);
            }
        });

        // Loading starts only after the callback is in place; the bitmaps arrive later through
        // showBitmaps.
        presenter.loadImage(image);
    }

    /**
     * Resizes each sticker by factor and places it at its baseline offset times the accumulated
     * scale, plus the image translation. For example, with offsetX 50 and factors 1.2 then 1.5,
     * the scale becomes 1.8. With translateX 10, leftMargin = (int)(50*1.8+10+0.5) = 100. A width
     * of 100 grows to 150, so the box shifts left by (150-100)/2 = 25, giving 75.
     */
    private void applyScale(float factor) {
        float translateX = MatrixUtil.getTranslateX(pathBlurView.getOriginMatrix());
        float translateY = MatrixUtil.getTranslateY(pathBlurView.getOriginMatrix());

        for (Data data : dataList) {
            FrameLayout view = data.view;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            int width = (int) (layoutParams.width * factor + 0.5f);
            int height = (int) (layoutParams.height * factor + 0.5f);

            // Accumulates across onScale calls, starting from the 1 set in onScaleBegin.
            data.scale *= factor;

            // The int cast truncates toward zero, so the sign of the current margin chooses
            // whether 0.5 is added or subtracted to round to the nearest pixel.
            if (layoutParams.leftMargin >= 0) {
                layoutParams.leftMargin = (int) (data.offsetX * data.scale + translateX + 0.5f);
            } else {
                layoutParams.leftMargin = (int) (data.offsetX * data.scale + translateX - 0.5f);
            }

            if (layoutParams.topMargin >= 0) {
                layoutParams.topMargin = (int) (data.offsetY * data.scale + translateY + 0.5f);
            } else {
                layoutParams.topMargin = (int) (data.offsetY * data.scale + translateY - 0.5f);
            }

            // Moves the box back by half its growth so that it scales about its centre instead of
            // its top-left corner.
            layoutParams.leftMargin -= (width - layoutParams.width) / 2;
            layoutParams.topMargin -= (height - layoutParams.height) / 2;

            layoutParams.width = width;
            layoutParams.height = height;

            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Keeps at most one sticker selected by clearing all of them before marking the chosen one.
     */
    private void selectView(RotateZoomView view) {
        for (RotateZoomView rotateZoomView : rotateZoomViews) {
            rotateZoomView.setSelected(false);
        }
        view.setSelected(true);
    }

    @Override
    public void showResult(String path) {
        // Opens the result screen for the saved file and closes this screen, so going back does
        // not return to the editor.
        Intent intent = new CombResultActivityIntentBuilder(new File(path),
                -1L, -1L, StatisticService.PreviewFrom.activity_pics, false)
                .buildIntent(getActivity());
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override protected void initContent(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_edit_face, container);

        // After recreation the child fragment manager may already hold the step fragments. They
        // are reused so that they are not added twice, and their callbacks are set again because
        // the callbacks capture this fragment instance.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof EditFaceStepOneFragment) {
                    stepOneFragment = (EditFaceStepOneFragment) fragment;
                } else if (fragment instanceof EditFaceStepTwoFragment) {
                    stepTwoFragment = (EditFaceStepTwoFragment) fragment;
                }
            }
        }

        if (stepOneFragment == null) {
            stepOneFragment = new EditFaceStepOneFragment();
        }

        stepOneFragment.setCallback(new EditFaceStepOneFragment.Callback() {
            @Override public void onEraserClicked() {
                pathBlurView.setMode(1);
            }

            @Override public void onRedoClicked() {
                pathBlurView.redo();
            }

            @Override public void onUndoClicked() {
                pathBlurView.undo();
            }

            @Override public void onPaintClicked() {
                pathBlurView.setMode(0);
            }

            @Override public void exit() {
                getActivity().finish();
            }

            @Override public void next() {
                switchFragment(stepTwoFragment);
                // Painting is switched off while stickers are being placed; previous switches it
                // back on.
                pathBlurView.setEnabled(false);
            }
        });


        if (stepTwoFragment == null) {
            stepTwoFragment = new EditFaceStepTwoFragment();
        }
        stepTwoFragment.setCallback(new EditFaceStepTwoFragment.Callback() {
            @Override public void onFaceSelected(int faceResId) {
                // Each picked face becomes a 100dp square sticker placed at a random point inside
                // the picture's bounds.
                final RotateZoomView view = new RotateZoomView(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        DisplayUtil.dpToPx(100, context),
                        DisplayUtil.dpToPx(100, context));

                Rect blurViewBounds = pathBlurView.getBounds();

                int minX = blurViewBounds.left;
                // The upper limit is kept above the lower one even when the picture is smaller
                // than the sticker. For example, bounds 0..80 with a 300px sticker give 80-300 =
                // -220, so 1 is used.
                int maxX = Math.max(blurViewBounds.left + 1, blurViewBounds.right - params.width);
                int minY = blurViewBounds.top;
                int maxY = Math.max(blurViewBounds.top + 1, blurViewBounds.bottom - params.height);

                params.leftMargin = RandomUtil.randomInt(minX, maxX);
                params.topMargin = RandomUtil.randomInt(minY, maxY);
                view.setLayoutParams(params);
                // The sticker reports touches and deletion back to this fragment through onTouched
                // and onDeleted.
                view.setCallback(EditFaceFragment.this);
                imageContainer.addView(view);
                view.setImageResource(faceResId);
                rotateZoomViews.add(view);

                selectView(view);

                // The new Data has scale 1 and zero offsets until the next onScaleBegin records
                // real values.
                Data data = new Data(view);
                dataList.add(data);
            }

            @Override public void onFinishClicked() {
                make();
            }

            @Override public void previous() {
                switchFragment(stepOneFragment);
                pathBlurView.setEnabled(true);
                // Removes as many children as there are stickers, starting at index 2, because
                // stickers were appended after the container's first two children.
                imageContainer.removeViews(2, rotateZoomViews.size());
                rotateZoomViews.clear();
                dataList.clear();
            }
        });

        // Rebuilt here so that switchFragment hides the instances wired in this call.
        this.fragments.clear();
        this.fragments.add(stepOneFragment);
        this.fragments.add(stepTwoFragment);
    }

    @Override public void onTouched(RotateZoomView view) {
        selectView(view);
    }

    @Override public void setPresenter(EditFaceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBitmaps(Bitmap[] bitmaps) {
        progressBar.setVisibility(View.GONE);
        // Index 0 is the decoded picture and index 1 its blurred copy, the order in which the
        // presenter's loadImage builds the array.
        pathBlurView.setBitmaps(bitmaps[0], bitmaps[1]);
    }

    /**
     * Adds the fragment on first use or shows it again, then hides every other added step in the
     * same transaction.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content_frame, fragment);
        }

        for (Fragment innerFragment : fragments) {
            if (innerFragment == fragment || !innerFragment.isAdded()) {
                continue;
            }
            transaction.hide(innerFragment);
        }

        transaction.commit();
    }

    /**
     * Shifts every sticker by the pan delta, using the same sign-based rounding as applyScale.
     */
    private void moveViews(float dx, float dy) {
        for (RotateZoomView rotateZoomView : rotateZoomViews) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)rotateZoomView.getLayoutParams();
            if (params.leftMargin >= 0) {
                params.leftMargin = (int) (params.leftMargin + dx + 0.5f);
            } else {
                params.leftMargin = (int) (params.leftMargin + dx - 0.5f);
            }

            if (params.topMargin >= 0) {
                params.topMargin = (int) (params.topMargin + dy + 0.5f);
            } else {
                params.topMargin = (int) (params.topMargin + dy - 0.5f);
            }

            rotateZoomView.setLayoutParams(params);
        }
    }

    @Override public void onDeleted(RotateZoomView view) {
        // Drops the sticker from the list that the presenter composes.
        rotateZoomViews.remove(view);
    }

    /**
     * Pan and zoom state for one sticker: its offset from the image translation when a pinch
     * began, and the scale accumulated since then.
     */
    private static class Data {
        public Data(RotateZoomView zoomView) {
            this.view = zoomView;
        }

        RotateZoomView view;
        float scale = 1;
        float offsetX;
        float offsetY;
    }
}
