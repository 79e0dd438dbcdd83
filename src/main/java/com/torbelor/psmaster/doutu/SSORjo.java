/*
 * Adds nothing to RtNetworkEvent, so it parses and behaves the same.
 */
package com.torbelor.psmaster.doutu;

public class SSORjo extends RtNetworkEvent {}
