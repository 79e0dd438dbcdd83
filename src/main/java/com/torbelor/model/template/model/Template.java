/*
 * Describes a template with a title, name, duration, frame intervals and its items; it is read
 * through Gson and can be passed as a Parcelable. frameIntervals turns the raw frame_info pairs
 * into FrameInterval objects.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public abstract class Template implements Parcelable {
    public abstract String title();

    public abstract String name();

    public abstract long duration();

    @SerializedName("frame_info")
    public abstract List<List<Integer>> frameInfo();

    public abstract List<TemplateItem> items();

    public List<FrameInterval> frameIntervals() {
        List<FrameInterval> fi = new ArrayList<>();

        // Entries that do not hold exactly two numbers are dropped, so [[0, 30], [45], [60, 90,
        // 120]] yields only the interval 0 to 30. A fresh list is built on every call.
        for (List<Integer> interval : frameInfo()) {
            if (interval.size() == 2) {
                fi.add(new FrameInterval(interval.get(0), interval.get(1)));
            }
        }

        return fi;
    }

    public static TypeAdapter<Template> typeAdapter(Gson gson) {
        return new $AutoValue_Template.GsonTypeAdapter(gson);
    }

    public static class FrameInterval {
        private final int start;
        private final int end;

        public FrameInterval(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getStart() {
            return start;
        }

        public int getEnd() {
            return end;
        }
    }
}
