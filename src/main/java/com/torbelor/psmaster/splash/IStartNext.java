/*
 * One callback for a host to open the screen that follows.
 */
package com.torbelor.psmaster.splash;

/**
 * 启动页（含开屏广告）结束后进入下一个页面。
 */
public interface IStartNext {
  void startNext();
}
