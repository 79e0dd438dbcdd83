/*
 * Fetches the list of hot texts from the remote text service and turns each string into a list
 * item for the view. attachView must run before start, because both result callbacks report
 * through the stored view. The network call runs on an IO thread and its results arrive on the
 * main thread. The subscription is registered with the base presenter through addSubscription.
 */
package com.torbelor.model.hottext;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.FragmentScope;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.ps.textpaste.ITextService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScope
public class HotTextPresenter extends BasePresenter<HotTextContract.View>
        implements HotTextContract.Presenter {

    /**
     * Builds one list item per text, and each item is created with this presenter as its second
     * argument.
     */
    private final IJalvitiaListItemAdapter<String, HotTextContract.Presenter> adapter;
    private HotTextContract.View view2;
    private final ApiService apiService;

    @Inject
    public HotTextPresenter(ApiService apiService,
            IJalvitiaListItemAdapter<String, HotTextContract.Presenter> adapter
    ) {
        this.apiService = apiService;
        this.adapter = adapter;
    }

    @Override
    public void attachView(HotTextContract.View view) {
        // Stored in its own field, which is the one start's callbacks read.
        this.view2 = view;
    }

    @Override
    public void start() {
        // A service instance is requested from ApiService on every start call.
        ITextService textService = apiService.createService(ITextService.class);
        addSubscription(
                textService.getHotTextResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((HotTextResponse response) -> {
                            // When getRt is false, no list is built and the response message goes
                            // to the view as a toast.
                            if (response.getRt()) {
                                List<IJalvitiaListItem> items = new ArrayList<>();
                                // An empty text list still reaches showHotTexts as an empty list.
                                for (String text : response.getTexts()) {
                                    items.add(adapter.createItem(text, this));
                                }
                                view2.showHotTexts(items);
                            } else {
                                view2.showToast(response.getMessage());
                            }
                        }, e -> {
                            // A failed request is logged under the presenter's tag and then passed
                            // to the view as an error.
                            Logger.t("HotTextPresenter").e(e, "");
                            view2.showError(e);
                        }));
    }
}
