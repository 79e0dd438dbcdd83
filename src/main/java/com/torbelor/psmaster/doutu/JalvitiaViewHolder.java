/*
 * RecyclerView holder that keeps a data-binding object so the adapter can set variables on it,
 * using the binding's root view as the item view.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

class JalvitiaViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public JalvitiaViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
