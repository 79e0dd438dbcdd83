/*
 * Turns a GIF plus face bitmaps into an MP4 with an audio track. It queues a download keyed by the
 * template name and waits for that task to finish. It then decodes the GIF, runs every frame
 * through TemplateFrameProcessor, and hands the frames, the template's frame intervals and the
 * downloaded file to FFmpegUtil. The download is queued as soon as generate is called, but the
 * frame work happens only when a subscriber sees the task finish. A FAILED task ends the stream
 * with an error carrying the task message.
 */
package com.torbelor.model.template.impl;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.util.FFmpegUtil;

import java.io.File;
import java.util.Arrays;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 处理 Gif 类型的 PS 工作。
 */
public class GifTemplateLocalGenerator implements ITemplateLocalGenerator {
    private final IJalvitiaDownloadManager downloadManager;
    private final TemplateFrameProcessor frameProcessor;
    private final FileManager fileManager;
    private final Application application;
    private final ApiService apiService;

    @Inject
    GifTemplateLocalGenerator(IJalvitiaDownloadManager downloadManager, TemplateFrameProcessor frameProcessor,
                              FileManager fileManager, Application application, ApiService apiService) {
        this.downloadManager = downloadManager;
        this.frameProcessor = frameProcessor;
        this.fileManager = fileManager;
        this.application = application;
        this.apiService = apiService;
    }

    @Override
    public Observable<JalvitiaFile> generate(final Template template, final File file, final Bitmap... bitmaps) {
        // The template name serves both as the download key and as the URL the task is later
        // looked up by.
        final String tuId = template.name();
        Uri.parse(tuId);
        Logger.t("下载音乐").d("添加下载任务");
        // Queued at HIGH priority into the file FileManager chooses for this key. This runs at
        // call time, before anyone subscribes.
        downloadManager.insertTask(tuId, WebFilePriority.HIGH, fileManager.getDownloadFile(tuId), null, null, null);
        // 等待下载完成
        return downloadManager.observeTaskByUrl(tuId)
                .filter(new Func1<JalvitiaDownloadTask, Boolean>() {
                    // Only finished tasks pass; first() then takes the first of them and
                    // unsubscribes. If the task stream completes with no finished status, first()
                    // signals NoSuchElementException instead.
                    @Override
                    public Boolean call(JalvitiaDownloadTask jalvitiaDownloadTask) {
                        Logger.t("下载音乐").d("下载状态：" + jalvitiaDownloadTask.getStatus());
                        // Only DONE and FAILED return true, so earlier statuses are logged but
                        // yield false.
                        return jalvitiaDownloadTask.getStatus() == WebFileStatus.DONE
                                || jalvitiaDownloadTask.getStatus() == WebFileStatus.FAILED;
                    }
                })
                // The query runs again on every change to the task table and reports the row
                // each time, so only the first DONE or FAILED counts.
                .first()
                // 加工每一帧并合成视频
                .map(new Func1<JalvitiaDownloadTask, JalvitiaFile>() {
                    @Override
                    public JalvitiaFile call(JalvitiaDownloadTask jalvitiaDownloadTask) {
                        // A failed or cancelled download ends generation with its message.
                        if (jalvitiaDownloadTask.getStatus() == WebFileStatus.FAILED) {
                            // Thrown inside map, this reaches the subscriber as onError rather
                            // than escaping to the caller.
                            throw new RuntimeException(jalvitiaDownloadTask.message());
                        }

                        // 解码源 Gif
                        GifUtil gifUtil = new GifUtil();
                        // With no scheduler set here, decoding and composing run on whatever
                        // thread delivers the finished task.
                        gifUtil.decode(file.getAbsolutePath());

                        // One output bitmap is made per decoded frame. A frame count of zero skips
                        // the loop and sends an empty list to FFmpegUtil.
                        Bitmap[] frameBitmap = new Bitmap[gifUtil.getFrameCount()];
                        // A single Canvas and Paint are reused, and setBitmap retargets the canvas
                        // on each pass.
                        Canvas canvas = new Canvas();
                        Paint paint = new Paint();

                        Logger.t("GifTemplateLocalGenerator").d("Gif帧数：%d", frameBitmap.length);
                        for (int i = 0; i < frameBitmap.length; i++) {
                            Bitmap frame = gifUtil.getFrame(i);
                            // Each decoded frame is copied into a new, mutable ARGB_8888 bitmap of
                            // the same size, so composeFrame can draw on it. The slot is then
                            // replaced by whatever composeFrame returns for index i, given the
                            // template items and face bitmaps.
                            frameBitmap[i] = Bitmap.createBitmap(
                                    frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);

                            // 把源图画到新的空位图上
                            canvas.setBitmap(frameBitmap[i]);
                            canvas.drawBitmap(frame, 0, 0, paint);

                            // 按模板加工这一帧
                            frameBitmap[i] = frameProcessor.composeFrame(
                                    frameBitmap[i], i, template.items(), bitmaps);
                        }

                        // 获取本地文件
                        JalvitiaFile target = fileManager.createFile(
                                JalvitiaFileDesc.builder().setFileType(FileType.MP4).setFileDir(FileDir.INTERNAL).setFileSource(FileSource.TEMPLATE).build());

                        // 合成视频
                        String name = application.getDir("ffmpeg", Context.MODE_PRIVATE).getAbsolutePath();
                        // Receives the processed frames, the path of the private ffmpeg directory
                        // (getDir creates it if missing), the new internal MP4 path, the
                        // template's frame intervals, and the downloaded file's path as the audio
                        // source.
                        FFmpegUtil.composeVideoWithAudio(
                                Arrays.asList(frameBitmap), name,
                                target.getFile().getAbsolutePath(), template.frameIntervals(), jalvitiaDownloadTask.getFilePath());

                        // The MP4 is emitted only after composeVideoWithAudio has returned.
                        return target;
                    }
                });
    }
}
