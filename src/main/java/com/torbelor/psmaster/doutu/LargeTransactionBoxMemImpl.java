/*
 * Stores parcelable lists in memory under ids from a counter that starts at 1 and rises by one per
 * save. Loading an id returns its list and removes it, so loading it again gives null.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LargeTransactionBoxMemImpl implements ILargeTransactionBox{
  private long nextId = 0;
  final Map<Long, ArrayList<? extends Parcelable>> boxes = new HashMap<>();

  LargeTransactionBoxMemImpl() {}

  @Override public long saveParcelables(
    ArrayList<? extends Parcelable> parcelables) {
    ++nextId;
    boxes.put(nextId, parcelables);

    return nextId;
  }

  @Override public ArrayList<? extends Parcelable> loadParcelables(long id) {
    ArrayList<? extends Parcelable> parcelables = boxes.get(id);
    boxes.remove(id);

    return parcelables;
  }
}
