package com.torbelor.model.imagepicker;

import android.os.Parcel;

/**
 * 没有状态的 {@link INextIntent}：写入 Parcel 时不写任何内容，
 * 子类的 CREATOR 只需新建一个实例
 */
public abstract class BaseNextIntent implements INextIntent {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
