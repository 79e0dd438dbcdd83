/*
 * Base type for adapters whose data can be appended with addData, which LoadMoreAdapterWrapper
 * wraps and delegates to.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;

abstract class LoadMoreBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void addData(T data);
}
