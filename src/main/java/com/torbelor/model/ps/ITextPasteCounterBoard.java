package com.torbelor.model.ps;

public interface ITextPasteCounterBoard extends IPastePicBoard{
    /**
     * A paste board that also reports an integer count.
     */
    int getCount();

    /**
     * Adds a pic and counts it when it is a text pic.
     */
    void addTextPic(IPastePic pastePic);

    void removeTextPic(IPastePic pastePic);
}
