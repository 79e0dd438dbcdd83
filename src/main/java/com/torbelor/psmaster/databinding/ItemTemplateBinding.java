/*
 * Base binding type for a template list item. It exposes four views looked up by id, three
 * TextViews and a VideoPreviewView, and holds the bindable TemplateView.TemplateItem. The
 * implementation passes these views in from its mapped slots and binds only the item's bookmark
 * text.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torbelor.psmaster.template.TemplateView;
import com.torbelor.psmaster.view.VideoPreviewView;

public abstract class ItemTemplateBinding extends ViewDataBinding {
    @NonNull
    public final TextView templateAudio;
    @NonNull
    public final TextView templateDesc;
    @NonNull
    public final TextView templateTitle;
    @NonNull
    public final VideoPreviewView videoView;
    @Bindable
    protected TemplateView.TemplateItem mItem;
    /**
     * Stores the views exactly as it receives them, already cast; the constructor does no lookup
     * of its own.
     */
    protected ItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView templateAudio, TextView templateDesc, TextView templateTitle, VideoPreviewView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.templateAudio = templateAudio;
        this.templateDesc = templateDesc;
        this.templateTitle = templateTitle;
        this.videoView = videoView;
    }

}
