/*
 * Checked exception carrying no message or cause, only its type.
 */
package com.torbelor.psmaster.doutu;

public class NoLocalEmotionException extends Exception {
  private static final long serialVersionUID = 8751861450505223385L;

  public NoLocalEmotionException() {
  }
}
