/*
 * Wraps ShareImpl so that a GIF bound for WeChat Moments is first converted to an MP4 and that
 * copy is shared instead. Every other file share, and every web-page share, is passed straight to
 * ShareImpl unchanged.
 */
package com.torbelor.model.share;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileType;
import com.torbelor.model.util.FFmpegUtil;

import javax.inject.Inject;

/**
 * @Description 分享mp4
 */

public class ShareMp4Impl implements IShare {
    private final ShareImpl shareImpl;
    private final FileManager fileManager;

    @Inject
    public ShareMp4Impl(ShareImpl shareImpl, FileManager fileManager) {
        this.shareImpl = shareImpl;
        this.fileManager = fileManager;
    }

    @Override
    public void share(JalvitiaFile jalvitiaFile, ShareDest destApp) {
        // Only the pair MOMENTS plus GIF type converts; a GIF sent to a WeChat chat still reaches
        // ShareImpl as a GIF.
        if (destApp == ShareDest.MOMENTS && jalvitiaFile.getFileDesc().getFileType() == FileType.GIF) {
            JalvitiaFileDesc gifFileDesc = jalvitiaFile.getFileDesc();
            // The MP4 description keeps the GIF's source but sets the SD-card directory and MP4
            // type, so FileManager creates a matching target file.
            JalvitiaFileDesc mp4FileDesc = JalvitiaFileDesc.builder()
                    .setFileDir(FileDir.SD_CARD)
                    .setFileSource(gifFileDesc.getFileSource())
                    .setFileType(FileType.MP4)
                    .build();

            JalvitiaFile mp4File = fileManager.createFile(mp4FileDesc);
            // ShareImpl's MOMENTS path for an MP4 copies it to the SD card and has the media
            // scanner index it.
            FFmpegUtil.convertGifToMp4(jalvitiaFile.getFile().getAbsolutePath(), mp4File.getFile().getAbsolutePath());
            // 转换为mp4之后通过shareImpl来分享。
            shareImpl.share(mp4File, ShareDest.MOMENTS);
        } else {
            shareImpl.share(jalvitiaFile, destApp);
        }
    }

    @Override
    public void share(String title, String description, String sourcePageUrl, String imgPath, ShareDest destApp) {
        shareImpl.share(title, description, sourcePageUrl, imgPath, destApp);
    }
}
