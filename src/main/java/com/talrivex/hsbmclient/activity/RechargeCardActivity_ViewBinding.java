/*
 * Fills the recharge page's five view fields by id and nulls them again on unbind, holding the
 * activity until then.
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

public class RechargeCardActivity_ViewBinding implements Unbinder {
  private RechargeCardActivity target;

  @UiThread
  public RechargeCardActivity_ViewBinding(RechargeCardActivity target) {
    // Given only the activity, views are looked up in its window's decor view, the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeCardActivity_ViewBinding(RechargeCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.etCardNum, "field 'etCardNum'", EditText.class);
    target.etCardPwd = Utils.findRequiredViewAsType(source, R.id.etCardPwd, "field 'etCardPwd'", EditText.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btnOrderPay, "field 'btnOrderPay'", Button.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tvAcount, "field 'tvAcount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeCardActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvBalance = null;
    target.etCardNum = null;
    target.etCardPwd = null;
    target.btnOrderPay = null;
    target.tvAcount = null;
  }
}
