/*
 * Item adapter for hot texts that turns each string into a HotTextViewModel. It is created through
 * injection with the click listener that HotTextViewModule supplies.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.hottext.HotTextContract;

import javax.inject.Inject;

/**
 * Wraps each hot text in a HotTextViewModel whose clicks go to the hosting screen's listener.
 */
public class HotTextJalvitiaItemAdapter implements IJalvitiaListItemAdapter<String, HotTextContract.Presenter> {
    private final HotTextViewModel.ITextClickListener clickListener;

    @Inject
    public HotTextJalvitiaItemAdapter(HotTextViewModel.ITextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public IJalvitiaListItem createItem(String item, HotTextContract.Presenter presenter) {
        // Each item gets a new view model, and all of them share the one injected listener.
        return new HotTextViewModel(item, clickListener);
    }
}
