/*
 * Shows a target image under a board of text pics and lets the user edit the selected pic's
 * background color, text color and border. Loading, sizing and applying are handed to an injected
 * presenter, which reports the selected pic and sizes back through the View callbacks. Each edit
 * changes the presenter's current pic, passes it to renderer.addPic, and calls refreshBindings so
 * the inner ViewModel's bindable getters re-read presenter.getPic(). Sizes measured once after the
 * first layout feed presenter.setSize and the math that centres the pointer overlay. Cursor
 * callbacks from both color bars move, show and hide that pointer.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.FragmentTextPasteBinding;
import com.torbelor.psmaster.smearphoto.render.IPastePicRender;
import com.torbelor.psmaster.util.ColorBarUtil;
import com.torbelor.psmaster.view.ColorBar;

import javax.inject.Inject;

public class TextPasteFragment extends BaseFragment
        implements TextPasteContract.View<BitmapCache>, ColorBar.IColorCursorPositionCallback {
    /**
     * Set in initContent; onGlobalLayout reads pointerLayout's measured size through it.
     */
    private FragmentTextPasteBinding binding;
    /**
     * Created in onCreate and handed to the layout binding in initContent; its getters read the
     * presenter's current pic each time a property is notified.
     */
    private ViewModel viewModel;
    @Inject
    TextPasteContract.Presenter presenter;
    @Inject
    IPastePicRender renderer;
    @Bind(R.id.board)
    FrameLayout board;
    @Bind(R.id.targetContainer)
    FrameLayout targetContainer;
    @Bind(R.id.target)
    ImageView targetImageView;
    /**
     * Window offset of the fragment view, measured once in onGlobalLayout; it stays 0 until that
     * runs, and getPointerX and getPointerY subtract it from the cursor position.
     */
    private int windowX;
    private int windowY;
    /**
     * Measured once with the window offset; half of each is subtracted so the pointer is centred
     * on the cursor.
     */
    private int pointerWidth;
    private int pointerHeight;
    /**
     * Last cursor position from either color bar; it keeps its value after a drag ends, and only
     * pointVisible changes then.
     */
    private int pointX;
    private int pointY;
    private boolean pointVisible = false;
    /**
     * Attached to the background color bar; a color change made while the presenter has no current
     * pic is dropped.
     */
    private ColorBar.IColorCallback bgColorCallback = new ColorBar.IColorCallback() {
        @Override
        public void onColorChanged(int color) {
            ITextPastePic pic = presenter.getPic();

            if (pic != null) {
                pic.setBackgroundColor(color);
                // The edited pic is passed to renderer.addPic again, then bindings are refreshed
                // so the swatches and marks read the new color.
                renderer.addPic(pic);
                refreshBindings();
            }
        }
    };
    /**
     * Attached to the text color bar, whose palette is built without the transparent entry.
     */
    private ColorBar.IColorCallback textColorCallback = new ColorBar.IColorCallback() {
        @Override
        public void onColorChanged(int color) {
            ITextPastePic pic = presenter.getPic();

            if (pic != null) {
                pic.setTextColor(color);
                renderer.addPic(pic);
                refreshBindings();
            }
        }
    };

    // The numbers are property ids of the generated BR class.
    @Override
    public void refreshBindings() {
        // Called by the presenter each time the board's selection changes, and after every edit
        // made here.
        viewModel.notifyPropertyChanged(66);
        viewModel.notifyPropertyChanged(BR.bgTransparentIcon);
        viewModel.notifyPropertyChanged(82);
        viewModel.notifyPropertyChanged(85);
        viewModel.notifyPropertyChanged(164);
        viewModel.notifyPropertyChanged(130);
        viewModel.notifyPropertyChanged(157);
        viewModel.notifyPropertyChanged(BR.textTransparentMarkVisibility);
        viewModel.notifyPropertyChanged(28);
        viewModel.notifyPropertyChanged(116);
        viewModel.notifyPropertyChanged(124);
    }

    @Override
    public void onCursorDragEnd() {
        // Only the visibility property is notified, so pointX and pointY keep their last values
        // until the next onCursorPositionChanged.
        pointVisible = false;
        viewModel.notifyPropertyChanged(134);
    }

    @Override
    public void showEmpty() {
        // Runs after the presenter adds a pic and on every resume; it redraws the renderer's pics
        // and then re-reads all bound values.
        renderer.refreshPics();
        refreshBindings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first because the presenter is used right after. The ViewModel must
        // exist before start(), because the current-pic subscription calls refreshBindings, which
        // goes through viewModel. attachView must also precede start(), which throws if no view is
        // set.
        ComponentManager.getInstance().getTextPastePicBoardComponent().inject(this);
        viewModel = new ViewModel();
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Ends the subscriptions that presenter.start() created in onCreate.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Redraws the pics and rebinds whenever the fragment returns to the foreground.
        showEmpty();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; each later layout would
                // otherwise call setSize again, and every completed setSize adds another pic to
                // the board.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The container's measured size becomes the maximum size the presenter scales the
                // target bitmap into.
                int width = targetContainer.getWidth();
                int height = targetContainer.getHeight();
                presenter.setSize(new JalvitiaSize(width, height));

                // Save the position of the fragment view in the window.
                int[] location = new int[2];
                view.getLocationInWindow(location);
                windowX = location[0];
                windowY = location[1];

                // Before this runs the pointer size is 0, so the pointer's top-left corner sits on
                // the cursor instead of its centre.
                pointerWidth = binding.pointerLayout.getWidth();
                pointerHeight = binding.pointerLayout.getHeight();
            }
        });

        // The renderer draws on the board view.
        renderer.print(board);
    }

    @Override
    public void hideProgress() {
        // The presenter calls this after apply succeeds, so a successful apply closes the host
        // activity.
        getActivity().finish();
    }

    @Override
    public void showTargetBitmap(BitmapCache bitmap) {
        // The bitmap cache draws itself into the target image view.
        bitmap.display(targetImageView);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The third argument attaches the inflated root to container. Both color bars report
        // cursor moves to this fragment, so the pointer follows whichever bar is dragged.
        binding = FragmentTextPasteBinding.inflate(inflater, container, true);
        // The background bar uses the full palette, so transparent can be picked as a background.
        binding.colorBar.setColors(ColorBarUtil.getColors());
        binding.colorBar.setColorCallback(bgColorCallback);
        binding.colorBar.setPositionCallback(this);
        binding.txtColorBar.setColors(ColorBarUtil.getColorsWithoutTransparent());
        binding.txtColorBar.setColorCallback(textColorCallback);
        binding.txtColorBar.setPositionCallback(this);
        // viewModel is created in onCreate.
        binding.setViewModel(viewModel);
    }

    @Override
    public void showSize(JalvitiaSize size) {
        // The cast requires the board's parent to give it FrameLayout params; the board is then
        // resized to the scaled target size from the presenter.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) board.getLayoutParams();
        params.width = size.getWidth();
        params.height = size.getHeight();
        board.setLayoutParams(params);
    }

    @Override
    public void onCursorPositionChanged(JalvitiaPoint position) {
        // Shows the pointer and notifies the position properties, so getPointerX and getPointerY
        // recompute from the new point.
        pointVisible = true;
        pointX = position.getX();
        pointY = position.getY();

        viewModel.notifyPropertyChanged(85);
        viewModel.notifyPropertyChanged(125);
        viewModel.notifyPropertyChanged(84);
        viewModel.notifyPropertyChanged(134);
    }

    /**
     * Picks which of the two color buttons is marked selected and which color the preview shows.
     */
    private enum ColorType {
        BG_COLOR,
        TEXT_COLOR
    }

    public class ViewModel extends BaseObservable {
        /**
         * Starts as TEXT_COLOR, so the text color button appears selected when the screen opens.
         */
        private ColorType colorType = ColorType.TEXT_COLOR;

        /**
         * Notifies the button icons, button text colors, selection marks and the other
         * color-dependent properties so they all switch together.
         */
        void setColorType(ColorType type) {
            colorType = type;
            notifyPropertyChanged(BR.bgButtonIcon);
            notifyPropertyChanged(BR.bgButtonTextColor);
            notifyPropertyChanged(BR.textButtonIcon);
            notifyPropertyChanged(BR.textButtonTextColor);
            notifyPropertyChanged(BR.bgSelectedVisibility);
            notifyPropertyChanged(BR.textSelectedVisibility);
            notifyPropertyChanged(164);
            notifyPropertyChanged(130);
            notifyPropertyChanged(157);
            notifyPropertyChanged(BR.textTransparentMarkVisibility);
            notifyPropertyChanged(28);
            notifyPropertyChanged(116);
        }

        @Bindable
        public boolean isFlag() {
            // Bound to the border toggle; it reads false when the presenter has no current pic.
            ITextPastePic pic = presenter.getPic();

            return pic == null ? false : pic.hasBorder();
        }

        @Bindable
        public int getBgButtonTextColor() {
            return colorType == ColorType.BG_COLOR ? R.color.colorTextSelected : R.color.colorTextNormal;
        }

        @Bindable
        public int getTextButtonTextColor() {
            return colorType == ColorType.TEXT_COLOR ? R.color.colorTextSelected : R.color.colorTextNormal;
        }

        @Bindable
        public int getBgClearVisibility() {
            ITextPastePic pic = presenter.getPic();

            // Visible when the background counts as none (transparent or white), and invisible
            // when there is no pic.
            return (pic != null && isNoneColor(pic.getBackgroundColor()))
                    ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public int getTextClearVisibility() {
            ITextPastePic pic = presenter.getPic();

            return (pic != null && isNoneColor(pic.getTextColor()))
                    ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public int getBgSelectedVisibility() {
            return colorType == ColorType.BG_COLOR ?
                    View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getTextSelectedVisibility() {
            return colorType == ColorType.TEXT_COLOR ?
                    View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getTextTransparentMarkVisibility() {
            ITextPastePic pic = presenter.getPic();

            // The opposite of getTextClearVisibility for a pic, but with no pic it returns
            // VISIBLE, so the mark shows while the clear icon stays hidden.
            return (pic != null && isNoneColor(pic.getTextColor()))
                    ? View.INVISIBLE : View.VISIBLE;
        }

        @Bindable
        public int getBgTransparentMarkVisibility() {
            ITextPastePic pic = presenter.getPic();

            return (pic != null && isNoneColor(pic.getBackgroundColor()))
                    ? View.INVISIBLE : View.VISIBLE;
        }

        /**
         * Handler for the border toggle; with no current pic the change is ignored and nothing is
         * redrawn.
         */
        public void onFlagChanged(CompoundButton compoundButton, boolean flag) {
            ITextPastePic pic = presenter.getPic();
            if (pic != null) {
                pic.setBorder(flag);
                renderer.addPic(pic);
                refreshBindings();
            }
        }

        @Bindable
        public int getTextColor() {
            ITextPastePic pic = presenter.getPic();

            // Without a pic, the text color reads white and the background transparent;
            // getPreviewDrawable relies on these defaults.
            return pic != null ? pic.getTextColor() : Color.WHITE;
        }

        @Bindable
        public int getBgColor() {
            ITextPastePic pic = presenter.getPic();

            return pic != null ? pic.getBackgroundColor() : Color.TRANSPARENT;
        }

        private boolean isNoneColor(int color) {
            // Both transparent and white count as no color, so the clear marks appear for either.
            return color == Color.TRANSPARENT || color == Color.WHITE;
        }

        @Bindable
        public int getTextSwatchIcon() {
            ITextPastePic pic = presenter.getPic();

            // Only an exact white text color gives the white icon; any other color, or no pic,
            // gives the transparent icon.
            return (pic != null && pic.getTextColor() == Color.WHITE)
                    ? R.drawable.icon_white : R.drawable.icon_transparent;
        }

        @Bindable
        public int getBgSwatchIcon() {
            ITextPastePic pic = presenter.getPic();

            return (pic != null && pic.getBackgroundColor() == Color.WHITE)
                    ? R.drawable.icon_white : R.drawable.icon_transparent;
        }

        @Bindable
        public int getBgTransparentIcon() {
            ITextPastePic pic = presenter.getPic();

            // The transparent icon is shown only when the background is exactly transparent;
            // otherwise the plain transparent drawable is used.
            return (pic != null && pic.getBackgroundColor() == Color.TRANSPARENT)
                    ? R.drawable.icon_transparent : R.drawable.transparent;
        }

        @Bindable
        public int getTextButtonIcon() {
            return colorType == ColorType.TEXT_COLOR ?
                    R.drawable.btn_text_color_selected : R.drawable.btn_text_color_normal;
        }

        @Bindable
        public int getBgButtonIcon() {
            return colorType == ColorType.BG_COLOR ?
                    R.drawable.btn_text_bgcolor_selected : R.drawable.btn_text_bgcolor_normal;
        }

        /**
         * Example: pointX 500, windowX 40 and pointerWidth 200 give 500 - 40 - 100 = 360. Before the
         * first layout, windowX and pointerWidth are 0, so this returns pointX unchanged.
         */
        @Bindable
        public int getPointerX() {
            return pointX - windowX - (pointerWidth / 2);
        }

        @Bindable
        public int getPointerY() {
            // Same centring as getPointerX: pointY 300, windowY 80 and pointerHeight 60 give 300 -
            // 80 - 30 = 190.
            return pointY - windowY - (pointerHeight / 2);
        }

        @Bindable
        public Drawable getPreviewDrawable() {
            // Returns null while the fragment has no activity, because the grid drawable needs its
            // resources.
            Activity activity = getActivity();
            Drawable drawable = null;
            if (activity != null) {
                int color = Color.TRANSPARENT;

                // With no pic, TEXT_COLOR yields white and gives a white ColorDrawable, while
                // BG_COLOR yields transparent and gives the grid.
                switch (colorType) {
                    case TEXT_COLOR:
                        color = getTextColor();
                        break;
                    case BG_COLOR:
                        color = getBgColor();
                }

                // A transparent color is previewed as a checker grid instead of an invisible fill.
                if (color == Color.TRANSPARENT) {
                    drawable = activity.getResources().getDrawable(R.drawable.transparent_grid_bg);
                } else {
                    drawable = new ColorDrawable(color);
                }
            }


            return drawable;
        }

        @Bindable
        public int getPointVisibility() {
            return pointVisible ? View.VISIBLE : View.INVISIBLE;
        }

        public void onBgColorClick(View view) {
            setColorType(ColorType.BG_COLOR);
        }

        public void onTextColorClick(View view) {
            setColorType(ColorType.TEXT_COLOR);
        }

        public void onCloseClick(View view) {
            // Closes the screen without calling presenter.apply.
            getActivity().finish();
        }

        public void onApplyClick(View view) {
            // The presenter shows loading, applies the board, and then either closes the screen or
            // shows the error.
            presenter.apply();
        }
    }
}
