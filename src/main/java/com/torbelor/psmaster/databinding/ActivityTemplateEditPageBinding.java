/*
 * Declares the view fields, the inflation entry points and the bindable model for the template
 * edit page layout. The base class holds twenty-one views that a subclass resolves and passes in,
 * plus a TemplateEditPageActivity.ViewModel. The constructor only stores what it is given. The
 * subclass chooses which layout slot each view comes from and does all observing and rebinding.
 * Callers inflate through the static methods and then hand in a model with setViewModel.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateEditPageActivity;
import com.torbelor.psmaster.view.VideoPreviewView;

public abstract class ActivityTemplateEditPageBinding extends ViewDataBinding {

    @NonNull public final FrameLayout adContainer;
    @NonNull public final ImageView btnBack;
    @NonNull public final ImageView btnBack2;
    @NonNull public final TextView btnChooseMusic;
    @NonNull public final TextView btnHome;
    @NonNull public final TextView btnShare;
    @NonNull public final LinearLayout contentView;
    @NonNull public final ImageView dotAdLoading1;
    @NonNull public final ImageView dotAdLoading2;
    @NonNull public final ImageView dotAdLoading3;
    @NonNull public final View generatingAdBg;
    @NonNull public final FrameLayout generatingAdContainer;
    @NonNull public final TextView hintSaved;
    @NonNull public final RecyclerView recyclerHotTexts;
    @NonNull public final LinearLayout hotTextBar;
    @NonNull public final RecyclerView recyclerTemplateItems;
    @NonNull public final FrameLayout itemsContainer;
    @NonNull public final FrameLayout resultView;
    @NonNull public final FrameLayout rootLayout;
    @NonNull public final TextView txtAdGenerating;
    @NonNull public final VideoPreviewView videoPreview;
    /**
     * Assigned by the subclass's setViewModel and read at the start of each binding pass. Writing
     * this field directly bypasses observation and schedules no rebind.
     */
    @Bindable
    protected TemplateEditPageActivity.ViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass needs. The views arrive
     * already cast from the subclass's bindings array and are stored once in final fields, so they
     * cannot be swapped later.
     */
    protected ActivityTemplateEditPageBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, ImageView btnBack, ImageView btnBack2, TextView btnChooseMusic, TextView btnHome, TextView btnShare, LinearLayout contentView, ImageView dotAdLoading1, ImageView dotAdLoading2, ImageView dotAdLoading3, View generatingAdBg, FrameLayout generatingAdContainer, TextView hintSaved, RecyclerView recyclerHotTexts, LinearLayout hotTextBar, RecyclerView recyclerTemplateItems, FrameLayout itemsContainer, FrameLayout resultView, FrameLayout rootLayout, TextView txtAdGenerating, VideoPreviewView videoPreview) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.btnBack2 = btnBack2;
        this.btnChooseMusic = btnChooseMusic;
        this.btnHome = btnHome;
        this.btnShare = btnShare;
        this.contentView = contentView;
        this.dotAdLoading1 = dotAdLoading1;
        this.dotAdLoading2 = dotAdLoading2;
        this.dotAdLoading3 = dotAdLoading3;
        this.generatingAdBg = generatingAdBg;
        this.generatingAdContainer = generatingAdContainer;
        this.hintSaved = hintSaved;
        this.recyclerHotTexts = recyclerHotTexts;
        this.hotTextBar = hotTextBar;
        this.recyclerTemplateItems = recyclerTemplateItems;
        this.itemsContainer = itemsContainer;
        this.resultView = resultView;
        this.rootLayout = rootLayout;
        this.txtAdGenerating = txtAdGenerating;
        this.videoPreview = videoPreview;
    }

    @NonNull
    public static ActivityTemplateEditPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTemplateEditPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_template_edit_page and returns the binding created for that layout.
        // When attachToRoot is false, root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_template_edit_page, root, attachToRoot, bindingComponent);
    }

    /**
     * Implementations observe the given model, accept null, and schedule a rebind rather than
     * updating views at once.
     */
    public abstract void setViewModel(@Nullable TemplateEditPageActivity.ViewModel viewModel);
}
