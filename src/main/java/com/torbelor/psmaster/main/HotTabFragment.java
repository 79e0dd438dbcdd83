/*
 * Fragment for the hot tab that only inflates its layout into the container the base class
 * supplies; it holds no state or behaviour of its own.
 */
package com.torbelor.psmaster.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;

public class HotTabFragment extends BaseFragment {
    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_hot_tab, container, true);
    }
}
