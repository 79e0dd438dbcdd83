/*
 * Row contract: each item gives its view type id and binds a JalvitiaViewHolder.
 */
package com.torbelor.psmaster.doutu;

public interface IJalvitiaListItem {
    int getViewType();
    void bind(JalvitiaViewHolder holder);
}
