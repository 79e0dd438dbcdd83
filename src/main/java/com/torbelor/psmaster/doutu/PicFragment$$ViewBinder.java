/*
 * Looks up the pull-refresh layout, recycler view and progress bar by id in the given source and
 * casts each into the matching PicFragment field. unbind sets those same three fields to null.
 * Each lookup is required, so a layout lacking any of these ids makes the bind fail.
 */
package com.torbelor.psmaster.doutu;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class PicFragment$$ViewBinder<T extends PicFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        target.pullRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.pull_refresh, "field 'pullRefreshLayout'"), R.id.pull_refresh, "field 'pullRefreshLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target)
    {
        target.pullRefreshLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
