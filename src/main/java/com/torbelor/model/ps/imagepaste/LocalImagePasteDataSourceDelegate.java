/*
 * Wraps another IImagePasteDataSource and adds a leading section built from recently stored local
 * images. getPasteSections zips the wrapped source's sections with items mapped from
 * LocalPasteImageManager.queryRecentImages, turning each local file into a PasteItem with file
 * URIs and placeholder fields. Click posting passes straight through to the wrapped source. Two
 * nested functions are also declared here: one prepends a recent-local PasteClass, and one wraps
 * items in a PasteClassPage.
 */
package com.torbelor.model.ps.imagepaste;

import android.app.Application;
import android.net.Uri;

import com.facebook.common.util.UriUtil;
import com.torbelor.model.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class LocalImagePasteDataSourceDelegate implements IImagePasteDataSource {
    private final IImagePasteDataSource dataSource;
    final Application application;
    private final LocalPasteImageManager pasteImageManager;

    public LocalImagePasteDataSourceDelegate(IImagePasteDataSource dataSource, Application application,
                                             LocalPasteImageManager pasteImageManager) {
        this.dataSource = dataSource;
        this.application = application;
        this.pasteImageManager = pasteImageManager;
    }

    /**
     * Each local image becomes an item whose image URL and preview URL are both the file URI of
     * its file, with id -1 and empty title, label, color and border color. An empty query result
     * gives an empty list.
     */
    private Observable<List<PasteItem>> loadLocalPasteItems() {
        return pasteImageManager.queryRecentImages()
                .map(new Func1<List<LocalPasteImage>, List<PasteItem>>() {
                    @Override
                    public List<PasteItem> call(List<LocalPasteImage> localPasteImages) {
                        List<PasteItem> pasteItems = new ArrayList<>();
                        for (LocalPasteImage localPasteImage : localPasteImages) {
                            Uri uri = Uri.fromFile(localPasteImage.getFile());
                            pasteItems.add(new AutoValue_PasteItem(
                                    uri.toString(),
                                    uri.toString(),
                                    -1,
                                    "",
                                    "",
                                    "",
                                    ""));
                        }
                        return pasteItems;
                    }
                });
    }

    /**
     * Forwards the count unchanged; clicks get no local handling.
     */
    @Override
    public void postPasteClick(long clickCount) {
        dataSource.postPasteClick(clickCount);
    }

    /**
     * zipWith pairs emissions one to one, so the result emits once per pair and completes when
     * either source completes. If the local query emits nothing, no sections are emitted.
     */
    @Override
    public Observable<List<PasteSection>> getPasteSections() {
        // Puts a section with the locally stored images in front of the delegated sections.
        return dataSource.getPasteSections()
                .zipWith(loadLocalPasteItems(),
                        new Func2<List<PasteSection>, List<PasteItem>, List<PasteSection>>() {
                            @Override
                            public List<PasteSection> call(List<PasteSection> pasteSections,
                                                           List<PasteItem> pasteItems) {
                                // The local section uses id -1, like its items, a localized title,
                                // and resource URIs for the normal and selected icons. It goes in
                                // at index 0 of the wrapped source's list, so that list must
                                // support add.
                                pasteSections.add(0, new AutoValue_PasteSection(
                                        -1,
                                        application.getString(R.string.local),
                                        UriUtil.getUriForResourceId(R.drawable.icon_local_normal).toString(),
                                        UriUtil.getUriForResourceId(R.drawable.icon_local_selected).toString(),
                                        pasteItems));
                                return pasteSections;
                            }
                        });
    }

    /**
     * Inserts a PasteClass with id -1 and the recent-local title at the front of the given list
     * and returns that same list. delegate must be set before call, because it supplies the
     * Application used for the string lookup.
     */
    static class PrependRecentLocalClass implements Func1<List<PasteClass>, List<PasteClass>> {
        LocalImagePasteDataSourceDelegate delegate;

        @Override
        public List<PasteClass> call(List<PasteClass> pasteClasses) {
            pasteClasses.add(0, PasteClass.create(-1, delegate.application.getString(R.string.recent_local_selected)));

            return pasteClasses;
        }
    }

    /**
     * Turns a list of paste items into a PasteClassPage through PasteClassPage.fromPasteItems.
     */
    static class ItemsToClassPage implements Func1<List<PasteItem>, PasteClassPage> {
        @Override
        public PasteClassPage call(List<PasteItem> pasteItems) {
            return PasteClassPage.fromPasteItems(pasteItems);
        }
    }
}
