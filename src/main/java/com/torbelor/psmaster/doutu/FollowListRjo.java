package com.torbelor.psmaster.doutu;

/**
 * Reply of a user's following or follower list. Nothing reads more than RtNetworkEvent holds.
 */
public class FollowListRjo extends RtNetworkEvent {
}
