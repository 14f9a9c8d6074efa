/*
 * Connects a MyCommentAdapter.ViewHolder to the views of one inflated row, and later detaches
 * them. The constructor fills each holder field by looking up its id under the given root view and
 * casting it to the field's type. unbind reverses this by nulling the same fields. The binding
 * holds its holder only between these two calls, and that reference also tells unbind whether it
 * has already run.
 */
package com.talrivex.hsbmclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class MyCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind resets it to null, so a null value
   * means the bindings were already cleared.
   */
  private MyCommentAdapter.ViewHolder target;

  @UiThread
  public MyCommentAdapter$ViewHolder_ViewBinding(MyCommentAdapter.ViewHolder target, View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup throws an exception that carries the quoted field description when the id is
    // absent from source or the view has a different type. The row layout must therefore contain
    // all twenty-one ids below.
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.ivUserPic, "field 'ivUserPic'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.ivUserGrade = Utils.findRequiredViewAsType(source, R.id.ivUserGrade, "field 'ivUserGrade'", ImageView.class);
    target.ratBarEvaluate = Utils.findRequiredViewAsType(source, R.id.ratBarEvaluate, "field 'ratBarEvaluate'", RatingBar.class);
    target.tvCommDate = Utils.findRequiredViewAsType(source, R.id.tvCommDate, "field 'tvCommDate'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.layImgs = Utils.findRequiredViewAsType(source, R.id.layImgs, "field 'layImgs'", LinearLayout.class);
    target.tvAgainAppraisalContent = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalContent, "field 'tvAgainAppraisalContent'", TextView.class);
    target.layAgainAppraisalImgs = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisalImgs, "field 'layAgainAppraisalImgs'", LinearLayout.class);
    target.layAgainAppraisal = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisal, "field 'layAgainAppraisal'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.layReply, "field 'layReply'", LinearLayout.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.ivGoodsPic, "field 'ivGoodsPic'", ImageView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tvUnitPrice, "field 'tvUnitPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.layPrice = Utils.findRequiredViewAsType(source, R.id.layPrice, "field 'layPrice'", LinearLayout.class);
    target.tvGoodsIntro = Utils.findRequiredViewAsType(source, R.id.tvGoodsIntro, "field 'tvGoodsIntro'", TextView.class);
    target.tvTypeIntro = Utils.findRequiredViewAsType(source, R.id.tvTypeIntro, "field 'tvTypeIntro'", TextView.class);
    target.btnAgainAppraisal = Utils.findRequiredViewAsType(source, R.id.btnAgainAppraisal, "field 'btnAgainAppraisal'", Button.class);
    target.layGoodsDetail = Utils.findRequiredViewAsType(source, R.id.layGoodsDetail, "field 'layGoodsDetail'", RelativeLayout.class);
    target.layAppraisal = Utils.findRequiredViewAsType(source, R.id.layAppraisal, "field 'layAppraisal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the views can still be nulled after the
    // marker is reset.
    MyCommentAdapter.ViewHolder target = this.target;
    // A second call to unbind stops here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. This list mirrors the
    // constructor one-for-one, so a field added there must also be cleared here.
    target.ivUserPic = null;
    target.tvCommUserName = null;
    target.ivUserGrade = null;
    target.ratBarEvaluate = null;
    target.tvCommDate = null;
    target.tvComment = null;
    target.layImgs = null;
    target.tvAgainAppraisalContent = null;
    target.layAgainAppraisalImgs = null;
    target.layAgainAppraisal = null;
    target.tvReply = null;
    target.layReply = null;
    target.ivGoodsPic = null;
    target.tvUnitPrice = null;
    target.tvCount = null;
    target.layPrice = null;
    target.tvGoodsIntro = null;
    target.tvTypeIntro = null;
    target.btnAgainAppraisal = null;
    target.layGoodsDetail = null;
    target.layAppraisal = null;
  }
}
