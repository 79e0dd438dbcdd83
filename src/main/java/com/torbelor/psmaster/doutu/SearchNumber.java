package com.torbelor.psmaster.doutu;

/**
 * Header of a search result list: the keyword (label), how many results it found (number) and
 * what was searched (description, e.g. "模板"). The spacing goes in front of the header and its
 * top margin above it; both are pixels.
 */
public class SearchNumber {
    private final String label;
    private final int number;
    private final String description;
    private int spacing;
    private int marginTop;

    public SearchNumber(String label, int number, String description) {
        this.label = label;
        this.number = number;
        this.description = description;
    }

    public String getLabel() {
        return label;
    }

    public int getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    /**
     * The header's leading space in pixels: the spacing, or the top margin when no spacing is set.
     */
    public int getHeat() {
        return spacing != 0 ? spacing : marginTop;
    }
}
