/*
 * Lazily makes one shared in-memory box on the first getInstance call, checking for null before
 * and inside a lock on LargeTransactionBox.class, then returns that box.
 */
package com.torbelor.psmaster.doutu;

/**
 * 本工厂可获取一个存放大量数据的盒子。
 * 数据盒子将数据存储起来，指定一个ID。{@linkplain ILargeTransactionBox}根据ID取出数据
 */
public class LargeTransactionBoxFactory {
  private static ILargeTransactionBox instance;

  public static ILargeTransactionBox getInstance() {
    if(instance == null) {
      synchronized (LargeTransactionBox.class) {
        if (instance == null) {
          instance = new LargeTransactionBoxMemImpl();
        }
      }
    }

    return instance;
  }
}
