/*
 * Connects AboutLevelActivity's wvShowHtml field to the layout view with that id, and clears the
 * field again on unbind.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class AboutLevelActivity_ViewBinding implements Unbinder {
  private AboutLevelActivity target;

  @UiThread
  public AboutLevelActivity_ViewBinding(AboutLevelActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutLevelActivity_ViewBinding(AboutLevelActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or isn't a WebView, and names the field in the message.
    target.wvShowHtml = Utils.findRequiredViewAsType(source, R.id.wvShowHtml, "field 'wvShowHtml'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutLevelActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvShowHtml = null;
  }
}
