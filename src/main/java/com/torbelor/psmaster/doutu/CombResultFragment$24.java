package com.torbelor.psmaster.doutu;

import android.view.View;

/**
 * Hides the whole ad frame. fragment must be set before any click.
 */
class CombResultFragment$24 implements View.OnClickListener {
    CombResultFragment fragment;

    @Override
    public void onClick(View v) {
        fragment.adFrame.setVisibility(View.GONE);
    }
}
