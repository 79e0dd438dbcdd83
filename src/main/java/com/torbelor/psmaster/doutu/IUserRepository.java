/*
 * Repository contract with one accessor that returns a User.
 */
package com.torbelor.psmaster.doutu;

public interface IUserRepository {

    User getUser();
}
