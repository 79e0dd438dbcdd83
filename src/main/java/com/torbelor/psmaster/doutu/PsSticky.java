package com.torbelor.psmaster.doutu;

/**
 * 置顶消息
 */
public class PsSticky {
}
