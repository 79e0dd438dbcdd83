/*
 * Lets the user set whether they charge for work, the fee and a QQ contact. onCreate restores the
 * three values from the "MasterInfo" preferences, and the switch toggles the fee field through
 * updateMoneyField. done validates the input, returns the values to the caller in a RESULT_OK
 * intent with the same keys, saves them to preferences and closes. back closes without a result.
 */
package com.torbelor.psmaster.pbbs;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.suke.widget.SwitchButton;

public class PsMasterInfo extends BaseActivity {

    @Bind(R.id.money_switch)
    SwitchButton moneySwitchButton;
    @Bind(R.id.edit_text1)
    EditText moneyText;
    @Bind(R.id.edit_text2)
    EditText qqText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ps_master_info_page);

        moneySwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                updateMoneyField(isChecked);
            }
        });

        SharedPreferences sharedPreferences =
                getSharedPreferences("MasterInfo",
                        MODE_PRIVATE);

        // Defaults when nothing is saved yet: charging on, and an empty fee and QQ.
        boolean needMoney = sharedPreferences.getBoolean("needMoney", true);
        String money = sharedPreferences.getString("money", "");
        String qq = sharedPreferences.getString("qq", "");

        moneySwitchButton.setChecked(needMoney);

        // updateMoneyField clears the fee box, so the saved fee must be appended after this call.
        updateMoneyField(needMoney);

        // The saved fee is restored only when charging; in free mode the box stays empty and
        // disabled.
        if (needMoney) {
            moneyText.getText().append(money);
        }

        qqText.getText().append(qq);
    }

    /**
     * Both branches clear the fee, so any toggle of the switch discards what was typed.
     */
    private void updateMoneyField(boolean isChecked) {
        if (isChecked) {
            moneyText.setEnabled(true);
            moneyText.getText().clear();
            moneyText.setHint("你向别人收取的费用");
        } else {
            moneyText.setEnabled(false);
            moneyText.getText().clear();
            moneyText.setHint("免费");
        }
    }

    @Override
    protected void releaseResources() {

    }

    @OnClick(R.id.btnBack)
    public void back(View view) {
        // Finishing without setResult leaves the caller with RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.btnDone)
    public void done(View view) {
        final String money = moneyText.getText().toString();
        final String qq = qqText.getText().toString();
        final boolean needMoney = moneySwitchButton.isChecked();

        // Fee and QQ are required only when charging; with the switch off, empty strings pass and
        // are returned and saved as they are.
        if (needMoney) {
            if (TextUtils.isEmpty(money)) {
                Toast.makeText(this, "请填写佣金", Toast.LENGTH_SHORT).show();

                return;
            }

            if (TextUtils.isEmpty(qq)) {
                Toast.makeText(this, "请填写QQ", Toast.LENGTH_SHORT).show();

                return;
            }
        }

        Intent intent = new Intent();
        intent.putExtra("needMoney", needMoney);
        intent.putExtra("money", money);
        intent.putExtra("qq", qq);
        setResult(Activity.RESULT_OK, intent);

        // apply writes the preferences in the background, so finish does not wait for the disk.
        getSharedPreferences("MasterInfo", MODE_PRIVATE)
                .edit()
                .putBoolean("needMoney", needMoney)
                .putString("money", money)
                .putString("qq", qq)
                .apply();

        finish();
    }
}
