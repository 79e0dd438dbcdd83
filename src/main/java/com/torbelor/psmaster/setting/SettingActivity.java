/*
 * Settings screen for clearing the cache, rating the app, sending feedback, joining a QQ group,
 * opening the about screen and logging out. Cache clearing and logout are delegated to the
 * injected presenter, and this activity implements the contract's view callbacks showMessage and
 * onLogoutSuccess. The other actions launch intents directly. The logout button is shown only when
 * the stored login flag is set, and it is hidden again after a successful logout.
 */
package com.torbelor.psmaster.setting;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.setting.SettingContract;
import com.torbelor.model.setting.SettingModule;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.util.QQGroupUtil;

import javax.inject.Inject;

public class SettingActivity extends BaseNoFragmentActivity implements SettingContract.View {

  @Inject
  SettingContract.Presenter presenter;

  @Inject
  LoginManager loginManager;

  @Bind(R.id.clear_data_size)
  TextView dataSize;

  @Bind(R.id.log_out_btn)
  View logOutBtn;

  @Override
  public void onLogoutSuccess() {
    // Clears both the stored logged-in flag and the login manager's ticket, so the two agree.
    // RESULT_OK lets a caller that started this screen for a result receive a success code.
    new LoginSp(this).setLoggedIn(false);
    logOutBtn.setVisibility(View.GONE);
    setResult(RESULT_OK);
    loginManager.setTicket("");
  }

  @Bind(R.id.qq_group_num)
  TextView qqGroupNum;

  @Override
  protected void initContentView(LayoutInflater layoutInflater, ViewGroup root, Bundle bundle) {
    layoutInflater.inflate(R.layout.activity_setting, root, true);
  }

  @Override
  protected void initBundle(Bundle bundle) {

  }

  @Override
  public void showMessage(String msg) {
    // Any message passed in replaces the cache-size label's text.
    dataSize.setText(msg);
  }

  @Override
  protected void initFeatures() {
    // Builds a subcomponent with SettingModule and fills presenter and loginManager; onViewReady
    // relies on both being set.
    ComponentManager.getInstance().getApplicationComponent()
      .plus(new SettingModule())
      .inject(this);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();

    // The view is attached before start, so anything start reports has a view to reach.
    presenter.attachView(this);
    presenter.start();
    qqGroupNum.setText(QQGroupUtil.getInstance(this).getQqGroupNumber());

    // The logout button keeps its layout visibility unless the stored flag says the user is logged
    // in.
    if (new LoginSp(this).isLoggedIn()) {
      logOutBtn.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void releaseResources() {

  }

  @OnClick({R.id.back_btn, R.id.about_us_btn, R.id.feed_back_btn, R.id.ask_like_btn,
            R.id.clear_data_btn, R.id.qq_group_btn, R.id.log_out_btn})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
      case R.id.about_us_btn:
        startActivity(new Intent(this, AboutUsActivity.class));
        break;
      case R.id.feed_back_btn:
        FeedbackAPI.openFeedbackActivity();
        break;
      case R.id.ask_like_btn:
        rateApp();
        break;
      case R.id.clear_data_btn:
        presenter.clearCache();
        break;
      case R.id.qq_group_btn:
        // When no app accepts the QQ join intent, the group number is copied to the clipboard
        // instead.
        if (!joinQqGroup()) {
          copyToClipboard("斗图神器官方qq群", QQGroupUtil.getInstance(this).getQqGroupNumber());
        }
        break;
      case R.id.log_out_btn:
        presenter.logout();
        break;
    }
  }

  private void copyToClipboard(String desc, String content) {
    // Before Honeycomb only the android.text ClipboardManager is available; it takes plain text
    // and has no label, so desc is used only on the newer path.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      ClipboardManager clipboard = (ClipboardManager)
        getSystemService(Context.CLIPBOARD_SERVICE);
      ClipData clip = ClipData.newPlainText(desc, content);
      clipboard.setPrimaryClip(clip);
    } else {
      android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
      clipboard.setText(content);
    }

    showToast("已将群号复制到粘贴板，快去加入吧！");
  }

  private void rateApp() {
    Uri uri = Uri.parse("market://details?id=" + getPackageName());
    Intent it = new Intent(Intent.ACTION_VIEW, uri);
    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try {
      // Same pattern as the update check: a missing market app and a failed launch both fall back
      // to a toast.
      if (it.resolveActivity(getPackageManager()) == null) {
        throw new ActivityNotFoundException();
      }
      startActivity(Intent.createChooser(it, "快去给好评吧！"));
    } catch (ActivityNotFoundException e) {
      showToast("请下载一个应用市场app");
    }
  }

  // Opens the QQ group join page; returns false when no app can handle it
  private boolean joinQqGroup() {
    Intent intent = new Intent();
    // The group key is appended unchanged to the end of a url that is already percent-encoded
    // inside the scheme.
    intent.setData(Uri.parse(
      "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + QQGroupUtil.getInstance(this).getQqGroupKey()));
    try {
      startActivity(intent);
      return true;
    } catch (Exception e) {
      return false;
    }
  }
}
