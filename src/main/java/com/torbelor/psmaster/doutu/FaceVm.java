/*
 * List item for one face id, drawn with the vm_face view type. bind prepares nothing. A click
 * reports the id through the callback when one is set.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import com.torbelor.psmaster.R;

public class FaceVm implements IJalvitiaListItem {
    private int faceId;
    private Callback callback;
    public interface Callback {
        void onFaceSelected(int faceId);
    }

    public FaceVm(int faceId) {
        this.faceId = faceId;
    }

    @Override
    public int getViewType() {
        return R.id.vm_face;
    }

    @Override
    public void bind(JalvitiaViewHolder viewHolder) {

    }

    /**
     * A click that comes before setCallback is dropped without notice.
     */
    public void onClick(View view) {
        if (callback != null) {
            callback.onFaceSelected(faceId);
        }
    }

    public int getFaceId() {
        return faceId;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
