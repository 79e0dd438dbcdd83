/*
 * Empty package-private class with no fields or methods.
 */
package com.torbelor.psmaster.doutu;

class HomeSp {
}
