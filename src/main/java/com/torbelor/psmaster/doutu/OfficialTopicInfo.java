package com.torbelor.psmaster.doutu;

/**
 * The activity (official topic) a board item belongs to: its tag, shown as the title, and its
 * number, shown as the id.
 */
public class OfficialTopicInfo {
    private final String title;
    private final int id;

    public OfficialTopicInfo(String title, int id) {
        this.title = title;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
