package com.torbelor.model.channel;

/**
 * 应用的发布渠道
 */
public interface IChannel {
    /**
     * @return 渠道名
     */
    String getChannel();
}
