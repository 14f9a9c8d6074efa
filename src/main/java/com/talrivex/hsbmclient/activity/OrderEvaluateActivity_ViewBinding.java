/*
 * Connects each @BindView field of OrderEvaluateActivity to its view. The constructors find every
 * view by id under a root view, cast it to the field's type and store it on the activity. unbind
 * clears those fields and can run only once.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.GridView.GridViewForScrollView;

/**
 * Holds the activity only between binding and unbind; a null target marks the bindings as cleared.
 */
public class OrderEvaluateActivity_ViewBinding implements Unbinder {
  private OrderEvaluateActivity target;

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target) {
    // With no root given, the views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateActivity_ViewBinding(OrderEvaluateActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when an id is missing or has the wrong view
    // type. The quoted field name in each call goes into that error message.
    target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", TopTitleBar.class);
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
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.gvImage = Utils.findRequiredViewAsType(source, R.id.gvImage, "field 'gvImage'", GridViewForScrollView.class);
    target.ratBarPosition = Utils.findRequiredViewAsType(source, R.id.ratBarPosition, "field 'ratBarPosition'", RatingBar.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tvPosition, "field 'tvPosition'", TextView.class);
    target.ratBarService = Utils.findRequiredViewAsType(source, R.id.ratBarService, "field 'ratBarService'", RatingBar.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
    target.ratBarEnviron = Utils.findRequiredViewAsType(source, R.id.ratBarEnviron, "field 'ratBarEnviron'", RatingBar.class);
    target.tvEnviron = Utils.findRequiredViewAsType(source, R.id.tvEnviron, "field 'tvEnviron'", TextView.class);
    target.layScore = Utils.findRequiredViewAsType(source, R.id.layScore, "field 'layScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateActivity target = this.target;
    // A second call fails at this check, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity no longer holds its views after unbinding.
    target.ttbTitleBar = null;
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
    target.etRemark = null;
    target.gvImage = null;
    target.ratBarPosition = null;
    target.tvPosition = null;
    target.ratBarService = null;
    target.tvService = null;
    target.ratBarEnviron = null;
    target.tvEnviron = null;
    target.layScore = null;
  }
}
