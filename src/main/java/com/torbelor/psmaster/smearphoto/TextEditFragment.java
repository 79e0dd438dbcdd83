/*
 * Edits the selected text paste pic: text typed in the edit field, background and stroke colors
 * picked from two color bars, a border switch, and a list of hot texts loaded from the network
 * that replace the text on tap. The pic arrives through the injected paste board's selection
 * stream; each emission is stored in selectedPic and the pic-dependent bindings are refreshed. The
 * inner ViewModel reads fragment state (selectedPic, colorValue, touch and window coordinates)
 * directly, and the fragment pushes changes by calling notifyPropertyChanged on it. A
 * global-layout keyboard listener drives the tabs: showing the soft keyboard selects the keyboard
 * tab, and hiding it while that tab is selected falls back to the style tab.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Activity;
import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.ps.textpaste.ITextService;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.KeyboardHeightCache;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.dagger.component.TextEditComponent;
import com.torbelor.psmaster.databinding.FragmentTextEditBinding;
import com.torbelor.psmaster.util.ColorBarUtil;
import com.torbelor.psmaster.view.ColorBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TextEditFragment extends BaseFragment implements
        ColorBar.IColorCursorPositionCallback, HotTextViewModel.HotTextClickListener {
    /**
     * Bottom tabs of the editor; the current one lives in ViewModel.tabType, which starts null, so
     * the first setTab call always takes effect.
     */
    enum TabType {
        KEYBOARD,
        HOT_TEXT,
        STYLE
    }
    /**
     * Data-binding model whose getters compute on demand from the enclosing fragment's fields, so
     * apart from the tab, keyboard visibility and height nothing is cached here, and a change in
     * fragment state only reaches the views once the matching property is notified.
     */
    public class ViewModel extends BaseObservable {
        private boolean keyboardVisible;
        private TabType tabType;
        /**
         * Seeded from the cached keyboard height so the bound height has a value before the
         * keyboard listener reports one; this initializer is why the fragment must be injected
         * before the ViewModel is constructed.
         */
        private int keyboardHeight = keyboardHeightCache.getHeight();

        /**
         * White counts as transparent as well, so the indicator and border visibilities treat both
         * colors alike.
         */
        private boolean isTransparentColor(int color) {
            return color == Color.TRANSPARENT || color == Color.WHITE;
        }

        @Bindable
        public int getTextColor() {
            // Without a selected pic the text color defaults to white.
            if (selectedPic != null) {
                return selectedPic.getTextColor();
            }

            return Color.WHITE;
        }

        @Bindable
        public int getTextColorIcon() {
            // Unlike getTextColorIndicatorVisibility, only an exactly transparent color picks the
            // transparent icon; white and every other color get the white icon.
            if (selectedPic != null &&
                    selectedPic.getTextColor() == Color.TRANSPARENT) {
                return R.drawable.icon_transparent;
            } else {
                return R.drawable.icon_white;
            }
        }

        @Bindable
        public int getTextColorIndicatorVisibility() {
            if (selectedPic != null &&
                    isTransparentColor(selectedPic.getTextColor())) {
                return View.VISIBLE;
            } else {
                return View.INVISIBLE;
            }
        }

        /**
         * Shows the soft keyboard for KEYBOARD and hides it for the other two tabs, then notifies
         * every tab icon, color and indicator property. Reselecting the current tab returns early,
         * so the keyboard is not toggled again.
         */
        public void setTab(TabType tabType) {
            if (this.tabType == tabType) {
                return;
            }

            this.tabType = tabType;
            if (tabType == TabType.KEYBOARD) {
                toggleKeyboard(true);
            } else {
                toggleKeyboard(false);
            }

            notifyPropertyChanged(BR.keyboardColorRes);
            notifyPropertyChanged(BR.keyboardIcon);
            notifyPropertyChanged(BR.hotTextColorRes);
            notifyPropertyChanged(BR.hotTextIcon);
            notifyPropertyChanged(BR.styleColorRes);
            notifyPropertyChanged(BR.styleIcon);
            notifyPropertyChanged(BR.hotTextIndicatorVisibility);
            notifyPropertyChanged(BR.styleIndicatorVisibility);
        }

        /**
         * Driven by the keyboard listener and acting only on a change in visibility. Because
         * keyboardVisible is updated before setTab runs, a second identical report from the
         * listener does nothing. Hiding the keyboard switches to STYLE only while KEYBOARD is
         * selected, so a hot-text or style tab stays put.
         */
        public void setKeyboardVisible(boolean visible) {
            if (keyboardVisible != visible) {
                keyboardVisible = visible;
                if (visible) {
                    setTab(TabType.KEYBOARD);
                } else {
                    if (tabType == TabType.KEYBOARD) {
                        setTab(TabType.STYLE);
                    }
                }
            }
        }

        public void onHotTextTabClick(View view) {
            setTab(TabType.HOT_TEXT);
        }

        public void onKeyboardTabClick(View view) {
            setTab(TabType.KEYBOARD);
        }

        public void onStyleTabClick(View view) {
            setTab(TabType.STYLE);
        }

        @Bindable
        public int getBorderColor() {
            if (selectedPic != null) {
                return selectedPic.getBackgroundColor();
            }
            return Color.TRANSPARENT;
        }

        @Bindable
        public int getBorderVisibility() {
            // The border is hidden when the background counts as transparent (white included) and
            // shown otherwise, also when no pic is selected.
            if (selectedPic != null &&
                    (isTransparentColor(selectedPic.getBackgroundColor()))) {
                return View.INVISIBLE;
            } else {
                return View.VISIBLE;
            }
        }

        @Bindable
        public int getBorderIcon() {
            if (selectedPic != null &&
                    isTransparentColor(selectedPic.getBackgroundColor())) {
                return R.drawable.icon_transparent;
            } else {
                return R.drawable.transparent;
            }
        }

        @Bindable
        public int getBackgroundIcon() {
            // Same split as getTextColorIcon: only an exactly transparent background gets the
            // transparent icon.
            if (selectedPic != null &&
                    selectedPic.getBackgroundColor() == Color.TRANSPARENT) {
                return R.drawable.icon_transparent;
            } else {
                return R.drawable.icon_white;
            }
        }

        @Bindable
        public int getBackgroundVisibility() {
            // Opposite of getBorderVisibility: with a pic selected, the background indicator is
            // visible exactly when the border is invisible.
            if (selectedPic != null &&
                    isTransparentColor(selectedPic.getBackgroundColor())) {
                return View.VISIBLE;
            } else {
                return View.INVISIBLE;
            }
        }

        @Bindable
        public boolean isBorderChecked() {
            if (selectedPic != null) {
                return selectedPic.hasBorder();
            }

            return false;
        }

        /**
         * Centres the cursor view on the touch point: touch position, minus the view's offset in
         * the window, minus half the color cursor size. For example, touchX 300, windowX 20 and
         * width 200 give 180.
         */
        @Bindable
        public int getCursorX() {
            return touchX - windowX - viewWidth / 2;
        }

        /**
         * Same centring on the vertical axis: touchY 500, windowY 80 and a cursor height of 60
         * give 500 - 80 - 30 = 390.
         */
        @Bindable
        public int getCursorY() {
            return touchY - windowY - viewHeight / 2;
        }

        @Bindable
        public Drawable getBackgroundDrawable() {
            Activity activity = getActivity();

            if (activity != null) {
                if (colorValue == Color.TRANSPARENT) {
                    return activity.getResources().getDrawable(R.drawable.transparent_grid_bg);
                } else {
                    return new ColorDrawable(colorValue);
                }
            } else {
                return null;
            }
        }

        @Bindable
        public int getColorBarVisibility() {
            // hasSelection is set by onCursorPositionChanged and cleared by onCursorDragEnd, so
            // this is VISIBLE only during a color bar drag.
            return hasSelection ? View.VISIBLE : View.INVISIBLE;
        }

        @Bindable
        public int getHotTextColorRes() {
            return tabType == TabType.HOT_TEXT ?
                    R.color.colorTextSelected : R.color.colorTextNormal;
        }

        @Bindable
        public int getHotTextIcon() {
            return tabType == TabType.HOT_TEXT ?
                    R.drawable.btn_hot_text_selected : R.drawable.btn_hot_text_normal;
        }

        @Bindable
        public int getHotTextIndicatorVisibility() {
            return tabType == TabType.HOT_TEXT ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getKeyboardIcon() {
            return tabType == TabType.KEYBOARD ?
                    R.drawable.btn_keyboard_selected : R.drawable.btn_keyboard_normal;
        }

        @Bindable
        public int getKeyboardHeight() {
            return keyboardHeight;
        }

        @Bindable
        public int getKeyboardColorRes() {
            return  tabType == TabType.KEYBOARD ?
                    R.color.colorTextSelected : R.color.colorTextNormal;
        }

        /**
         * Renders the selected pic at the fixed text_paste_width by text_paste_height size, using
         * its paint, background, border and stroke settings plus the text_paste_max_size
         * dimension. An empty text is replaced by the tap_to_modify_text string, so the preview is
         * never blank; the two branches differ only in the text passed. Returns null with no pic.
         */
        @Bindable
        public Bitmap renderPreview() {
            if (selectedPic != null) {
                int width = getResources().getDimensionPixelOffset(R.dimen.text_paste_width);
                int height = getResources().getDimensionPixelOffset(R.dimen.text_paste_height);
                if (TextUtils.isEmpty(selectedPic.getText())) {
                    return ImageFileUtil.renderTextBitmap(width, height,
                            getString(R.string.tap_to_modify_text), selectedPic.createPaint(),
                            selectedPic.getBackgroundColor(), selectedPic.hasBorder(),
                            selectedPic.getStrokeColor(), selectedPic.getStrokeWidth(),
                            getResources().
                                    getDimensionPixelSize(R.dimen.text_paste_max_size))
                            .getImage();
                } else {
                    return ImageFileUtil.renderTextBitmap(width, height,
                            selectedPic.getText(), selectedPic.createPaint(),
                            selectedPic.getBackgroundColor(), selectedPic.hasBorder(),
                            selectedPic.getStrokeColor(), selectedPic.getStrokeWidth(),
                            getResources().
                                    getDimensionPixelSize(R.dimen.text_paste_max_size))
                            .getImage();
                }
            } else {
                return null;
            }
        }

        @Bindable
        public int getStyleIcon() {
            return tabType == TabType.STYLE ?
                    R.drawable.btn_style_selected : R.drawable.btn_style_normal;
        }

        @Bindable
        public int getStyleColorRes() {
            return  tabType == TabType.STYLE ?
                    R.color.colorTextSelected : R.color.colorTextNormal;
        }

        @Bindable
        public int getStyleIndicatorVisibility() {
            return tabType == TabType.STYLE ? View.VISIBLE : View.GONE;
        }

        public void onBackClick(View view) {
            getActivity().finish();
        }

        /**
         * Notifies only on a real change, so repeated layout passes that report the same height do
         * not rebind.
         */
        public void setKeyboardHeight(int keyboardHeight) {
            if (this.keyboardHeight != keyboardHeight) {
                this.keyboardHeight = keyboardHeight;
                notifyPropertyChanged(BR.keyboardHeight);
            }
        }

        /**
         * Ignored without a pic. Writes the flag into the pic and notifies raw id 22, the same id
         * that text edits and color picks notify, plus raw id 124.
         */
        public void onBorderToggled(CompoundButton view, boolean isOn) {
            if (selectedPic != null) {
                selectedPic.setBorder(isOn);
                notifyPropertyChanged(22);
                notifyPropertyChanged(124);
            }
        }

        /**
         * Clearing goes through the edit text, so the TextWatcher added in bindSelectedPic, when
         * present, copies the empty string into the pic.
         */
        public void onClearClick(View view) {
            binding.editText.setText("");
        }
    }

    private ViewModel viewModel;
    private FragmentTextEditBinding binding;
    /**
     * Current selection from the paste board, cast to the text kind; null until the first
     * emission, which is why each pic-reading getter checks it.
     */
    @Nullable private ITextPastePic selectedPic;

    /**
     * Assigned by TextEditFragment_MembersInjector through the text-edit component; these stay
     * null if ComponentManager has no such component when onCreate runs.
     */
    @Inject IPastePicBoard pastePicBoard;
    @Inject ApiService apiService;
    @Inject KeyboardHeightCache keyboardHeightCache;

    /**
     * Window offset and color cursor size, captured after the first layout and used to place the
     * color cursor.
     */
    private int windowX;
    private int windowY;
    private int viewWidth;
    private int viewHeight;

    /**
     * Kept so onDestroy can unregister the same listener instance from the root view's observer.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Last color picked on either bar; both bars write it, so getBackgroundDrawable shows
     * whichever was used most recently.
     */
    private int colorValue;
    private boolean hasSelection;
    private JalvitiaRecyclerViewAdapter hotTextAdapter;
    /**
     * Raw cursor position reported by a color bar, turned into cursor view offsets by getCursorX
     * and getCursorY.
     */
    private int touchX;
    private int touchY;

    /**
     * Injection has to come before new ViewModel(), whose keyboardHeight initializer dereferences
     * keyboardHeightCache. The hot text adapter is built here and maps item_smear_hot_text to raw
     * binding variable id 129.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextEditComponent textEditComponent = ComponentManager.getInstance().getTextEditComponent();
        if (textEditComponent != null) {
            textEditComponent.inject(this);
        }

        viewModel = new ViewModel();

        hotTextAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(getActivity()))
                .addType(R.layout.item_smear_hot_text, 129).build();
    }

    /**
     * Removes the keyboard listener added in initContent from the root view's observer before the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        binding.getRoot().getViewTreeObserver().
                removeGlobalOnLayoutListener(keyboardListener);

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Measures once, after the first layout: the listener unregisters itself on its first
        // call, then records the fragment view's position in the window and the color cursor's
        // size, both used to centre the cursor.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int location[] = new int[2];
                view.getLocationInWindow(location);

                windowX = location[0];
                windowY = location[1];

                viewWidth = binding.colorCursor.getWidth();
                viewHeight = binding.colorCursor.getHeight();
            }
        });
    }

    /**
     * Needs an activity and a focused view; if either is missing nothing happens. Showing passes
     * the focused view to showSoftInput, and hiding passes its window token to
     * hideSoftInputFromWindow.
     */
    private void toggleKeyboard(boolean toggled) {
        Activity activity = getActivity();
        if (activity != null) {
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) activity.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                if (toggled) {
                    inputManager.showSoftInput(view, 0);
                } else {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * Runs on each selection emission. After notifying the bindings it appends the pic's text to
     * the edit field and registers a TextWatcher that writes every later change back into the pic.
     */
    private void bindSelectedPic() {
        // Refresh every binding that depends on the selected pic
        viewModel.notifyPropertyChanged(150);
        viewModel.notifyPropertyChanged(BR.borderIcon);
        viewModel.notifyPropertyChanged(BR.borderIcon);
        viewModel.notifyPropertyChanged(21);
        viewModel.notifyPropertyChanged(28);
        viewModel.notifyPropertyChanged(116);
        viewModel.notifyPropertyChanged(124);
        viewModel.notifyPropertyChanged(22);
        viewModel.notifyPropertyChanged(164);
        viewModel.notifyPropertyChanged(130);
        viewModel.notifyPropertyChanged(157);

        // Without a pic the edit field is left as it is and no watcher is added.
        if (selectedPic != null) {
            binding.editText.append(selectedPic.getText());
            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // selectedPic is read at call time, so the text goes into whichever pic is
                    // selected when the edit happens.
                    selectedPic.setText(s.toString());
                    viewModel.notifyPropertyChanged(22);
                }
            });
        }
    }

    /**
     * Requests hot texts on an io thread and handles them on the main thread, registering the
     * subscription through addSubscription. A response whose getRt() is false becomes an
     * IllegalStateException carrying the server message; RxJava routes an exception thrown in
     * onNext to the error action, which logs it.
     */
    private void loadHotTexts() {
        addSubscription(apiService.createService(ITextService.class).getHotTextResponse().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<HotTextResponse>() {
                    @Override
                    public void call(HotTextResponse texts) {
                if (!texts.getRt()) {
                    throw new IllegalStateException(texts.getMessage());
                }

                List<HotTextViewModel> viewModels = new ArrayList<>();
                // Each text becomes a HotTextViewModel that reports taps back to onHotTextClick,
                // and the whole list goes to the adapter in one setItems call.
                for (String text : texts.getTexts()) {
                    viewModels.add(new HotTextViewModel(text, TextEditFragment.this));
                }

                hotTextAdapter.setItems(viewModels);

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.t("TextEditFragment").
                        e(throwable, "Get hot text.");
            }
        }));

    }

    /**
     * Clears and then appends, so the field ends up holding exactly the tapped text; both edits
     * pass through the TextWatcher, which leaves the final text in the selected pic when one is
     * bound.
     */
    @Override
    public void onHotTextClick(String text) {
        binding.editText.setText("");
        binding.editText.append(text);
    }

    /**
     * Inflates and attaches the layout, wires both color bars, the hot text list and the keyboard
     * listener, then subscribes to the selection and starts the hot text request. The selection
     * subscription comes after inflation because bindSelectedPic writes into binding.editText.
     */
    @Override protected void initContent(LayoutInflater inflater, ViewGroup container,
                                         Bundle savedInstanceState) {
        binding = FragmentTextEditBinding.inflate(inflater, container, true);

        binding.setViewModel(viewModel);

        binding.bgColorBar.setColors(ColorBarUtil.getColors());
        // Both bars report cursor moves to this fragment through IColorCursorPositionCallback.
        binding.bgColorBar.setPositionCallback(this);
        binding.bgColorBar.setColorCallback(new ColorBar.IColorCallback() {
            @Override
            public void onColorChanged(int color) {
                // Background bar: updates the shared colorValue and the background and border
                // bindings, then stores the color as the pic's background.
                colorValue = color;
                viewModel.notifyPropertyChanged(85);
                viewModel.notifyPropertyChanged(150);
                viewModel.notifyPropertyChanged(BR.borderIcon);
                viewModel.notifyPropertyChanged(164);
                viewModel.notifyPropertyChanged(130);
                viewModel.notifyPropertyChanged(157);

                if (selectedPic != null) {
                    selectedPic.setBackgroundColor(color);
                    viewModel.notifyPropertyChanged(22);
                }
            }
        });

        // The txtColorBar offers no transparent color.
        binding.txtColorBar.setColors(ColorBarUtil.getColorsWithoutTransparent());
        binding.txtColorBar.setPositionCallback(this);
        binding.txtColorBar.setColorCallback(new ColorBar.IColorCallback() {
            @Override
            public void onColorChanged(int color) {
                // Text bar: updates colorValue and the text-color bindings, then stores the picked
                // color on the pic with setStrokeColor.
                colorValue = color;
                viewModel.notifyPropertyChanged(85);
                viewModel.notifyPropertyChanged(21);
                viewModel.notifyPropertyChanged(28);
                viewModel.notifyPropertyChanged(116);

                if (selectedPic != null) {
                    selectedPic.setStrokeColor(color);
                    viewModel.notifyPropertyChanged(22);
                }
            }
        });

        binding.hotTextList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.hotTextList.setAdapter(hotTextAdapter);
        binding.hotTextList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                // Adds bottom spacing only under the last item, reusing the hot_text_margin_top
                // dimension.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = getResources().getDimensionPixelOffset(R.dimen.hot_text_margin_top);
                }
            }
        });

        // On a shown event the measured height is set before the keyboard is marked visible, so
        // the height binding is current when the keyboard tab gets selected.
        keyboardListener = new SizeUtil.KeyboardListener(keyboardHeightCache, binding.getRoot(),
                new SizeUtil.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardShown(int orientation, int height) {
                viewModel.setKeyboardHeight(height);
                viewModel.setKeyboardVisible(true);
            }

            @Override
            public void onKeyboardHidden(int orientation) {
                viewModel.setKeyboardVisible(false);
            }

            });
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        // Each emission replaces selectedPic and rebinds; errors are only logged, so selectedPic
        // keeps its previous value.
        addSubscription(pastePicBoard.observeSelection().subscribe(new Action1<IPastePic>() {
            @Override
            public void call(IPastePic pic) {
            selectedPic = (ITextPastePic) pic;
                bindSelectedPic();
            }

        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable, "Get selected TextPastePic.");
            }
        }));

        loadHotTexts();
    }

    /**
     * Called by either color bar during a drag: sets hasSelection, stores the touch point and
     * notifies four raw binding ids.
     */
    @Override
    public void onCursorPositionChanged(JalvitiaPoint point) {
        hasSelection = true;
        touchX = point.getX();
        touchY = point.getY();
        viewModel.notifyPropertyChanged(85);
        viewModel.notifyPropertyChanged(125);
        viewModel.notifyPropertyChanged(84);
        viewModel.notifyPropertyChanged(134);
    }

    /**
     * Clearing hasSelection makes getColorBarVisibility return INVISIBLE once raw id 134 is
     * notified.
     */
    @Override
    public void onCursorDragEnd() {
        hasSelection = false;
        viewModel.notifyPropertyChanged(134);
    }
}
