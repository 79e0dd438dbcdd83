/*
 * Second step of face editing: it hosts a FaceFragment in content_frame and forwards face
 * selections, plus the previous and finish clicks, to a host-supplied Callback. initContent
 * inflates the layout and reuses a FaceFragment the child manager already holds, or creates one.
 * It then wires that fragment's selection callback and records it as the only entry of
 * childFragments. onViewCreated requires the callback, then shows the FaceFragment through
 * switchFragment. setCallback must therefore run before the view is created.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情裁剪中选择表情的 Fragment
 */
public class EditFaceStepTwoFragment extends UmengBaseFragment {
    private Callback callback;
    private FaceFragment faceFragment;
    private List<Fragment> childFragments = new ArrayList<>();

    @OnClick(R.id.previous)
    void clickPrevious() {
        // Unlike clickFinish, this tolerates a missing callback and does nothing then.
        if (callback != null) {
            callback.previous();
        }
    }

    @OnClick(R.id.finish)
    void clickFinish() {
        callback.onFinishClicked();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (callback == null) {
            throw new RuntimeException("Must set callback");
        }

        switchFragment(faceFragment);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_edit_face_step_2, container);

        // A FaceFragment restored by the child manager is reused so that a second one is not
        // added. getFragments can return null, and if several match, the last one wins.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof FaceFragment) {
                    faceFragment = (FaceFragment) fragment;
                }
            }
        }

        if (faceFragment == null) {
            faceFragment = new FaceFragment();
        }

        // The callback is set on both reused and new instances, so selections always reach this
        // fragment.
        faceFragment.setCallback(new FaceFragment.Callback() {
            @Override
            public void onFaceSelected(int position) {
                // callback is read at call time, so a later setCallback is what the selection
                // reaches.
                callback.onFaceSelected(position);
            }
        });

        // Clearing first keeps repeated initContent calls from listing the same child twice.
        childFragments.clear();
        childFragments.add(faceFragment);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Makes target the only visible child in one transaction: it is shown if already added,
     * otherwise added to content_frame, and every other added child in childFragments is hidden.
     * With the single FaceFragment listed, the loop hides nothing.
     */
    private void switchFragment(Fragment target) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        if (target.isAdded()) {
            // Show the target if it has been added.
            transaction.show(target);
        } else {
            // Add the target if it has NOT been added.
            transaction.add(R.id.content_frame, target);
        }

        for (Fragment fragment : childFragments) {
            if (fragment == target) {
                continue;
            }

            if (fragment.isAdded()) {
                // Hide the fragment if it has been added and is NOT the target
                transaction.hide(fragment);
            }
        }

        // commit schedules the transaction rather than running it immediately.
        transaction.commit();
    }

    /**
     * 选择表情页的回调。
     * 点击前一步、完成按钮和选中表情时，会触发相应的回调。
     */
    public interface Callback {
        /**
         * 当选中某一个表情时
         *
         * @param faceId 选中的表情
         */
        void onFaceSelected(int faceId);

        /**
         * 当点击完成按钮时
         */
        void onFinishClicked();

        /**
         * 当点击前一步按钮时
         */
        void previous();
    }
}
