/*
 * Builds FFmpeg command lines that turn a GIF, or a list of bitmaps, into an MP4 and runs them
 * through FFmpeg.cmd. The bitmap methods first write every bitmap as a numbered image file into
 * dir, build the command around those files, run it and then delete the files in dir. So dir must
 * already exist and must hold nothing that should survive, outPath included.
 */
package com.torbelor.model.util;

import android.graphics.Bitmap;

import com.torbelor.ffmpeg.FFmpeg;
import com.torbelor.model.template.model.Template;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FFmpegUtil {

    /**
     * 将 GIF 转为 MP4
     * @param srcGifPath 源文件路径
     * @param destMp4Path 目标文件路径
     */
    public static void convertGifToMp4(String srcGifPath, String destMp4Path) {
        // The scale filter rounds width and height down to even numbers, which yuv420p output
        // needs; a 101x75 GIF becomes 100x74.
        FFmpeg.cmd(String.format(
                        Locale.getDefault(),
                        "ffmpeg -f gif -i %s -c:v libx264 -pix_fmt yuv420p " +
                                "-filter_complex scale=trunc(iw/2)*2:trunc(ih/2)*2 %s",
                        srcGifPath, destMp4Path));
    }

    /**
     * <p>如果有音频，使用该方法，其中 intervals 的信息用于计算我们要使用的音频的长度</p>
     */
    public static void composeVideoWithAudio(
            List<Bitmap> bitmaps,
            String dir,
            String outPath,
            List<Template.FrameInterval> intervals,
            String audioPath
    ) {
        float duration = 0f;
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            String framePath = String.format(dir + "/%d.png", i);

            BitmapUtil.saveAsPng(bitmaps.get(i), framePath);
        }

        File concatFile = new File(dir, "concat.txt");
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(concatFile);
            // Each interval names a saved frame by its index in getStart and gives its display
            // time in milliseconds in getEnd, which is also summed into duration; an interval with
            // end 1500 writes duration 1.50.
            for (Template.FrameInterval interval : intervals) {
                // 写入每一帧
                fileWriter.write(String.format(Locale.getDefault(),
                        "file " + dir + "/%d.png\n",
                        interval.getStart()));
                // 写入该帧时长
                fileWriter.write(String.format(Locale.US, "duration %.2f\n",
                        interval.getEnd() / 1000F));
                duration += interval.getEnd() / 1000F;
            }
            // 再写入一次最后一帧
            fileWriter.write(String.format(Locale.getDefault(),
                    "file " + dir + "/%d.png\n",
                    intervals.get(intervals.size() - 1).getStart()));

            fileWriter.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        String cmd = "ffmpeg -f concat -safe 0 -i " + concatFile.getAbsolutePath();
        cmd += " -i " + audioPath;
        // 设置视频和音频一样长
        cmd += " -t " + String.format(Locale.US, "%.2f", duration);
        cmd += " -y -c:v libx264 -pix_fmt yuv420p -filter_complex " +
                "scale=trunc(iw/2)*2:trunc(ih/2)*2 -strict -2 " + outPath;
        FFmpeg.cmd(cmd);

        clearDirectory(dir);
    }

    /**
     * 用一些 jpeg 图片编码成视频
     */
    public static void encodeImagesToVideo(List<Bitmap> bitmaps, String dir, String outPath, float frameRate) {
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            String framePath = String.format(dir + "/%d.jpeg", i);

            BitmapUtil.saveToFile(bitmaps.get(i), framePath, Bitmap.CompressFormat.JPEG);
        }

        // %%0d becomes %0d, the image-sequence pattern matching the unpadded names 0.jpeg, 1.jpeg
        // and so on written above.
        FFmpeg.cmd(String.format(Locale.US,
                "ffmpeg -framerate %.2f -i %s/%%0d.jpeg %s",
                frameRate, dir, outPath));

        clearDirectory(dir);
    }

    /**
     * Deletes plain files only; a subdirectory that is not empty stays, and list() returns null
     * for a missing dir, which makes the loop throw.
     */
    private static void clearDirectory(String dir) {
        File fileDir = new File(dir);
        for (String f : fileDir.list()) {
            new File(dir, f).delete();
        }
    }


}
