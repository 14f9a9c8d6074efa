/*
 * Connects the views in OrderDetailActivity's layout to that activity's fields, and later
 * disconnects them. The one-argument constructor takes the activity's window decor view as the
 * search root and passes it to the two-argument constructor. That constructor looks up each view
 * by resource id, checks its type, and assigns it to the matching field on the activity. unbind
 * sets each of those fields to null and clears the stored activity, so a binding can be released
 * only once and a second call throws. Both constructors expect the layout to be inflated already,
 * because every lookup is a required one.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Implements the butterknife Unbinder contract, so the owner keeps this object and calls unbind on
 * it when the views should no longer be referenced through the activity's fields.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value is how unbind detects
   * that the bindings were already cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view is the root of the activity's whole window, so every id below is searched
    // across the full view tree. If this runs before the activity has set its content view, the
    // required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The caller may pass any root view whose subtree contains all the ids below, not only the
   * window's decor view.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // The activity is stored before any lookup so that unbind can reach the same object later. If
    // a lookup throws, construction stops partway and the fields assigned before the failure keep
    // their views.
    this.target = target;

    // Each call finds the view by id under source and casts it to the given class. If the id is
    // absent or the view is of another type, the library throws, and its message includes the
    // quoted field description, so a field is never left null by a failed lookup.
    target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", TopTitleBar.class);
    target.ivOrderDetailState = Utils.findRequiredViewAsType(source, R.id.ivOrderDetailState, "field 'ivOrderDetailState'", ImageView.class);
    target.tvOrderDetailState = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailState, "field 'tvOrderDetailState'", TextView.class);
    target.tvOrderDetailStateIntro = Utils.findRequiredViewAsType(source, R.id.tvOrderDetailStateIntro, "field 'tvOrderDetailStateIntro'", TextView.class);
    target.ivComboPic = Utils.findRequiredViewAsType(source, R.id.ivComboPic, "field 'ivComboPic'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.tvRece = Utils.findRequiredViewAsType(source, R.id.tvRece, "field 'tvRece'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tvReceiver, "field 'tvReceiver'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvReserveReachTime = Utils.findRequiredViewAsType(source, R.id.tvReserveReachTime, "field 'tvReserveReachTime'", TextView.class);
    target.tvReserveApplyTime = Utils.findRequiredViewAsType(source, R.id.tvReserveApplyTime, "field 'tvReserveApplyTime'", TextView.class);
    // The container types are part of the contract: the layout must declare layReserveInfo as a
    // LinearLayout (or a subclass), laySelectAddress as a RelativeLayout and layAddress as a
    // FrameLayout, or binding fails when the activity starts.
    target.layReserveInfo = Utils.findRequiredViewAsType(source, R.id.layReserveInfo, "field 'layReserveInfo'", LinearLayout.class);
    target.laySelectAddress = Utils.findRequiredViewAsType(source, R.id.laySelectAddress, "field 'laySelectAddress'", RelativeLayout.class);
    target.layNoAddress = Utils.findRequiredViewAsType(source, R.id.layNoAddress, "field 'layNoAddress'", RelativeLayout.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", FrameLayout.class);
    // Unlike its neighbours, vBottom is looked up without a type check, so the layout may declare
    // it as any View subclass.
    target.vBottom = Utils.findRequiredView(source, R.id.vBottom, "field 'vBottom'");
    target.layServiceMatching = Utils.findRequiredViewAsType(source, R.id.layServiceMatching, "field 'layServiceMatching'", LinearLayout.class);
    // The layout must declare this id with the project library's ListViewForScrollView type (or a
    // subclass); a plain ListView would fail the type check.
    target.lvHouseKeepingUers = Utils.findRequiredViewAsType(source, R.id.lvHouseKeepingUers, "field 'lvHouseKeepingUers'", ListViewForScrollView.class);
    target.layServiceMatchInfo = Utils.findRequiredViewAsType(source, R.id.layServiceMatchInfo, "field 'layServiceMatchInfo'", LinearLayout.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tvOrderState, "field 'tvOrderState'", TextView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.layPrice = Utils.findRequiredViewAsType(source, R.id.layPrice, "field 'layPrice'", LinearLayout.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tvGoodsIntro, "field 'tvGoodsIntro'", TextView.class);
    target.tvTypeIntro = Utils.findRequiredViewAsType(source, R.id.tvTypeIntro, "field 'tvTypeIntro'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.layMain = Utils.findRequiredViewAsType(source, R.id.layMain, "field 'layMain'", LinearLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tvOrderAmount, "field 'tvOrderAmount'", TextView.class);
    target.tvDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountsPrice, "field 'tvDiscountsPrice'", TextView.class);
    target.layDiscounts = Utils.findRequiredViewAsType(source, R.id.layDiscounts, "field 'layDiscounts'", LinearLayout.class);
    target.tvFinallyPayTip = Utils.findRequiredViewAsType(source, R.id.tvFinallyPayTip, "field 'tvFinallyPayTip'", TextView.class);
    target.tvFinallyPayPrice = Utils.findRequiredViewAsType(source, R.id.tvFinallyPayPrice, "field 'tvFinallyPayPrice'", TextView.class);
    target.tvCanGetPoint = Utils.findRequiredViewAsType(source, R.id.tvCanGetPoint, "field 'tvCanGetPoint'", TextView.class);
    target.layCanGetPoint = Utils.findRequiredViewAsType(source, R.id.layCanGetPoint, "field 'layCanGetPoint'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tvRefundTime, "field 'tvRefundTime'", TextView.class);
    target.tvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tvRefundRemark, "field 'tvRefundRemark'", TextView.class);
    target.layRefundInfo = Utils.findRequiredViewAsType(source, R.id.layRefundInfo, "field 'layRefundInfo'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tvPayTime, "field 'tvPayTime'", TextView.class);
    target.tvLeaveMsg = Utils.findRequiredViewAsType(source, R.id.tvLeaveMsg, "field 'tvLeaveMsg'", TextView.class);
    // Every action button is looked up unconditionally, so all of them must exist in the layout
    // even if the activity hides some of them for a given order state.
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
    target.layRenewal = Utils.findRequiredViewAsType(source, R.id.layRenewal, "field 'layRenewal'", LinearLayout.class);
    target.tvServiceMatchTip = Utils.findRequiredViewAsType(source, R.id.tvServiceMatchTip, "field 'tvServiceMatchTip'", TextView.class);
    target.ivServiceMatch = Utils.findRequiredViewAsType(source, R.id.ivServiceMatch, "field 'ivServiceMatch'", ImageView.class);
    target.tvReserveFinish = Utils.findRequiredViewAsType(source, R.id.tvReserveFinish, "field 'tvReserveFinish'", TextView.class);
    // The layout must declare pbServiceMatch as a ProgressBar or one of its subclasses.
    target.pbServiceMatch = Utils.findRequiredViewAsType(source, R.id.pbServiceMatch, "field 'pbServiceMatch'", ProgressBar.class);
    target.ivGoodsReceive = Utils.findRequiredViewAsType(source, R.id.ivGoodsReceive, "field 'ivGoodsReceive'", ImageView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.ivUserPic, "field 'ivUserPic'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.ivUserGrade = Utils.findRequiredViewAsType(source, R.id.ivUserGrade, "field 'ivUserGrade'", ImageView.class);
    // The rating bar must be the MaterialRatingBar widget from the materialratingbar library; a
    // framework RatingBar would fail the type check.
    target.ratBarEvaluate = Utils.findRequiredViewAsType(source, R.id.ratBarEvaluate, "field 'ratBarEvaluate'", MaterialRatingBar.class);
    target.tvCommDate = Utils.findRequiredViewAsType(source, R.id.tvCommDate, "field 'tvCommDate'", TextView.class);
    target.tvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.tvGoodsAttr, "field 'tvGoodsAttr'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // layImgs is looked up only as a LinearLayout container; nothing in this binding fills it.
    target.layImgs = Utils.findRequiredViewAsType(source, R.id.layImgs, "field 'layImgs'", LinearLayout.class);
    target.tvAgainAppraisalTime = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalTime, "field 'tvAgainAppraisalTime'", TextView.class);
    target.tvAgainAppraisalContent = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalContent, "field 'tvAgainAppraisalContent'", TextView.class);
    target.layAgainAppraisalImgs = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisalImgs, "field 'layAgainAppraisalImgs'", LinearLayout.class);
    target.layAgainAppraisal = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisal, "field 'layAgainAppraisal'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.layReply, "field 'layReply'", LinearLayout.class);
    // The lookups do not depend on each other, so their order does not matter. Any field added to
    // the activity with a binding here also needs a matching null assignment in unbind.
    target.layOrderComment = Utils.findRequiredViewAsType(source, R.id.layOrderComment, "field 'layOrderComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so that it can be cleared right away while the remaining
    // steps still reach the activity.
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored activity is cleared before the view fields so that a repeated call is stopped by
    // the guard above, even if it comes before the nulling below finishes.
    this.target = null;

    // Each assignment drops the activity's reference to one bound view. After unbind returns, any
    // activity code that reads these fields gets null and must not dereference them.
    target.ttbTitleBar = null;
    target.ivOrderDetailState = null;
    target.tvOrderDetailState = null;
    target.tvOrderDetailStateIntro = null;
    target.ivComboPic = null;
    target.ivMore = null;
    target.tvRece = null;
    target.tvReceiver = null;
    target.tvSex = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvReserveReachTime = null;
    target.tvReserveApplyTime = null;
    target.layReserveInfo = null;
    target.laySelectAddress = null;
    target.layNoAddress = null;
    target.layAddress = null;
    target.vBottom = null;
    target.layServiceMatching = null;
    // Clearing the list field releases only the activity's reference to it; nothing here detaches
    // or clears an adapter that may have been set on it.
    target.lvHouseKeepingUers = null;
    target.layServiceMatchInfo = null;
    target.tvOrderState = null;
    target.tvCategoryName = null;
    target.ivGoodsPic = null;
    target.tvUnitPrice = null;
    target.tvCount = null;
    target.layPrice = null;
    target.tvGoodsIntro = null;
    target.tvTypeIntro = null;
    target.tvTotalPrice = null;
    target.layMain = null;
    target.tvOrderAmount = null;
    target.tvDiscountsPrice = null;
    target.layDiscounts = null;
    target.tvFinallyPayTip = null;
    target.tvFinallyPayPrice = null;
    target.tvCanGetPoint = null;
    target.layCanGetPoint = null;
    target.tvRefundTime = null;
    target.tvRefundRemark = null;
    target.layRefundInfo = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvLeaveMsg = null;
    // The buttons are released like the other views; this binding sets no click listeners, so
    // there are none to remove here.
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
    target.layRenewal = null;
    target.tvServiceMatchTip = null;
    target.ivServiceMatch = null;
    target.tvReserveFinish = null;
    target.pbServiceMatch = null;
    target.ivGoodsReceive = null;
    target.ivUserPic = null;
    target.tvCommUserName = null;
    target.ivUserGrade = null;
    // The rating bar reference is released like the others.
    target.ratBarEvaluate = null;
    target.tvCommDate = null;
    target.tvGoodsAttr = null;
    target.tvComment = null;
    target.layImgs = null;
    target.tvAgainAppraisalTime = null;
    target.tvAgainAppraisalContent = null;
    target.layAgainAppraisalImgs = null;
    target.layAgainAppraisal = null;
    target.tvReply = null;
    target.layReply = null;
    // This list has to match the constructor's assignments field for field: a view bound there but
    // missing here stays reachable through the activity after unbind.
    target.layOrderComment = null;
  }
}
