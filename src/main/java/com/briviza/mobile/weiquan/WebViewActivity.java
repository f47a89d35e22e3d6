/*
 * Shows a web page in a WebView. The URL and title come from the launching intent's uri and title
 * extras. JavaScript, built-in zoom and plugins are turned on. Back steps through the page history
 * before leaving the screen. Pause and resume are reported to WebViewLifecycle. On destroy, the
 * WebView's teardown is posted to run after the zoom-controls timeout instead of right away.
 */
package com.briviza.mobile.weiquan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.briviza.mobile.beauty.R;
import com.briviza.mobile.weiquan.actions.WebViewLifecycle;
import com.briviza.mobile.weiquan.base.BaseActivity;
import com.briviza.mobile.weiquan.widget.UIToolBar;

public class WebViewActivity extends BaseActivity {

    WebView webView;
    private long zoomTimeout;
    private UIToolBar toolbar;

    private void destroyWebViewLater() {
        // The WebViewDestroyRunnable runs after zoomTimeout milliseconds, once the zoom controls
        // have had time to hide.
        webView.postDelayed(new WebViewDestroyRunnable(this), zoomTimeout);
    }

    @Override
    protected void defaultOnBackPressed() {
        // Back first goes back through the web history; only with no history left does the normal
        // back handling run.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.defaultOnBackPressed();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        toolbar = (UIToolBar) findViewById(R.id.weiquan_toolbar);
        webView = (WebView) findViewById(R.id.weiquan_webview);
        WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        // Link handling is given to WebViewLinkClient.
        webView.setWebViewClient(new WebViewLinkClient(this));
        // The timeout is read once here and used later as the delay in destroyWebViewLater.
        zoomTimeout = ViewConfiguration.getZoomControlsTimeout();

        Intent intent = getIntent();
        String url = intent.getStringExtra("uri");
        String title = intent.getStringExtra("title");
        // A null or empty uri loads nothing, leaving a blank view.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        // Without a title extra, the toolbar keeps whatever title it had before.
        if (!TextUtils.isEmpty(title)) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The delayed destroy is posted only when a WebView was found.
        if (webView != null) {
            destroyWebViewLater();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView is passed along with the lifecycle event name.
        WebViewLifecycle.report(webView, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        WebViewLifecycle.report(webView, "onResume");
    }

}
