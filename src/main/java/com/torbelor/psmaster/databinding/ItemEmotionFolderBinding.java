/*
 * Declares the emotion-folder binding type that exposes one bindable EmotionFolderViewModel field,
 * passing construction straight to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.EmotionFolderViewModel;

public abstract class ItemEmotionFolderBinding extends ViewDataBinding {

    @Bindable
        protected EmotionFolderViewModel mFolderViewModel;
    
        protected ItemEmotionFolderBinding(Object bindingComponent,
                             View root,
                int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
        }
