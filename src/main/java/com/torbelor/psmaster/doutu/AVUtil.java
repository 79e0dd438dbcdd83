/*
 * Builds an ffmpeg command that overlays picture frames on an input video and runs it through
 * FFmpeg.run, passing this class so progress can be reported back. makeVideo gathers the frames of
 * every input model, adds one -i and one overlay filter per picture, then hands the text to
 * ffmpegCli. Reported progress is posted on the default EventBus until cancel is set.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.BitmapFactory;

import com.torbelor.buguabase.fragmework.NotProguard;
import com.torbelor.ffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@NotProguard
public class AVUtil {
    static {
        // Loads the native ffmpeg where present; ffmpegcore runs the command through the FFmpeg
        // stand-in either way, so a missing library is ignored.
        try { System.loadLibrary("ffmpeg"); } catch (UnsatisfiedLinkError e) { }
    }

    /**
     * Shared by every run: duration keeps the last positive duration reported, and cancel is read
     * only by setProgress and is cleared at the start of each makeVideo.
     */
    private static double duration;
    private static boolean cancel;

    public static void cancel() {
        cancel = true;
    }

    /**
     * setDuration and setProgress are private and have no caller in this class, so they are
     * reached only from native code (here FFmpeg.run).
     */
    private static int ffmpegcore(int argc, String argv[], boolean native_out) {
        return FFmpeg.run(argv, AVUtil.class);
    }

    public static int ffmpegCli(String args) {
        // Splits at every single space, so each space-separated token, including each path,
        // becomes one argv entry.
        String[] cmds = args.split(" ");
        return ffmpegcore(cmds.length, cmds, true);
    }


    private static String getFilter(FFMpegFrame frame) {
        // Centre of the frame's pixel box, with indices 0 and 2 for x and 1 and 3 for y. Only the
        // picture's size is decoded, so the picture is centred there: box 10,20,110,80 with a
        // 40x20 picture gives centre 60,50 and overlay=40:40.
        int centerX = (frame.getPixels()[0] + frame.getPixels()[2]) / 2;
        int centerY = (frame.getPixels()[1] + frame.getPixels()[3]) / 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(frame.getName(), options);
        int x = centerX - options.outWidth / 2;
        int y = centerY - options.outHeight / 2;
        String filter = "overlay=" + x + ":" + y;
        // With timestamps 1.0 and 2.5 the overlay is shown only in that span, by appending
        // :enable=between'(t,1.0,2.5)'.
        if (frame.getTimestamps() != null) {
            float startTime = frame.getTimestamps()[0];
            float endTime = frame.getTimestamps()[1];
            filter = filter + ":enable=between'(t," + startTime + "," + endTime + ")'";
        }
        return filter;
    }

    /**
     * 制作出表情视频
     * @param inputVideoPath 输入动画的路径
     * @param inputModels 所有InputModel
     * @param outputPath 输出路径
     */
    public static synchronized int makeVideo(
            String inputVideoPath,
            List<InputModel> inputModels,
            String outputPath) {
        StringBuilder command = new StringBuilder("ffmpeg");
        // 输入视频的参数
        command.append(" -i ");
        command.append(inputVideoPath);


        // 输入图片的参数
        List<FFMpegFrame> ffMpegFrames = new ArrayList<>();
        for (InputModel inputModel : inputModels) {
            ffMpegFrames.addAll(inputModel.getFFMpegFrames());
        }
        for (FFMpegFrame frame : ffMpegFrames) {
            String pngName = frame.getName();
            // A frame with no picture path ends the call with -1 before ffmpeg runs.
            if (pngName == null) {
                return -1;
            }

            command.append(" -i ");
            command.append(pngName);
        }
        // 滤镜
        command.append(" -filter_complex ");
        for (FFMpegFrame frame : ffMpegFrames) {
            command.append(getFilter(frame));
            command.append(",");
        }
        // 去掉多余的","
        command.deleteCharAt(command.length() - 1);

        command.append(" -threads 5 -preset ultrafast -strict -2 ").append(outputPath);

        cancel = false;
        return ffmpegCli(command.toString());
    }

    @NotProguard
    private static void setDuration(double inputDuration) {
        if(inputDuration>0)
            duration = inputDuration;
    }

    @NotProguard
    private static void setProgress(double time){
        if(time>0&&time<=duration&&!cancel){
            EventBus.getDefault().post(new DownloadFontDialogFragment.Progress((float)duration,(float)time));
        }
    }
}
