/*
 * Shows a reward screen with an avatar image, six amount options (1, 2, 5, 10, 20 and 50) of which
 * one is checked at a time, and two pay buttons. Option clicks update selectedRewardView. A pay
 * click maps the selected option's id to its amount and passes it to showRewardLoading, or to
 * payWithBalance for the balance button, which first compares the amount with balanceAmount. Both
 * pay paths show one LoadingDialogFragment, which is created on the first call and kept in
 * loadingDialog.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class CombRewardActivity extends BaseActivity {

    /**
     * Filled from the launching intent by CombRewardActivityIntentBuilder.injectExtras in
     * onCreate; it is null when the intent lacks that extra.
     */
    @Extra Long templateId;

    @Bind(R.id.avatar)
    SimpleDraweeView simpleDraweeView;
    @Bind(R.id.reward1) RadioButton reward1;
    @Bind(R.id.reward2) RadioButton reward2;
    @Bind(R.id.reward5) RadioButton reward5;
    @Bind(R.id.reward10) RadioButton reward10;
    @Bind(R.id.reward20) RadioButton reward20;
    @Bind(R.id.reward50) RadioButton reward50;
    @Bind(R.id.balance) TextView tvBalance;
    @Bind(R.id.btnBalanceReward) TextView btnBalanceReward;

    /**
     * The option currently checked. onCreate sets it to reward1, so the pay branches of onClick
     * always find a view whose id they can read.
     */
    private View selectedRewardView = null;
    private LoadingDialogFragment loadingDialog;

    private int balanceAmount;

    /**
     * Returns the string resource with its first sizeEnd characters drawn at twice the normal
     * size. onCreate passes 1 for the amounts 1, 2 and 5 and 2 for 10, 20 and 50, the digit count
     * of each amount. A sizeEnd beyond the string length makes setSpan throw.
     */
    private SpannableString buildSizedText(int textId, int sizeEnd) {
        SpannableString spannableString = new SpannableString(getString(textId));

        spannableString.setSpan(new RelativeSizeSpan(2f), 0, sizeEnd, 0);

        return spannableString;
    }

    @OnClick({R.id.reward1, R.id.reward2, R.id.reward5,
            R.id.reward10, R.id.reward20, R.id.reward50, R.id.btnBalanceReward, R.id.btnReward})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.reward1:
            case R.id.reward2:
            case R.id.reward5:
            case R.id.reward10:
            case R.id.reward20:
            case R.id.reward50:
                ((RadioButton) view).setChecked(true);
                // Unchecking the previous option by hand keeps a single option checked. Clicking
                // the option that is already selected leaves it checked and changes nothing.
                if (selectedRewardView != null && selectedRewardView != view) {
                    ((RadioButton) selectedRewardView).setChecked(false);
                }

                selectedRewardView = view;
                break;
            case R.id.btnReward:
                // Each option id maps to its amount: reward1 gives 1, reward5 gives 5, and so on.
                // An id outside the six options does nothing.
                switch (selectedRewardView.getId()) {
                    case R.id.reward1:
                        showRewardLoading(1);
                        break;
                    case R.id.reward2:
                        showRewardLoading(2);
                        break;
                    case R.id.reward5:
                        showRewardLoading(5);
                        break;
                    case R.id.reward10:
                        showRewardLoading(10);
                        break;
                    case R.id.reward20:
                        showRewardLoading(20);
                        break;
                    case R.id.reward50:
                        showRewardLoading(50);
                        break;
                }
                break;
            case R.id.btnBalanceReward:

                switch (selectedRewardView.getId()) {
                    case R.id.reward1:
                        payWithBalance(1);
                        break;
                    case R.id.reward2:
                        payWithBalance(2);
                        break;
                    case R.id.reward5:
                        payWithBalance(5);
                        break;
                    case R.id.reward10:
                        payWithBalance(10);
                        break;
                    case R.id.reward20:
                        payWithBalance(20);
                        break;
                    case R.id.reward50:
                        payWithBalance(50);
                        break;
                }

                break;
        }
    }

    private void payWithBalance(int amount) {
        // An amount equal to the balance passes. Only a larger amount shows the short toast, and
        // it returns before the dialog is shown.
        if (amount > balanceAmount) {
            Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog is created and shown only once. While loadingDialog stays set, later calls
        // show nothing more.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(false);
            loadingDialog.show(getSupportFragmentManager(), "");
        }
    }

    private void showRewardLoading(int amount) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(false);
            loadingDialog.show(getSupportFragmentManager(), "");
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CombRewardActivityIntentBuilder.injectExtras(getIntent(), this);
        setContentView(R.layout.activity_comb_reward);

        // Fresco's res scheme takes a resource id as its path, so the drawable loads through the
        // same SimpleDraweeView pipeline as any other image.
        Uri uri = new Uri.Builder()
                .scheme( "res" )
                .path( String.valueOf(R.drawable.protocol_icon))
                .build();
        simpleDraweeView.setImageURI(uri);

        reward1.setText(buildSizedText(R.string._1yuan, 1));
        reward2.setText(buildSizedText(R.string._2yuan, 1));
        reward5.setText(buildSizedText(R.string._5yuan, 1));
        reward10.setText(buildSizedText(R.string._10yuan, 2));
        reward20.setText(buildSizedText(R.string._20yuan, 2));
        reward50.setText(buildSizedText(R.string._50yuan, 2));

        // Preselecting reward1 gives both pay buttons a selection before the user taps any option.
        reward1.setChecked(true);
        selectedRewardView = reward1;
    }

    @Override
    protected void releaseResources() {
        // Holds no resource of its own: the loading dialog goes with the fragment manager.
    }
}
