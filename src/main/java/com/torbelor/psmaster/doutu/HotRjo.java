package com.torbelor.psmaster.doutu;

/**
 * Reply of the hot search tags (template/tag). Its callers only check success and the message,
 * so it adds nothing to RtNetworkEvent.
 */
public class HotRjo extends RtNetworkEvent {
}
