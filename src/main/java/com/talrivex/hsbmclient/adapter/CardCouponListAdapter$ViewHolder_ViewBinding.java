/*
 * Connects each view field of the coupon row holder to the child view with the matching resource
 * id inside a row's root view, checking its type. unbind releases the same fields again. The
 * constructor fills every field once. unbind nulls the stored target first and then each field, so
 * calling unbind a second time throws instead of silently doing nothing. The quoted field name
 * passed with each lookup is the text used in the error when a required view cannot be found.
 */
package com.talrivex.hsbmclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class CardCouponListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder currently bound. It is non-null from construction until the first unbind, and that is
   * how unbind detects a repeated call.
   */
  private CardCouponListAdapter.ViewHolder target;

  @UiThread
  public CardCouponListAdapter$ViewHolder_ViewBinding(CardCouponListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup searches the given row root, so source must be the inflated coupon row layout
    // that contains all eleven ids.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMinMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_money, "field 'tvMinMoney'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvResidueCount = Utils.findRequiredViewAsType(source, R.id.tv_residue_count, "field 'tvResidueCount'", TextView.class);
    target.tvToGet = Utils.findRequiredViewAsType(source, R.id.tvToGet, "field 'tvToGet'", TextView.class);
    target.layToGet = Utils.findRequiredViewAsType(source, R.id.layToGet, "field 'layToGet'", LinearLayout.class);
    target.layToUse = Utils.findRequiredViewAsType(source, R.id.layToUse, "field 'layToUse'", LinearLayout.class);
    target.tvUseIntro = Utils.findRequiredViewAsType(source, R.id.tv_use_intro, "field 'tvUseIntro'", TextView.class);
    target.tvCouponUsed = Utils.findRequiredViewAsType(source, R.id.tvCouponUsed, "field 'tvCouponUsed'", TextView.class);
    target.tvCouponPast = Utils.findRequiredViewAsType(source, R.id.tvCouponPast, "field 'tvCouponPast'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardCouponListAdapter.ViewHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the holder's views become
    // unreachable through this object even if a later step fails.
    this.target = null;

    target.tvMoney = null;
    target.tvMinMoney = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvResidueCount = null;
    target.tvToGet = null;
    target.layToGet = null;
    target.layToUse = null;
    target.tvUseIntro = null;
    target.tvCouponUsed = null;
    target.tvCouponPast = null;
  }
}
