package com.torbelor.psmaster.smearphoto.render;

import com.torbelor.model.ps.IPastePic;

/**
 * 摆图渲染器
 */
public interface IPastePicRender extends IFrameLayoutPrinter{
    /**
     * 刷新摆图上的所有素材
     */
    void refreshPics();

    /**
     * 显示或刷新一个素材
     */
    void addPic(IPastePic pic);
}
