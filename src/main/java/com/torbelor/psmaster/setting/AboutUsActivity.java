/*
 * Shows the about screen: the app's version name, buttons to the statement and agreement screens,
 * and an update check. Injection in initFeatures fills appInfo and apiService before onViewReady
 * reads appInfo. The update button asks the server for the latest version code on an io thread,
 * compares it on the main thread with the installed code, and either opens a market chooser or
 * shows a toast.
 */
package com.torbelor.psmaster.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.pm.PackageInfoCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.login.LoginService;
import com.torbelor.model.login.VersionResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.setting.AboutUsModule;
import com.torbelor.model.setting.AppInfo;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AboutUsActivity extends BaseNoFragmentActivity {

  @Inject
  AppInfo appInfo;

  @Inject
  ApiService apiService;

  @Bind(R.id.version)
  TextView versionView;

  @Override
  protected void initContentView(LayoutInflater layoutInflater, ViewGroup root, Bundle bundle) {
    layoutInflater.inflate(R.layout.activity_about_us, root, true);
  }

  @Override
  protected void initBundle(Bundle bundle) {

  }

  @Override
  protected void initFeatures() {
    // Builds a subcomponent of the application component with AboutUsModule and fills the two
    // injected fields; both stay null until this runs.
    ComponentManager.getInstance().getApplicationComponent()
      .plus(new AboutUsModule())
      .inject(this);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    // The version name is formatted into the version_name string resource.
    versionView.setText(getString(R.string.version_name, appInfo.getVersionName()));
  }

  @Override
  protected void releaseResources() {

  }


  @OnClick({R.id.btnBack, R.id.statement_btn, R.id.agreement_btn, R.id.check_update_btn})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.check_update_btn:
        apiService.createService(LoginService.class).checkVersion()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<VersionResponse>() {
            @Override
            public void call(VersionResponse versionResponse) {
              // A response is handled only when its rt flag is true and the base class's resumed
              // flag is set. Otherwise it throws, and RxJava 1 hands an exception thrown in an
              // onNext action to the error action, so the user sees the same error toast as for a
              // failed request.
              if (versionResponse.getRt() && resumed) {
                int latestVersion = versionResponse.version();
                PackageManager packageManager = getPackageManager();
                try {
                  // getLongVersionCode puts versionCodeMajor in the high 32 bits, and the int cast
                  // keeps only the low 32 bits, the plain versionCode. For example, a server code
                  // of 12 against an installed 10 opens the market, while 10 against 10 shows the
                  // up-to-date toast.
                  int myVersion = (int) PackageInfoCompat.getLongVersionCode(
                    packageManager.getPackageInfo(getPackageName(), 0));
                  // Send the user to the app market when a newer version is available
                  if (latestVersion > myVersion) {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                      // A missing handler is turned into ActivityNotFoundException, so the catch
                      // below covers both that case and a failed launch by falling back to a
                      // new-version toast.
                      if (it.resolveActivity(getPackageManager()) == null) {
                        throw new ActivityNotFoundException();
                      }
                      startActivity(Intent.createChooser(it, "更新到最新版本"));
                    } catch (ActivityNotFoundException e) {
                      showToast("发现新版本！");
                    }
                  } else {
                    Toast.makeText(AboutUsActivity.this, "当前已是最新版本",
                      Toast.LENGTH_SHORT).show();
                  }

                } catch (PackageManager.NameNotFoundException e) {
                  // An unknown own package name also ends in the error action, through the same
                  // RxJava routing.
                  throw new RuntimeException();
                }
              } else {
                throw new RuntimeException();
              }
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              // Network and parsing failures from checkVersion arrive here as well.
              Toast.makeText(AboutUsActivity.this, "检查更新出错了", Toast.LENGTH_SHORT).show();
            }
          });

        break;
      case R.id.agreement_btn:
        startActivity(new Intent(this, AgreementActivity.class));
        break;
      case R.id.statement_btn:
        startActivity(new Intent(this, StatementActivity.class));
        break;
      case R.id.btnBack:
        finish();
        break;
    }
  }
}
