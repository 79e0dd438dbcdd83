/*
 * Lists the origins a file can have. Each constant is tied to a string resource that names its
 * folder on external storage.
 */
package com.torbelor.model.file;

import android.support.annotation.StringRes;

import com.torbelor.model.R;

/**
 * 文件的来源。保存到外部存储时，文件放在以 {@link #nameRes} 命名的文件夹里
 */
public enum FileSource {
    SMEAR_PHOTO(R.string.file_source_smear_photo),
    TEMPLATE(R.string.file_source_template),
    OTHERS(R.string.file_source_others),
    FLASH(R.string.file_source_flash),
    LOCAL_FACE_PASTE(R.string.file_source_local_face_paste),
    LOCAL_PASTE_IMAGE(R.string.file_source_local_paste_image);

    /**
     * 外部存储上的文件夹名
     */
    @StringRes
    public final int nameRes;

    /**
     * The resource id is fixed per constant. The text is resolved from it later, so it can follow
     * the locale.
     */
    FileSource(@StringRes int nameRes) {
        this.nameRes = nameRes;
    }
}
