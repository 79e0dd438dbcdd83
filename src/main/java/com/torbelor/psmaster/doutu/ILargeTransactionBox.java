/*
 * Stores a list of Parcelables under a returned long id and loads it back by that id.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcelable;

import java.util.ArrayList;

public interface ILargeTransactionBox {
    long saveParcelables(ArrayList<? extends Parcelable> parcelables);
    ArrayList<? extends Parcelable> loadParcelables(long id);
}
