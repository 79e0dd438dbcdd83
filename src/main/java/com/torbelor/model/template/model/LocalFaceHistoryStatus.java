package com.torbelor.model.template.model;

/**
 * Mode of the saved-face list: NORMAL shows the faces, EDITING_NONE is edit mode with nothing
 * selected, EDITING is edit mode with at least one face selected.
 */
public enum LocalFaceHistoryStatus {
    NORMAL,
    EDITING_NONE,
    EDITING
}
