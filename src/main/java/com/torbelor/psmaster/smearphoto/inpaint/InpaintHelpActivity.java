/*
 * Shows the inpaint help screen from its layout and closes it when the close control is clicked;
 * it reads no bundle values and holds no resources.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;

public class InpaintHelpActivity extends BaseNoFragmentActivity {
    @Override
    protected void initBundle(Bundle bundle) {

    }

    @Override
    protected void initFeatures() {

    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_inpaint_help, parent);
    }

    @Override
    protected void releaseResources() {

    }

    @OnClick(R.id.close)
    void close() {
        finish();
    }
}
