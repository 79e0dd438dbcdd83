/*
 * Turns the current date and time into a text image for its single frame. It produces either a
 * MakeModel for still output or an FFMpegFrame overlay with a position and an optional time range.
 * The pattern comes from the frame's format number through getDateFormat. The layout, binding and
 * frame-adding calls of InputModel are empty here.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.FrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Renders the current date and time as text into its single frame. It takes no input, so it has
 * no input layout (0) and is always valid.
 */
public class TimeInputModel implements InputModel {
    private final Context context;
    private final Frame frame;
    /**
     * Holds only the constructor's frame; addFrame does not add to it.
     */
    private List<Frame> frames = new ArrayList<>();

    public TimeInputModel(Context context, Frame frame) {
        this.context = context;
        this.frame = frame;
        frames.add(frame);
    }

    @Override
    public void addFrameViews(FrameLayout toLayout, float ratio) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getInputType() {
        return 0;
    }

    @Override
    public void addFrame(Frame frame) {

    }

    @Override
    public List<MakeModel> getMakeModels() {
        // Each call reads the clock again, so output made from getMakeModels and from
        // getFFMpegFrames at different moments can show different times.
        String format = getDateFormat(frame.getFormat());
        String date = new SimpleDateFormat(format, Locale.getDefault()).format(new Date(System.currentTimeMillis()));
        List<MakeModel> makeModels = new ArrayList<>();
        // The date text's length is passed along with the text itself.
        makeModels.add(MakeModelFactory.create(ImageUtil.createTextBitmap(context, frame, date, date.length()), frame));

        return makeModels;
    }

    /**
     * Maps format numbers 1 to 8 onto the array indexes 0 to 7; for example, 3 gives "yyyy-MM-dd
     * HH:mm ".
     */
    public static String getDateFormat(int formatType) {
        String defaultFormat = "yyyy-MM ";
        String[] dateFormats = new String[]{
                defaultFormat,
                "yyyy-MM-dd",
                "yyyy-MM-dd HH:mm ",
                "yyyy.MM ",
                "yyyy.MM.dd ",
                "yyyy.MM.dd HH:mm ",
                "yyyy年MM月 ",
                "yyyy年MM月dd日"
        };

        // Any other number, such as 0 or 9, falls back to 1 and its "yyyy-MM " pattern, so the
        // index never leaves the array.
        if (formatType < 1 || formatType > 8) {
            formatType = 1;
        }
        return dateFormats[formatType - 1];
    }
    @Override
    public void setBinding(ViewDataBinding binding) {

    }

    /**
     * The video overlay of the frame: the current date and time as one text image, over the
     * frame's position and, when it has exactly two values, its duration.
     */
    @Override
    public List<FFMpegFrame> getFFMpegFrames() {
        String date = new SimpleDateFormat(getDateFormat(frame.getFormat()), Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));
        // The frame's position must hold at least four values, or get throws
        // IndexOutOfBoundsException.
        int[] position = new int[] {
                frame.getPosition().get(0),
                frame.getPosition().get(1),
                frame.getPosition().get(2),
                frame.getPosition().get(3)
        };
        float[] times = null;
        // A duration of any other size, or a null one, leaves times null.
        if (frame.getDuration() != null && frame.getDuration().size() == 2) {
            times = new float[] {frame.getDuration().get(0), frame.getDuration().get(1)};
        }

        List<FFMpegFrame> ffMpegFrames = new ArrayList<>();
        ffMpegFrames.add(new FFMpegFrame(ImageUtil.createTextImagePath(context, frame, date, date.length()),
                position, times));
        return ffMpegFrames;
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public boolean validate() {
        return true;
    }


}
