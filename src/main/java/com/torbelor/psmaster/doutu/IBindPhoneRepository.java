/*
 * Single-method contract that takes a phone number and a verification code.
 */
package com.torbelor.psmaster.doutu;

public interface IBindPhoneRepository {
    void bindPhone(String phoneNumber, String verifyCode);
}
