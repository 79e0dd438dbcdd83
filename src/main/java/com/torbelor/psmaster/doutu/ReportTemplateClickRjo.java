package com.torbelor.psmaster.doutu;

/** 上报点击模板 */
public class ReportTemplateClickRjo extends RtNetworkEvent {
}
