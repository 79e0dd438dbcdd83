/*
 * Checked exception holding only a message, which it passes straight to Exception.
 */
package com.torbelor.psmaster.login;

/**
 * 第三方登录过程中的错误，只用于上报统计，不会被抛出。
 */
public class LoginDebugException extends Exception {
  public LoginDebugException(String message) {
    super(message);
  }
}
