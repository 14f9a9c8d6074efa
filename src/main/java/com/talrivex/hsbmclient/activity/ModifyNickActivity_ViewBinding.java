/*
 * Fills the five view fields of ModifyNickActivity from its layout and clears them again,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * decor view; the two-argument constructor resolves each id in the given source view.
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

public class ModifyNickActivity_ViewBinding implements Unbinder {
  private ModifyNickActivity target;

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNickActivity_ViewBinding(ModifyNickActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each id up in source and casts the view to the given class. The
    // quoted field name describes the field in the error raised when the view is missing or of
    // another type.
    target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", TopTitleBar.class);
    target.tvPWD = Utils.findRequiredViewAsType(source, R.id.tvPWD, "field 'tvPWD'", TextView.class);
    target.etOldPWD = Utils.findRequiredViewAsType(source, R.id.etOldPWD, "field 'etOldPWD'", EditText.class);
    target.btnEditPWD = Utils.findRequiredViewAsType(source, R.id.btnEditPWD, "field 'btnEditPWD'", Button.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyNickActivity target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ttbTitleBar = null;
    target.tvPWD = null;
    target.etOldPWD = null;
    target.btnEditPWD = null;
    target.tvNavTitle = null;
  }
}
