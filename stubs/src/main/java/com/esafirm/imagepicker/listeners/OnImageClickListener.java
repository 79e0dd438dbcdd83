// Stand-in for the image picker library's com.esafirm.imagepicker.listeners.OnImageClickListener
// (not served; the in-tree CameraImagePickerAdapter and the app's MyProductAdapter use it): a tap
// on the item at an adapter position.
package com.esafirm.imagepicker.listeners;

import android.view.View;

public interface OnImageClickListener {
    void onImageClick(View view, int position);
}
