/*
 * Fragment that lists text hot lines in a vertical RecyclerView and reports the one that is
 * tapped. Callers pass strings to addHotLines, which wraps each in a HotLineViewModel whose click
 * callback is this fragment. onTextClick then forwards the text to the Callback set with
 * setCallback. Lines added before the view exists collect in items and reach the adapter when
 * onViewCreated builds it.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class HotLineFragment extends UmengBaseFragment implements HotLineViewModel.Callback{
    /**
     * Backing list for the adapter; each addHotLines call appends to it, and nothing here clears
     * it.
     */
    private List<IJalvitiaListItem> items = new ArrayList<>();
    private JalvitiaRecyclerViewAdapter adapter;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    private Callback callback;

    /**
     * Hands the adapter the whole list and redraws every row; the adapter must already be built.
     */
    private void refreshAdapter() {
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTextClick(String text) {
        // A tap is dropped when no callback has been set.
        if (callback != null) {
            callback.onHotLineSelected(text);
        }
    }

    public interface Callback {
        void onHotLineSelected(String content);
    }

    public void addHotLines(List<String> highlights) {
        for (String text : highlights) {
            HotLineViewModel hotLine = new HotLineViewModel(text);
            hotLine.setCallback(this);
            items.add(hotLine);
        }

        // Before onViewCreated the adapter is null, so new items wait in the list until the
        // refresh at the end of onViewCreated shows them.
        if (adapter != null) {
            refreshAdapter();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Maps the R.id.vm_hot_line view type returned by HotLineViewModel to the hot-line item
        // layout.
        this.adapter = new JalvitiaRecyclerViewAdapter.Builder(this.items,
                LayoutInflater.from(context))
                .addType(R.id.vm_hot_line,
                        R.layout.item_text_emotion_hot_line,
                        19)
                .build();
        this.recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 7dp above the first row and 7dp below the last; with a single item, both
                // apply to that row.
                int position = parent.getChildAdapterPosition(view);

                if (position == 0) { // First Item
                    outRect.top = DisplayUtil.dpToPx(7, context);
                }

                if (position == items.size() - 1) {// Last Item
                    outRect.bottom = DisplayUtil.dpToPx(7, context);
                }
            }
        });
        // Shows any hot lines that were added before the view was created.
        this.refreshAdapter();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_recycler_view, container);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
