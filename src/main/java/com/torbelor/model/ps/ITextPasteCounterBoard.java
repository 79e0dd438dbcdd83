package com.torbelor.model.ps;

public interface ITextPasteCounterBoard extends IPastePicBoard{
    /**
     * A paste board that also reports an integer count.
     */
    int getCount();
}
