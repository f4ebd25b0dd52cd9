/*
 * Binds a BaseWebViewActivity's title TextView and BaseWebView by id, searching from the window's
 * decor view when only the activity is given, and nulls both fields in unbind.
 */
package com.android.lpty.module.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.lpty.R;

/**
 * Binds the title and the web view of activity_base_web_view; AuthorDetailActivity reuses it.
 */
public class BaseWebViewActivity_ViewBinding implements Unbinder {
  private BaseWebViewActivity target;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // Requesting BaseWebView fails if web_base in the layout is a plain WebView or any other
    // class.
    target.webBase = Utils.findRequiredViewAsType(source, R.id.web_base, "field 'webBase'", BaseWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.webBase = null;
  }
}
