/*
 * Maps data-binding layout ids and binding-resource ids for this module, and hands the real
 * binding work to the two mappers returned from collectDependencies. This module registers no
 * layouts: tagRequiredIds and the layout-id table are both empty. As a result, both getDataBinder
 * overloads return null and getLayoutId returns 0. convertBrIdToString reads the static id-to-name
 * table in InnerBrLookup.
 */
package com.torbelor.model;

import android.view.View;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  private static final android.util.SparseIntArray tagRequiredIds = new android.util.SparseIntArray(0);

  @Override
  public java.util.List<android.databinding.DataBinderMapper> collectDependencies() {
    java.util.ArrayList<android.databinding.DataBinderMapper> result = new java.util.ArrayList<android.databinding.DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torbelor.buguabase.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    String tmpBrName;
    // Ids outside 0..6 give null, because SparseArray.get returns null for an absent key.
    tmpBrName = InnerBrLookup.brNames.get(id);
    return tmpBrName;
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // tagRequiredIds is never filled, so get returns 0 for every layoutId and this tag check never
    // throws.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) { throw new RuntimeException("view must have a tag"); }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // An unknown tag maps to 0, meaning no layout. The table starts empty and nothing here fills
    // it, so every lookup yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards the views[0] read below: null or empty input returns null before any tag check.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) { throw new RuntimeException("view must have a tag"); }
    }
    return null;
  }

  /**
   * The names sit in a nested class, so the table is built only when that class is first used, by
   * its static initializer.
   */
  private static class InnerBrLookup {
    static final android.util.SparseArray<String> brNames = new android.util.SparseArray<String>(8);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "visibility");
      brNames.put(2, "checkVisibility");
      brNames.put(3, "editing");
      brNames.put(4, "selected");
      brNames.put(5, "status");
      brNames.put(6, "offsetVisibility");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(0);
  }
}
