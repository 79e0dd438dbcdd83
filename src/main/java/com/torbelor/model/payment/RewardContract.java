/*
 * Defines the contract between the reward screen and its presenter. The presenter takes a payment
 * method and a chosen amount. The view shows the selection, the loading state, toasts and success,
 * and supplies the Activity that the payment step needs.
 */
package com.torbelor.model.payment;

import android.app.Activity;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;

public class RewardContract {
    public interface Presenter extends IPresenter<View> {
        /**
         * 打赏
         */
        void pay(PaymentEnum paymentEnum);

        /**
         * 选择打赏金额
         */
        void selectPrice(RewardPriceEnum price);
    }

    public interface View extends IView<Presenter> , ILoadingView
            , IShowToastView {
        /**
         * 返回Activity
         */
        Activity getActivity();

        void onRewardSuccess();

        /**
         * 显示选中的打赏金额
         */
        void showSelectedPrice(RewardPriceEnum price);
    }
}
