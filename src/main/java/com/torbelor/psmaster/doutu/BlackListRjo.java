package com.torbelor.psmaster.doutu;

/**
 * Reply of the blocked-user list. Nothing reads more than RtNetworkEvent holds.
 */
public class BlackListRjo extends RtNetworkEvent {
}
