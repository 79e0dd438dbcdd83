/*
 * Pairs the presenter and view interfaces for the hot-text list; the presenter builds the list
 * items and the view receives them, along with inherited loading and toast behaviour.
 */
package com.torbelor.model.hottext;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.buguabase.ui.IJalvitiaListItem;

import java.util.List;

public class HotTextContract {

    public interface Presenter extends IPresenter<View> {

    }

    public interface View extends IView<Presenter>, ILoadingView, IShowToastView {

        /**
         * Receives a list already built by the presenter, with one adapter item for each text.
         */
        void showHotTexts(List<IJalvitiaListItem> texts);
    }
}
