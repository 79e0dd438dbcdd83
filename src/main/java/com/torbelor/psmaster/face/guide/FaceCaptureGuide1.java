/*
 * Fragment that shows one fixed guide layout, inflated straight into the given container; the
 * two-argument inflate attaches it there, so its return value goes unused.
 */
package com.torbelor.psmaster.face.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;

public class FaceCaptureGuide1 extends BaseFragment {
    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_face_capture_guide_1, container);
    }
}
