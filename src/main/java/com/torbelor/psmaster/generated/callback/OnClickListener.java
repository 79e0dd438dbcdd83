/*
 * Turns a View click into a call on Listener that carries a fixed integer id, letting one Listener
 * serve many views and tell them apart.
 */
package com.torbelor.psmaster.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int clickId;

    public OnClickListener(Listener listener, int clickId) {
        this.listener = listener;
        this.clickId = clickId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onViewClicked(clickId, view);
    }

    public interface Listener {
        void onViewClicked(int clickId, android.view.View view);
    }
}
