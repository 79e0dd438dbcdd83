/*
 * Pages through a list of image URLs, creating a preview fragment for each position on demand.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged call rebuilds all pages
 * from the current list.
 */
package com.torbelor.psmaster.pbbs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torbelor.psmaster.preview.PreviewItemFragmentBuilder;

import java.util.List;

class PBBSPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds the caller's list reference, so getCount reads the list's current size on each call.
     */
    private List<String> urls;

    PBBSPagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public Fragment getItem(int position) {
        return new PreviewItemFragmentBuilder()
                .setUrl(urls.get(position))
                .build();
    }

    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }
}
