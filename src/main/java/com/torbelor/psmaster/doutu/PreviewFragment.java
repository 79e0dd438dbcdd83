package com.torbelor.psmaster.doutu;

/** 预览页 Fragment 的公共父类 */
public abstract class PreviewFragment extends UmengBaseFragment implements IPreview {
}
