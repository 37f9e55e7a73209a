/*
 * ButterKnife binding for WebViewFragment: the constructor keeps the fragment and fills its
 * webView from the inflated root, and unbind empties that field once.
 */
package com.melvator.hondadealer.fragments.common.dashboardFragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

/**
 * Binds the WebView of WebViewFragment; the lookup throws if web_faq is missing or is not a
 * WebView.
 */
public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  @UiThread
  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    // source is the fragment's root view; the quoted field name only appears in the exception
    // text.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_faq, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.webView = null;
  }
}
