/*
 * Marks a type that can be written to a Parcel, adding nothing to Parcelable.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcelable;

interface OutSendInfo extends Parcelable {
}
