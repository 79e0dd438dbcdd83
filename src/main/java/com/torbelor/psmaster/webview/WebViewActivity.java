package com.torbelor.psmaster.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class WebViewActivity extends BaseActivity {
  @Bind(R.id.webView) WebView webView;
  @Bind(R.id.title) TextView titleTv;
  @Bind(R.id.progress_bar) ProgressBar progressBar;

  /**
   * Holds the latest payment flow so onDestroy can stop it if it is still running.
   */
  Subscription paySubscription;

  /**
   * Filled by readExtras from the "mUrl" extra. onBackPressed also updates it, so refresh reloads
   * the page the user went back to.
   */
  @Extra String url;
  @Extra String title;

  @OnClick(R.id.close) void close() {
    finish();
  }

  @OnClick(R.id.refresh) void refresh() {
    webView.loadUrl(url);
  }

  @OnClick(R.id.back) void back() {
    onBackPressed();
  }

  @Override public void onBackPressed() {
    if (webView.canGoBack()) {
      webView.goBack();
      WebBackForwardList webBackForwardList = webView.copyBackForwardList();
      // Guards against an empty history, where the current index is below zero.
      if (webBackForwardList.getCurrentIndex() >= 0) {
        url = webBackForwardList.getItemAtIndex(webBackForwardList.getCurrentIndex()).getUrl();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before the first use of title and url below.
    WebViewActivityIntentBuilder.readExtras(getIntent(), this);
    setContentView(R.layout.activity_web);

    titleTv.setText(title);

    webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(final WebView view, String localurl) {
        // Returning true stops the WebView from loading the link itself.
        if (localurl.startsWith("weixin://")) {
          Intent i = new Intent();
          i.setAction(Intent.ACTION_VIEW);
          i.setData(Uri.parse(localurl));
          startActivity(i);
          return true;
        }
        final PayTask payTask = new PayTask(WebViewActivity.this);
        // When the URL holds no H5 pay order, the result is empty and the method returns false, so
        // the WebView loads the link normally.
        final String payUrl = payTask.fetchOrderInfoFromH5PayUrl(localurl);
        if (!TextUtils.isEmpty(payUrl)) {
          // defer makes the blocking h5Pay call run on the io scheduler. The result is delivered
          // on the main thread, where the toast and loadUrl calls run.
          paySubscription = Observable.defer(new Func0<Observable<H5PayResultModel>>() {
            @Override public Observable<H5PayResultModel> call() {
              return Observable.just(payTask.h5Pay(payUrl, true));
            }
          }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Action1<H5PayResultModel>() {
                @Override public void call(H5PayResultModel h5PayResultModel) {
                  // The toast is shown only for result code "9000". The return URL below is loaded
                  // whatever the code is.
                  if ("9000".equals(h5PayResultModel.getResultCode())) {
                    Toast.makeText(WebViewActivity.this, "", Toast.LENGTH_SHORT).show();
                  }
                  if (!TextUtils.isEmpty(h5PayResultModel.getReturnUrl())) {
                    view.loadUrl(h5PayResultModel.getReturnUrl());
                  }
                }
              }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                  Toast.makeText(WebViewActivity.this, "", Toast.LENGTH_SHORT).show();
                }
              });
          return true;
        }
        return false;
      }
    });

    webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        // The bar shows while progress is below 100 and hides when it reaches 100.
        if (newProgress < 100) {
          progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(newProgress);
        if (newProgress == 100) {
          progressBar.setVisibility(View.GONE);
        }
      }
    });

    webView.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition,
          String mimetype, long contentLength) {
        //使用系统默认浏览器打开
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
      }
    });

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

    webView.getSettings().setDomStorageEnabled(true);

    webView.loadUrl(url);
  }

  @Override protected void releaseResources() {

  }

  @Override protected void onDestroy() {
    super.onDestroy();

    if (paySubscription != null && !paySubscription.isUnsubscribed()) {
      paySubscription.unsubscribe();
    }
    // Replaces the current page with a blank one before the WebView is destroyed.
    webView.loadUrl("about:blank");

    webView.destroy();
  }

  @SuppressLint("NewApi")
  @Override protected void onPause() {
    super.onPause();
    // WebView.onPause and onResume exist only from Honeycomb on, so older devices skip them.
    // SuppressLint silences lint's API-level warning.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      webView.onPause();
    }
  }

  @SuppressLint("NewApi")
  @Override protected void onResume() {
    super.onResume();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      webView.onResume();
    }
  }
}
