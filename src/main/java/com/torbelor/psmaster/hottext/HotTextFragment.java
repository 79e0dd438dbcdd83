/*
 * Shows a vertical list of hot texts that the presenter delivers. onCreate injects the presenter
 * and attaches this view, initContent builds the adapter and inflates the layout, and
 * onViewCreated wires the RecyclerView and then starts the presenter. The presenter later pushes
 * items through showHotTexts. onDestroy unsubscribes the presenter before the fragment is torn
 * down.
 */
package com.torbelor.psmaster.hottext;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.hottext.HotTextContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.List;

import javax.inject.Inject;

public class HotTextFragment extends BaseFragment implements HotTextContract.View {
    @Inject
    HotTextContract.Presenter presenter;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private JalvitiaRecyclerViewAdapter adapter;

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // The adapter is built before the layout is inflated, so it already exists when
        // onViewCreated attaches it; item_hot_text is the same view type HotTextViewModel reports.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.layout.item_hot_text, 129)
                .build();

        inflater.inflate(R.layout.fragment_hot_text, container, true);

    }

    @Override
    public void showHotTexts(List<IJalvitiaListItem> texts) {
        // The whole list is replaced and every row refreshed, since no per-item change is
        // computed.
        adapter.setItems(texts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ComponentManager.getInstance()
                .getHotTextComponent()
                .inject(this);

        // Attaching here, before any view exists, means the presenter already holds the fragment
        // when start is called in onViewCreated.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        presenter.start();
    }
}
