/*
 * A response event type that adds no members to RtNetworkEvent.
 */
package com.torbelor.psmaster.doutu;

public class ClassifyDetailPageRjo extends RtNetworkEvent{
}
