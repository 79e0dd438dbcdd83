/*
 * Backs a six-slot picker of animation styles for data binding: slot i shows items[i], and items
 * may be null or shorter than six. The icon and visibility getters are not @Bindable because items
 * never changes. The selected-marker getters are @Bindable, and setSelected() notifies all six so
 * both the old and the new marker refresh. Taps are passed to the listener; the selection itself
 * changes only through setSelected().
 */
package com.torbelor.psmaster.doutu;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

public class AnimateTextPageViewModel extends BaseObservable {
    private final AnimateTextEnum[] items;
    private AnimateTextEnum selected;
    private final OnAnimateTextChangeListener changeListener;

    public AnimateTextPageViewModel(AnimateTextEnum[] items, OnAnimateTextChangeListener changeListener) {
        this.items = items;
        this.changeListener = changeListener;
    }

    /**
     * Empty slots get a transparent colour resource in place of an icon.
     */
    private int iconAt(int i) {
        int icon = R.color.transparent;
        if (hasItem(i)) {
            icon = items[i].getIcon();
        }

        return icon;
    }

    private boolean hasItem(int i) {
        return items != null && items.length > i;
    }

    private int visibilityAt(int i) {
        // INVISIBLE rather than GONE keeps empty slots' space in the layout.
        return hasItem(i) ? View.VISIBLE : View.INVISIBLE;
    }

    private int selectedVisibilityAt(int i) {
        // Compares by identity; a null selection hides every marker.
        return hasItem(i) && items[i] == selected ? View.VISIBLE : View.INVISIBLE;
    }

    public void onItemClick(int i) {
        // Taps on empty slots are ignored, and a tap does not change the selection here.
        if (hasItem(i)) {
            changeListener.onAnimateTextSelected(items[i]);
        }
    }

    // view model attribute
    public int getIcon0() {
        return iconAt(0);
    }

    public int getVisibility0() {
        return visibilityAt(0);
    }

    public int getIcon1() {
        return iconAt(1);
    }

    public int getVisibility1() {
        return visibilityAt(1);
    }

    public int getIcon2() {
        return iconAt(2);
    }

    public int getVisibility2() {
        return visibilityAt(2);
    }

    public int getIcon3() {
        return iconAt(3);
    }

    public int getVisibility3() {
        return visibilityAt(3);
    }

    public int getIcon4() {
        return iconAt(4);
    }

    public int getVisibility4() {
        return visibilityAt(4);
    }

    public int getIcon5() {
        return iconAt(5);
    }

    public int getVisibility5() {
        return visibilityAt(5);
    }

    @Bindable
    public int getSelectedVisibility0() {
        return selectedVisibilityAt(0);
    }

    @Bindable
    public int getSelectedVisibility1() {
        return selectedVisibilityAt(1);
    }

    @Bindable
    public int getSelectedVisibility2() {
        return selectedVisibilityAt(2);
    }

    @Bindable
    public int getSelectedVisibility3() {
        return selectedVisibilityAt(3);
    }

    @Bindable
    public int getSelectedVisibility4() {
        return selectedVisibilityAt(4);
    }

    @Bindable
    public int getSelectedVisibility5() {
        return selectedVisibilityAt(5);
    }

    public void setSelected(AnimateTextEnum selected) {
        this.selected = selected;

        // All six are notified because the previously selected slot is not tracked.
        notifyPropertyChanged(BR.selectedVisibility0);
        notifyPropertyChanged(BR.selectedVisibility1);
        notifyPropertyChanged(BR.selectedVisibility2);
        notifyPropertyChanged(BR.selectedVisibility3);
        notifyPropertyChanged(BR.selectedVisibility4);
        notifyPropertyChanged(BR.selectedVisibility5);
    }

    public interface OnAnimateTextChangeListener {
        void onAnimateTextSelected(AnimateTextEnum animateTextEnum);
    }
}
