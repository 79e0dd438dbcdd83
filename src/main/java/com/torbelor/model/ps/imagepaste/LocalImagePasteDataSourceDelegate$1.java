package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.R;

import java.util.List;

import rx.functions.Func1;

class LocalImagePasteDataSourceDelegate$1 implements Func1<List<PasteClass>, List<PasteClass>> {
  LocalImagePasteDataSourceDelegate delegate;

  @Override
  public List<PasteClass> call(List<PasteClass> pasteClasses) {
    // Changes and returns the given list. The delegate must be set first, or this throws a
    // NullPointerException.
    pasteClasses.add(0, PasteClass.create(-1, delegate.application.getString(R.string.recent_local_selected)));

    return pasteClasses;
  }
}
