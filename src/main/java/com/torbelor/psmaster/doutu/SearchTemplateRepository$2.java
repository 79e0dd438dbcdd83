package com.torbelor.psmaster.doutu;

import rx.functions.Func1;

class SearchTemplateRepository$2 implements Func1<SearchClassifyRjo, SearchClassifyRjo> {
@Override
public SearchClassifyRjo call(SearchClassifyRjo dto) {
        // An unsuccessful classify response becomes an error carrying its message.
        if (!dto.isSuccess()) {
        throw new IllegalStateException(dto.getMessage());
        }
        return dto;
        }
        }
