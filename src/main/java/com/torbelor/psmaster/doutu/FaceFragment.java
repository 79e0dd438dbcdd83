/*
 * Shows a fixed grid of sticker faces and passes the chosen one to an outside listener. Each
 * drawable id in FACES becomes a FaceVm whose callback is this fragment, so a tap goes from the
 * FaceVm to onFaceSelected here and from there to the Callback set through setCallback. The grid
 * is built in onViewCreated, after initContent has inflated the recycler view into the content
 * area.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情裁剪中可选的表情贴纸：网格中每格一个表情，点中后把它的图片资源 id 交给 Callback。
 */
public class FaceFragment extends UmengBaseFragment implements FaceVm.Callback {
    /**
     * The stickers offered, as drawable ids. Each id is both the picture of its cell and the face
     * handed to the callback.
     */
    private static final int[] FACES = {
            R.drawable.doutu_face_1, R.drawable.doutu_face_2, R.drawable.doutu_face_3,
            R.drawable.doutu_face_4, R.drawable.doutu_face_5, R.drawable.doutu_face_6,
            R.drawable.doutu_face_7, R.drawable.doutu_face_8
    };
    /**
     * Four cells per row, so the eight faces fill two rows.
     */
    private static final int SPAN_COUNT = 4;
    /**
     * BR id of the item layout's viewModel variable.
     */
    private static final int VIEW_MODEL_VARIABLE = 129;

    private Callback callback;

    public interface Callback {
        /**
         * @param faceId 选中表情的图片资源 id
         */
        void onFaceSelected(int faceId);
    }

    /**
     * Replaces any earlier listener; only the latest one receives later taps.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFaceSelected(int faceId) {
        // Taps are dropped while no callback is set.
        if (callback != null) {
            callback.onFaceSelected(faceId);
        }
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_recycler_view, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One view model per face, in FACES order. Each reports to this fragment rather than
        // straight to the outside callback, so the callback can change without rebuilding the
        // list.
        List<FaceVm> faces = new ArrayList<>();
        for (int face : FACES) {
            FaceVm faceVm = new FaceVm(face);
            faceVm.setCallback(this);
            faces.add(faceVm);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // context is the host set in onAttach, so the grid can be built only while the fragment is
        // attached.
        recyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Every item has the same type and uses item_face, with its FaceVm bound to the viewModel
        // variable.
        recyclerView.setAdapter(new JalvitiaRecyclerViewAdapter.Builder(faces,
                LayoutInflater.from(context))
                .addType(R.id.vm_face, R.layout.item_face, VIEW_MODEL_VARIABLE)
                .build());
    }
}
