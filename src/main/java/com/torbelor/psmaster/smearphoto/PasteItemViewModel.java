/*
 * Row model for one pasteable image that tracks its download state and reports clicks to a
 * callback. setProgress moves it to DOWNLOADING and setDownloadedFile to DOWNLOADED. A click
 * before any download asks for selection; a click after download hands back the file.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.psmaster.R;

import java.io.File;

public class PasteItemViewModel extends BaseJalvitiaListItem {
    public interface IPasteItemCallback {
        void onItemSelected(PasteItem item);
        void onItemDownloaded(PasteItem item, File downloadedFile);
    }

    public enum PasteItemStatus {
        NOT_DOWNLOAD,
        DOWNLOADING,
        DOWNLOADED
    }

    private final IPasteItemCallback callback;
    private PasteItemStatus status = PasteItemStatus.NOT_DOWNLOAD;
    private float progress;
    private final PasteItem item;
    private File downloadedFile;

    public PasteItemViewModel(PasteItem item, IPasteItemCallback callback) {
        this.item = item;
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        return R.layout.item_paste_image_item;
    }

    /**
     * Clicks while DOWNLOADING fall through the switch and do nothing.
     */
    public void onClick(View view) {
        switch (status) {
            case NOT_DOWNLOAD:
                callback.onItemSelected(item);
                break;

            case DOWNLOADED:
                callback.onItemDownloaded(item, downloadedFile);
                break;
        }
    }

    @Bindable
    public int getProgressVisibility() {
        return status == PasteItemStatus.DOWNLOADING ? View.VISIBLE : View.GONE;
    }

    @Bindable
    public int getProgressPercent() {
        // Progress is a 0 to 1 fraction, e.g. 0.456 becomes 45 after truncation, matching the
        // maximum of 100 from getMaxProgress.
        return (int)(progress * 100.0F);
    }

    public Uri getImageUri() {
        return Uri.parse(item.getImageUrl());
    }

    public int getMaxProgress() {
        return 100;
    }

    /**
     * Each progress update notifies the percent id; the status id is notified only when this is
     * the first update.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        setStatus(PasteItemStatus.DOWNLOADING);
        notifyPropertyChanged(90);
    }

    public void setDownloadedFile(File downloadedFile) {
        this.downloadedFile = downloadedFile;
        setStatus(PasteItemStatus.DOWNLOADED);
    }

    /**
     * Notifies only on an actual change, so repeated progress calls do not re-notify the status
     * id.
     */
    private void setStatus(PasteItemStatus status) {
        if(this.status != status) {
            this.status = status;
            notifyPropertyChanged(165);
        }
    }

}
