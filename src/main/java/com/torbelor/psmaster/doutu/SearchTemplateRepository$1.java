package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

class SearchTemplateRepository$1 implements Func1<HotRjo, HotRjo> {
@Override
public HotRjo call(HotRjo hotSuggestion) {
    // An unsuccessful hot response becomes an error carrying its message.
    if (!hotSuggestion.isSuccess()) {
        throw new IllegalStateException(hotSuggestion.getMessage());
    }
    return hotSuggestion;
    }
}
