/*
 * An interface with no members, visible only within this package.
 */
package com.torbelor.psmaster.doutu;

interface PicClickCallBack {
}
