/*
 * Binds each view field of an OrderListAdapter.ViewHolder to its child view inside an order list
 * row, and clears those fields again on unbind. The constructor looks up every id in the given
 * source view and casts the match to the field's widget type. A layout that lacks one of these
 * ids, or holds one with another type, therefore fails while the row is being set up rather than
 * on first use of the field. unbind must come after construction and works only once: it drops the
 * holder reference first, then nulls each field.
 */
package com.talrivex.hsbmclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. The constructor sets it and unbind sets it back to null, which
   * is how a second unbind call is detected.
   */
  private OrderListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the tree under source, and the quoted field
   * description goes into the exception ButterKnife throws when an id is missing or has the wrong
   * type.
   */
  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Assignments go straight into the holder's package-visible fields, so every field declared
    // with @BindView in the holder needs a matching line here and in unbind.
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.layPrice = Utils.findRequiredViewAsType(source, R.id.layPrice, "field 'layPrice'", LinearLayout.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tvGoodsIntro, "field 'tvGoodsIntro'", TextView.class);
    target.tvTypeIntro = Utils.findRequiredViewAsType(source, R.id.tvTypeIntro, "field 'tvTypeIntro'", TextView.class);
    target.tvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tvLeaveMsg, "field 'tvLeaveMsg'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvReserveApplyTime = Utils.findRequiredViewAsType(source, R.id.tvReserveApplyTime, "field 'tvReserveApplyTime'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", LinearLayout.class);
    target.layHouseKeepingUers = Utils.findRequiredViewAsType(source, R.id.layHouseKeepingUers, "field 'layHouseKeepingUers'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tvRefundTime, "field 'tvRefundTime'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.btnContactService = Utils.findRequiredViewAsType(source, R.id.btnContactService, "field 'btnContactService'", Button.class);
    target.btnApplyRefund = Utils.findRequiredViewAsType(source, R.id.btnApplyRefund, "field 'btnApplyRefund'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.btnOrderPay = Utils.findRequiredViewAsType(source, R.id.btnOrderPay, "field 'btnOrderPay'", Button.class);
    target.btnReceive = Utils.findRequiredViewAsType(source, R.id.btnReceive, "field 'btnReceive'", Button.class);
    target.btnReserve = Utils.findRequiredViewAsType(source, R.id.btnReserve, "field 'btnReserve'", Button.class);
    target.btnContactHouseKeeping = Utils.findRequiredViewAsType(source, R.id.btnContactHouseKeeping, "field 'btnContactHouseKeeping'", Button.class);
    target.btnRenewal = Utils.findRequiredViewAsType(source, R.id.btnRenewal, "field 'btnRenewal'", Button.class);
    target.btnRePay = Utils.findRequiredViewAsType(source, R.id.btnRePay, "field 'btnRePay'", Button.class);
    target.btnAppraisal = Utils.findRequiredViewAsType(source, R.id.btnAppraisal, "field 'btnAppraisal'", Button.class);
    target.btnAgainAppraisal = Utils.findRequiredViewAsType(source, R.id.btnAgainAppraisal, "field 'btnAgainAppraisal'", Button.class);
    target.btnDeleteOrder = Utils.findRequiredViewAsType(source, R.id.btnDeleteOrder, "field 'btnDeleteOrder'", Button.class);
    target.layOrderOP = Utils.findRequiredViewAsType(source, R.id.layOrderOP, "field 'layOrderOP'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super so the holder's fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    // After this point every view field of the holder reads null, so the holder must not be bound
    // to data again without a new binding.
    target.tvOrderState = null;
    target.tvCategoryName = null;
    target.ivGoodsPic = null;
    target.tvUnitPrice = null;
    target.tvCount = null;
    target.layPrice = null;
    target.tvGoodsIntro = null;
    target.tvTypeIntro = null;
    target.tvLeaveMsg = null;
    target.tvAddress = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvReserveApplyTime = null;
    target.layAddress = null;
    target.layHouseKeepingUers = null;
    target.tvRefundTime = null;
    target.tvTotalPrice = null;
    target.layMain = null;
    target.btnContactService = null;
    target.btnApplyRefund = null;
    target.btnCancel = null;
    target.btnOrderPay = null;
    target.btnReceive = null;
    target.btnReserve = null;
    target.btnContactHouseKeeping = null;
    target.btnRenewal = null;
    target.btnRePay = null;
    target.btnAppraisal = null;
    target.btnAgainAppraisal = null;
    target.btnDeleteOrder = null;
    target.layOrderOP = null;
  }
}
