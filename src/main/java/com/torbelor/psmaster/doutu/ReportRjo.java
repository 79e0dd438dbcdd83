/*
 * Network event type for a report response, with no fields.
 */
package com.torbelor.psmaster.doutu;

public class ReportRjo extends RtNetworkEvent {
}
