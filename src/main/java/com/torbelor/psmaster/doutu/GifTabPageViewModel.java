/*
 * Backs one six-slot page of the template grid for data binding: numbered getters expose each
 * slot's thumbnail URI, visibility and selection mark. A slot shows a template, shows the add item
 * at index templates.length when hasAddItem is set, or shows nothing. Selection is a global index
 * shared by all pages, and setSelectedIndex notifies the six bindable selection properties so the
 * layout re-reads them. Clicks go out through Listener.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

public class GifTabPageViewModel extends BaseObservable {
    private final MakeModuleRjo.Template[] templates;
    // 当前模板 Fragment 处于 ViewPager 的第几位
    private final int pageOffset;
    private final Listener listener;
    // 表情编号 pageOffset * 6 + indexOfPage 被选中了
    private int selectedIndex = -1;
    private boolean hasAddItem;

    GifTabPageViewModel(MakeModuleRjo.Template[] template, int pageOffset, Listener listener) {
        this.templates = template;
        this.pageOffset = pageOffset;
        this.listener = listener;
    }

    public Uri getThumbUri0() {
        return getThumbUri(0);
    }

    private Uri getThumbUri(int indexOfPage) {
        // A template takes priority; the add item URI uses the res scheme with the drawable's
        // resource id as its path, and empty slots get Uri.EMPTY.
        if (hasTemplate(indexOfPage)) {
            return Uri.parse(templates[indexOfPage].getThumb());
        } else if (isAddItem(indexOfPage)) {
            return new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.add_change)).build();
        } else {
            return Uri.EMPTY;
        }
    }

    public int getThumbVisibility0() {
        return getThumbVisibility(0);
    }

    private int getThumbVisibility(int indexOfPage) {
        // Empty slots are INVISIBLE rather than GONE, so they keep their space in the layout.
        return (hasTemplate(indexOfPage) || isAddItem(indexOfPage))
                ? View.VISIBLE : View.INVISIBLE;
    }

    public Uri getThumbUri1() {
        return getThumbUri(1);
    }

    public int getThumbVisibility1() {
        return getThumbVisibility(1);
    }

    public Uri getThumbUri2() {
        return getThumbUri(2);
    }

    public int getThumbVisibility2() {
        return getThumbVisibility(2);
    }

    public Uri getThumbUri3() {
        return getThumbUri(3);
    }

    public int getThumbVisibility3() {
        return getThumbVisibility(3);
    }

    public Uri getThumbUri4() {
        return getThumbUri(4);
    }

    public int getThumbVisibility4() {
        return getThumbVisibility(4);
    }

    public Uri getThumbUri5() {
        return getThumbUri(5);
    }

    public int getThumbVisibility5() {
        return getThumbVisibility(5);
    }

    @Bindable
    public int getSelectedVisibility0() {
        return getSelectedVisibility(0);
    }

    private int getSelectedVisibility(int indexOfPage) {
        // The mark shows only on a real template whose global index matches: with pageOffset 1,
        // selectedIndex 8 marks slot 2, and the default -1 marks none.
        return (hasTemplate(indexOfPage) && selectedIndex == pageOffset * 6 + indexOfPage)
                ? View.VISIBLE : View.INVISIBLE;
    }

    @Bindable
    public int getSelectedVisibility1() {
        return getSelectedVisibility(1);
    }

    @Bindable
    public int getSelectedVisibility2() {
        return getSelectedVisibility(2);
    }

    @Bindable
    public int getSelectedVisibility3() {
        return getSelectedVisibility(3);
    }

    @Bindable
    public int getSelectedVisibility4() {
        return getSelectedVisibility(4);
    }

    @Bindable
    public int getSelectedVisibility5() {
        return getSelectedVisibility(5);
    }

    /**
     * Clicks on slots past the templates and the add item do nothing.
     */
    public void onItemClick(int indexOfPage) {
        if (hasTemplate(indexOfPage)) {
            listener.onTemplateClick(pageOffset, indexOfPage, templates[indexOfPage]);
        }

        if (isAddItem(indexOfPage)) {
            listener.onAddClick();
        }
    }

    /**
     * The add item sits right after the last template, e.g. slot 4 on a page of four templates.
     */
    private boolean isAddItem(int indexOfPage) {
        return hasAddItem && indexOfPage == templates.length;
    }

    private boolean hasTemplate(int indexOfPage) {
        // A null array counts as having no templates.
        return templates != null && templates.length > indexOfPage;
    }

    void setSelectedIndex(int selectedIndex) {
        // Only the selection getters are @Bindable, so only they are re-read here; thumbnails
        // change only when the fragment builds new models.
        this.selectedIndex = selectedIndex;

        // 生成的绑定属性 ID
        notifyPropertyChanged(BR.selectedVisibility0);
        notifyPropertyChanged(BR.selectedVisibility1);
        notifyPropertyChanged(BR.selectedVisibility2);
        notifyPropertyChanged(BR.selectedVisibility3);
        notifyPropertyChanged(BR.selectedVisibility4);
        notifyPropertyChanged(BR.selectedVisibility5);
    }

    void setHasAddItem(boolean hasAddItem) {
        this.hasAddItem = hasAddItem;
    }

    public interface Listener {
        void onTemplateClick(int pageOffset, int indexOfPage, MakeModuleRjo.Template template);
        void onAddClick();
    }
}
