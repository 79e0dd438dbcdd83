/*
 * Maps the numeric template codes 1 to 4 to named kinds.
 */
package com.torbelor.model.template.model;

public enum TemplateType {
    PICTURE(1),
    PASTE(2),
    FLASH(3),
    FACE_MORPH(4);

    public final int code;

    TemplateType(int code) {
        this.code = code;
    }

    /**
     * Any unknown code, such as 0 or 7, falls back to PICTURE instead of failing.
     */
    public static TemplateType parse(int code) {
        for (TemplateType type : values()) {
            if (type.code == code) return type;
        }
        return TemplateType.PICTURE;
    }
}
