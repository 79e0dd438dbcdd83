package com.torbelor.psmaster.doutu;

/**
 * Reply of the hot topic tags (template/tag/hot). Nothing reads more than RtNetworkEvent holds.
 */
public class HotTopicTagRjo extends RtNetworkEvent {
}
