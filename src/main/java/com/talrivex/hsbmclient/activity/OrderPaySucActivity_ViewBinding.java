/*
 * Connects the views of OrderPaySucActivity's layout to its annotated fields, and later clears
 * them. Each lookup by id fills one field of the target. unbind nulls every field and drops the
 * target, so binding and unbinding must each happen once, in that order.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class OrderPaySucActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks the bindings as
   * cleared.
   */
  private OrderPaySucActivity target;

  @UiThread
  public OrderPaySucActivity_ViewBinding(OrderPaySucActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySucActivity_ViewBinding(OrderPaySucActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is not of the given class. A layout change that drops or retypes one of these views
    // therefore breaks binding at once.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tvTotalPay, "field 'tvTotalPay'", TextView.class);
    target.tvPayChannel = Utils.findRequiredViewAsType(source, R.id.tvPayChannel, "field 'tvPayChannel'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tvLeaveMsg, "field 'tvLeaveMsg'", TextView.class);
    target.tvGoodsNameTip = Utils.findRequiredViewAsType(source, R.id.tvGoodsNameTip, "field 'tvGoodsNameTip'", TextView.class);
    target.layTotalPay = Utils.findRequiredViewAsType(source, R.id.layTotalPay, "field 'layTotalPay'", LinearLayout.class);
    target.tvTotalPayTip = Utils.findRequiredViewAsType(source, R.id.tvTotalPayTip, "field 'tvTotalPayTip'", TextView.class);
    target.tvPayChannelTip = Utils.findRequiredViewAsType(source, R.id.tvPayChannelTip, "field 'tvPayChannelTip'", TextView.class);
    target.tvOrderNoTip = Utils.findRequiredViewAsType(source, R.id.tvOrderNoTip, "field 'tvOrderNoTip'", TextView.class);
    target.tvOrderTimeTip = Utils.findRequiredViewAsType(source, R.id.tvOrderTimeTip, "field 'tvOrderTimeTip'", TextView.class);
    target.tvLeaveMsgTip = Utils.findRequiredViewAsType(source, R.id.tvLeaveMsgTip, "field 'tvLeaveMsgTip'", TextView.class);
    target.tvOrderPayTypeTip = Utils.findRequiredViewAsType(source, R.id.tvOrderPayTypeTip, "field 'tvOrderPayTypeTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySucActivity target = this.target;
    // A second unbind finds the target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.tvGoodsName = null;
    target.tvTotalPay = null;
    target.tvPayChannel = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvLeaveMsg = null;
    target.tvGoodsNameTip = null;
    target.layTotalPay = null;
    target.tvTotalPayTip = null;
    target.tvPayChannelTip = null;
    target.tvOrderNoTip = null;
    target.tvOrderTimeTip = null;
    target.tvLeaveMsgTip = null;
    target.tvOrderPayTypeTip = null;
  }
}
