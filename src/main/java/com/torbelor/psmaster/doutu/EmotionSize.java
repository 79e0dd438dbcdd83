/*
 * Declares width and height getters for an emotion's size.
 */
package com.torbelor.psmaster.doutu;

abstract class EmotionSize {
  public abstract int getWidth();

  public abstract int getHeight();
}
