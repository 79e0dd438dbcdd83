package com.torbelor.psmaster.doutu;

import rx.functions.Action1;

class TextEmotionPresenter$3 implements Action1<WebFile> {
    TextEmotionPresenter presenter;

    @Override
    public void call(WebFile webFile) {
        // Updates that don't match a tracked font are ignored.
        FontWithImage fontWithImage = presenter.fontImages.get(webFile.getId());
        if (fontWithImage != null) {
            Font font = fontWithImage.getFont();

            Long cs = webFile.getCurrentSize();
            Long ts = webFile.getTotalSize();

            // A missing size becomes -1.
            long currentSize = cs != null ? cs : -1;
            long totalSize = ts != null ? ts : -1;

            font.setDownloadedSize(currentSize);
            font.setTotalSize(totalSize);
            // Status changes only when both sizes are positive. For example, 500 of 1000 means
            // DOWNLOADING, and 1000 of 1000 means DOWNLOADED.
            if (currentSize > 0 && totalSize > 0) {
                if (currentSize < totalSize) {
                    font.setStatus(Font.Status.DOWNLOADING);
                } else {
                    font.setStatus(Font.Status.DOWNLOADED);
                }
            }

            presenter.view.showEmotion(fontWithImage);
        }
    }
}
