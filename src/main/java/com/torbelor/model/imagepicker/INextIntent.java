package com.torbelor.model.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.File;

/**
 * 选好图片之后要打开的下一个页面。可放进 Intent 中在页面之间传递
 */
public interface INextIntent extends Parcelable {
    /**
     * @param context 用于创建 Intent
     * @param file 选好的图片
     * @return 打开下一个页面的 Intent
     */
    Intent createIntent(Context context, File file);
}
