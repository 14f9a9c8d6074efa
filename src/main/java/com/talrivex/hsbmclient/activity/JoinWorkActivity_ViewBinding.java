/*
 * Connects the annotated fields of JoinWorkActivity to views in its layout and clears them again.
 * Each constructor looks up every view by id, requires it to exist with the given type and stores
 * it in the matching activity field. unbind sets those fields to null and can run only once for
 * each binding.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;

public class JoinWorkActivity_ViewBinding implements Unbinder {
  private JoinWorkActivity target;

  @UiThread
  public JoinWorkActivity_ViewBinding(JoinWorkActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinWorkActivity_ViewBinding(JoinWorkActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or has another type; the quoted text names the field
    // in that failure.
    target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", TopTitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.btnJoinWork = Utils.findRequiredViewAsType(source, R.id.btnJoinWork, "field 'btnJoinWork'", Button.class);
    target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tvServiceTel, "field 'tvServiceTel'", TextView.class);
    target.etVarifyCode = Utils.findRequiredViewAsType(source, R.id.etVarifyCode, "field 'etVarifyCode'", EditText.class);
    target.btnGetVertifyCode = Utils.findRequiredViewAsType(source, R.id.btnGetVertifyCode, "field 'btnGetVertifyCode'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinWorkActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttbTitleBar = null;
    target.tvContent = null;
    target.etPhone = null;
    target.btnJoinWork = null;
    target.tvServiceTel = null;
    target.etVarifyCode = null;
    target.btnGetVertifyCode = null;
  }
}
