/*
 * Holds only a name with a getter; nothing in the class assigns it.
 */
package com.torbelor.psmaster.doutu;

@Deprecated
class UserInfo {
    private String name;

    public String getName() {
        return name;
    }
}
