/*
 * View holder that keeps its data binding, whose root view becomes the item view, so the adapter
 * can set binding variables on it.
 */
package com.torbelor.buguabase.ui;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class JalvitiaViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    public JalvitiaViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
