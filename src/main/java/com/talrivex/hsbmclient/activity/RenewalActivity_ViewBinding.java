/*
 * Binds the views of a renewal screen to fields of RenewalActivity and later clears them. The
 * constructor finds each view by id inside a source view and stores it in the matching activity
 * field. unbind sets those same fields to null and drops the activity reference, and it may run
 * only once per binding.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.view.widget.PayPsdInputView;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;

public class RenewalActivity_ViewBinding implements Unbinder {
  private RenewalActivity target;

  @UiThread
  public RenewalActivity_ViewBinding(RenewalActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalActivity_ViewBinding(RenewalActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view is not of
    // the given class, so the layout and these fields must stay in step.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'etMoney'", EditText.class);
    target.etLeaveMsg = Utils.findRequiredViewAsType(source, R.id.et_leave_msg, "field 'etLeaveMsg'", EditText.class);
    target.lvOnlinePay = Utils.findRequiredViewAsType(source, R.id.lvOnlinePay, "field 'lvOnlinePay'", ListViewForScrollView.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btnOrderPay, "field 'btnOrderPay'", Button.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cbBalance, "field 'cbBalance'", CheckBox.class);
    target.layBalance = Utils.findRequiredViewAsType(source, R.id.layBalance, "field 'layBalance'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.etBalancePwd = Utils.findRequiredViewAsType(source, R.id.etBalancePwd, "field 'etBalancePwd'", PayPsdInputView.class);
    target.layBalancePwd = Utils.findRequiredViewAsType(source, R.id.layBalancePwd, "field 'layBalancePwd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind fails the check above and
    // throws instead of running twice.
    this.target = null;

    target.tvOrderNo = null;
    target.etMoney = null;
    target.etLeaveMsg = null;
    target.lvOnlinePay = null;
    target.btnOrderPay = null;
    target.cbBalance = null;
    target.layBalance = null;
    target.tvBalance = null;
    target.etBalancePwd = null;
    target.layBalancePwd = null;
  }
}
