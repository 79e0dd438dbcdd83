/*
 * Network response type adding nothing beyond what RtNetworkEvent provides.
 */
package com.torbelor.psmaster.doutu;

public class SubmitFileRjo extends RtNetworkEvent {
}
