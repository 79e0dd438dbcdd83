/*
 * Splash screen that first injects its dependencies, then waits on LoginManager.waitForLogin on an
 * io thread. Only when that stream completes does it check the phone-state and storage permissions
 * and ask SplashAdManager to schedule the ad into the ad container. If either permission is
 * missing, it requests both, and the result callback schedules the ad whatever the user answered.
 * SplashAdManager reports back through IStartNext.startNext, which opens MainActivity and finishes
 * the splash. Back and Home key presses are consumed while the splash is up.
 */
package com.torbelor.psmaster.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.torbelor.model.login.LoginManager;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.SplashAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.main.MainActivity;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity implements IStartNext {
  @Bind(R.id.ad_container) FrameLayout frameLayout;
  @Inject SplashAdManager splashAdManager;
  @Inject LoginManager loginManager;
  private boolean adFinished = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ComponentManager manager = ComponentManager.getInstance();
    // Injection has to happen here because loginManager is used a few lines below. The splash
    // component is built from the application component and released again in releaseResources.
    manager.getSplashComponent(manager.getApplicationComponent()).inject(this);

    setContentView(R.layout.activity_splash);
    // The emitted values are ignored and only completion moves the flow on. An error is logged and
    // does not reach checkPermissionsAndShowAd.
    loginManager.waitForLogin(false)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
          @Override
          public void call(Void aVoid) {
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            Logger.e(throwable, "login");
          }
        }, new Action0() {
          @Override
          public void call() {
            checkPermissionsAndShowAd();
          }
        });
  }

  @Override
  protected void releaseResources() {
    ComponentManager.getInstance().clearSplashComponent();
  }

  private void checkPermissionsAndShowAd() {
    // Counts the missing permissions. Any nonzero count leads to a single request for both
    // permissions.
    int permissionDeny = 0;

    if (ContextCompat.checkSelfPermission(
        this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      permissionDeny++;
    }

    if (ContextCompat.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
      permissionDeny++;
    }

    if (permissionDeny == 0) {
      splashAdManager.scheduleStart(this, frameLayout, this);
    } else {
      requestPermissions();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true for Back or Home consumes the key, and every other key goes to the default
    // handling.
    return keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME ||
        super.onKeyDown(keyCode, event);
  }

  private void requestPermissions() {
    // Request code 1 is not checked in onRequestPermissionsResult, which handles any result the
    // same way.
    ActivityCompat.requestPermissions(this,
        new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
        1);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions,
                                         @NonNull int[] grantResults) {
    // grantResults are ignored, so the ad is scheduled whether or not the permissions were
    // granted.
    splashAdManager.scheduleStart(this, frameLayout, this);
  }

  @Override
  public void startNext() {
    if (!adFinished) {
      startMainActivity();
    }
  }

  private void startMainActivity() {
    startActivity(new Intent(this, MainActivity.class));
    // finish takes the splash off the back stack, so Back from MainActivity does not return to it.
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (adFinished) {
      startMainActivity();
    }
  }
}
