package com.torbelor.psmaster.smearphoto.render;

/**
 * 摆图渲染器
 */
public interface IPastePicRender extends IFrameLayoutPrinter{
    /**
     * 刷新摆图上的所有素材
     */
    void refreshPics();
}
