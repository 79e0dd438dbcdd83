package com.torbelor.psmaster.template;

import rx.functions.Action1;

/**
 * On error it calls showContent on the presenter's view. $this must be set before call runs.
 */
class TemplatePresenter$4 implements Action1<Throwable> {
        TemplatePresenter $this;

        @Override
        public void call(Throwable throwable) {
            $this.view.showContent();
        }
    }
