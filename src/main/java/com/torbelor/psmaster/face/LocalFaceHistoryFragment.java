/*
 * Shows saved faces in a four-column grid with cancel, edit and delete buttons. In onViewCreated
 * the presenter and button view models are injected, bound into the data-binding layout, and
 * handed to the presenter before it starts. The presenter then pushes items through showItems and
 * a chosen file through openFile, which forwards it to the host's IReturnResult. Item size comes
 * from the measured grid width, which is set before the adapter is attached.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.model.template.LocalFaceHistoryContract;
import com.torbelor.model.template.LocalFaceHistoryItemViewModel;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.FragmentLocalFaceHistoryBinding;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * 本地历史头像列表视图
 */
public class LocalFaceHistoryFragment extends BaseFragment implements LocalFaceHistoryContract.View {
    /**
     * Injected in onViewCreated, not onCreate, so it is null until the view exists.
     */
    @Inject LocalFaceHistoryContract.Presenter presenter;
    @Inject LocalFaceHistoryBtnCancelViewModel cancelViewModel;
    @Inject LocalFaceHistoryBtnEditViewModel editViewModel;
    @Inject LocalFaceHistoryBtnDeleteViewModel deleteViewModel;

    private FragmentLocalFaceHistoryBinding binding;
    private JalvitiaRecyclerViewAdapter adapter;
    /**
     * Set in onAttach only when the host implements IReturnResult; otherwise selections are
     * dropped.
     */
    private IReturnResult returnResultListener;

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup wrapperLayout, Bundle savedInstanceState) {
        // Built here but attached to the RecyclerView only after the first layout.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(LocalFaceHistoryItemViewModel.layoutId, R.layout.item_face_history_item, 129)
                .build();
        // attachToRoot is true, so the binding's root goes straight into wrapperLayout.
        binding = FragmentLocalFaceHistoryBinding.inflate(inflater, wrapperLayout, true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof IReturnResult) {
            this.returnResultListener = ((IReturnResult) context);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LocalFaceHistoryActivity creates this component in its onCreate, before the fragment's
        // view exists.
        ComponentManager.getInstance().getLocalFaceHistoryComponent().inject(this);
        binding.setCancelViewModel(cancelViewModel);
        binding.setEditViewModel(editViewModel);
        binding.setDeleteViewModel(deleteViewModel);

        // Four columns; the spacing decoration and the item width below both assume this count.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        binding.recyclerView.setLayoutManager(layoutManager);

        // 设置 RecyclerView 上下间距
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first row (positions 0 to 3) gets top padding, and the last row gets the
                // same value as bottom padding. The last row starts at (ceil(itemCount / 4) - 1) *
                // 4: for 10 items that is (2 + 1 - 1) * 4 = 8, so positions 8 and 9 get it. With 4
                // or fewer items the first branch always wins.
                int index = parent.getChildAdapterPosition(view);
                if(index < 4) {
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.history_face_top_padding);
                } else {
                    int itemCount = parent.getAdapter().getItemCount();
                    if(index >= (itemCount / 4 + (itemCount % 4 > 0 ? 1 : 0) - 1) * 4) {
                        int i = getResources().getDimensionPixelOffset(R.dimen.history_face_top_padding);
                        outRect.bottom = i;
                    }
                }
            }
        });

        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 设置宽度均为 RecyclerView 的四分之一
                LocalFaceHistoryItemViewModel.itemWidth = LocalFaceHistoryItemViewModel.itemHeight = binding.recyclerView.getWidth() / 4;

                // 要在计算 LocalFaceHistoryItemViewModel 尺寸之后再设置 Adapter
                binding.recyclerView.setAdapter(adapter);
            }
        });

        // showItems can run before the adapter is attached; the items wait in the adapter and
        // appear once it is set.
        presenter.attachView(this);
        presenter.bindCancelButton(cancelViewModel);
        presenter.bindDeleteButton(deleteViewModel);
        presenter.bindEditButton(editViewModel);
        presenter.start();
    }

    @Override
    public void showItems(List<? extends IJalvitiaListItem> items) {
        // notifyDataSetChanged redraws every cell after each replacement.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void openFile(File file) {
        if(returnResultListener != null) {
            returnResultListener.onFaceSelected(file);
        }
    }

    @Override
    public void cancel() {
        getActivity().finish();
    }

    /**
     * Implemented by the hosting activity and picked up in onAttach.
     */
    public interface IReturnResult {
        /**
         * 当用户点选某一个历史头像时
         */
        void onFaceSelected(File file);
    }
}
