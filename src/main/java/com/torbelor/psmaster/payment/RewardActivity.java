/*
 * Shows a reward screen for one user and hands price selection and payment to an injected
 * presenter. RewardActivityStarter.fill sets templateId, avatarUrl and userName, initFeatures
 * builds a RewardComponent from a RewardModule keyed by templateId and injects the presenter, and
 * onViewReady fills the name, avatar and six price buttons before attaching itself to the
 * presenter. A price click only asks the presenter to select that price, and the presenter answers
 * through showSelectedPrice, which moves the checked mark. The reward button asks the presenter to
 * pay, and onRewardSuccess closes the screen. templateId must already be filled when initFeatures
 * runs, because the module is built from it.
 */
package com.torbelor.psmaster.payment;

import activitystarter.Arg;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.model.payment.PaymentEnum;
import com.torbelor.model.payment.RewardContract;
import com.torbelor.model.payment.RewardModule;
import com.torbelor.model.payment.RewardPriceEnum;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

public class RewardActivity extends BaseNoFragmentActivity implements
        RewardContract.View {

    @Arg
    String avatarUrl;

    @Bind(R.id.avatar)
    SimpleDraweeView avatarView;

    /**
     * Read once in initFeatures to build the RewardModule; it stays 0 if neither the saved state
     * nor the intent holds it, because fill leaves the field untouched then.
     */
    @Arg
    int templateId;

    @Arg
    String userName;

    @Bind(R.id.name)
    TextView nameView;

    @Bind(R.id.reward1)
    RadioButton reward1;

    @Bind(R.id.reward10)
    RadioButton reward10;

    @Bind(R.id.reward2)
    RadioButton reward2;

    @Bind(R.id.reward20)
    RadioButton reward20;

    @Bind(R.id.reward5)
    RadioButton reward5;

    @Bind(R.id.reward50)
    RadioButton reward50;

    /**
     * Set by component.inject in initFeatures, so it is null until then and must not be used
     * earlier.
     */
    @Inject
    RewardContract.Presenter presenter;

    /**
     * Kept for the activity's lifetime and dropped in releaseResources.
     */
    private RewardComponent component;
    /**
     * The one price button currently checked, remembered so showSelectedPrice can uncheck it; null
     * until the first selection arrives.
     */
    private RadioButton checkedButton = null;

    /**
     * Enlarges the first sizeLength characters to twice the normal size; onViewReady passes 1 for
     * reward1, reward2 and reward5 and 2 for reward10, reward20 and reward50. sizeLength must not
     * exceed the string's length, or setSpan throws IndexOutOfBoundsException.
     */
    private SpannableString buildSizedText(int stringResId, int sizeLength) {
        SpannableString spannableString = new SpannableString(
                getString(stringResId));
        spannableString.setSpan(new RelativeSizeSpan(2), 0, sizeLength, 0);
        return spannableString;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRewardSuccess() {
        finish();
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // For each argument, the saved state wins over the launching intent, so values survive
        // recreation.
        RewardActivityStarter.fill(this, savedInstanceState);
    }

    @Override
    protected void initContentView(LayoutInflater inflater,
                                   ViewGroup contentView, Bundle savedInstanceState) {
        // attachToRoot is true, so the layout is added straight into contentView.
        inflater.inflate(R.layout.activity_reward, contentView, true);
    }

    @OnClick(R.id.btnBack)
    void backClick(View view) {
        finish();
    }

    @Override
    protected void initFeatures() {
        // The subcomponent carries a RewardModule built from templateId, so the presenter it
        // provides is tied to that template.
        component = ComponentManager.getInstance().getApplicationComponent()
                .plus(new RewardModule(this.templateId));
        component.inject(this);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        this.nameView.setText(this.userName);
        this.avatarView.setImageURI(Uri.parse(this.avatarUrl));
        this.reward1.setText(this.buildSizedText(R.string._1yuan, 1));
        this.reward2.setText(this.buildSizedText(R.string._2yuan, 1));
        this.reward5.setText(this.buildSizedText(R.string._5yuan, 1));
        this.reward10.setText(this.buildSizedText(R.string._10yuan, 2));
        this.reward20.setText(this.buildSizedText(R.string._20yuan, 2));
        this.reward50.setText(this.buildSizedText(R.string._50yuan, 2));
        // Attached only after every view is filled, so any callback the presenter makes lands on a
        // ready screen.
        this.presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        this.component = null;
    }

    /**
     * Price buttons do not record the selection themselves; the presenter decides and calls back
     * showSelectedPrice, which keeps one button checked.
     */
    @OnClick({R.id.reward1, R.id.reward2, R.id.reward5, R.id.reward10,
            R.id.reward20, R.id.reward50, R.id.btnReward})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reward1:
                this.presenter.selectPrice(RewardPriceEnum._1);
                break;
            case R.id.reward2:
                this.presenter.selectPrice(RewardPriceEnum._2);
                break;
            case R.id.reward5:
                this.presenter.selectPrice(RewardPriceEnum._5);
                break;
            case R.id.reward10:
                this.presenter.selectPrice(RewardPriceEnum._10);
                break;
            case R.id.reward20:
                this.presenter.selectPrice(RewardPriceEnum._20);
                break;
            case R.id.reward50:
                this.presenter.selectPrice(RewardPriceEnum._50);
                break;
            case R.id.btnReward:
                // The payment method is fixed to ALI_PAY here; the chosen price is held by the
                // presenter, not by this view.
                this.presenter.pay(PaymentEnum.ALI_PAY);
                break;
            default:
                break;
        }
    }

    /**
     * Unchecks the previous button, then checks the one matching priceEnum, so the six buttons do
     * not need a shared group to stay exclusive. Example: after _1 then _5, reward1 is unchecked
     * and reward5 checked; selecting _5 again unchecks and re-checks the same button.
     */
    @Override
    public void showSelectedPrice(RewardPriceEnum priceEnum) {
        if (this.checkedButton != null) {
            this.checkedButton.setChecked(false);
        }

        switch (priceEnum) {
            case _1:
                this.checkedButton = this.reward1;
                break;
            case _2:
                this.checkedButton = this.reward2;
                break;
            case _5:
                this.checkedButton = this.reward5;
                break;
            case _10:
                this.checkedButton = this.reward10;
                break;
            case _20:
                this.checkedButton = this.reward20;
                break;
            case _50:
                this.checkedButton = this.reward50;
                break;
            default:
                break;
        }

        this.checkedButton.setChecked(true);
    }
}
