/*
 * Connects each view field of the review row holder to the child view with the matching resource
 * id inside a row's root view, checking its type. unbind releases the same fields again. The
 * constructor fills all fourteen fields once. unbind clears the stored target before nulling the
 * fields, so a second call throws. The quoted field names are the text used in the error when a
 * required view is absent from the row layout.
 */
package com.talrivex.hsbmclient.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder. It stays non-null until the first unbind, and a null value marks the bindings as
   * already cleared.
   */
  private CommentAdapter.ViewHolder target;

  @UiThread
  public CommentAdapter$ViewHolder_ViewBinding(CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // All lookups search the supplied row root. It must be the review row layout, which contains
    // every id used below, including the follow-up review views.
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.ivUserPic, "field 'ivUserPic'", ImageView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.ivUserGrade = Utils.findRequiredViewAsType(source, R.id.ivUserGrade, "field 'ivUserGrade'", ImageView.class);
    target.ratBarEvaluate = Utils.findRequiredViewAsType(source, R.id.ratBarEvaluate, "field 'ratBarEvaluate'", RatingBar.class);
    target.tvCommDate = Utils.findRequiredViewAsType(source, R.id.tvCommDate, "field 'tvCommDate'", TextView.class);
    target.tvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.tvGoodsAttr, "field 'tvGoodsAttr'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    // Thumbnail containers such as this one are later emptied and refilled by the adapter. Only
    // the container itself is bound here.
    target.layImgs = Utils.findRequiredViewAsType(source, R.id.layImgs, "field 'layImgs'", LinearLayout.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
    target.layReply = Utils.findRequiredViewAsType(source, R.id.layReply, "field 'layReply'", LinearLayout.class);
    target.tvAgainAppraisalTime = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalTime, "field 'tvAgainAppraisalTime'", TextView.class);
    target.tvAgainAppraisalContent = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalContent, "field 'tvAgainAppraisalContent'", TextView.class);
    target.layAgainAppraisalImgs = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisalImgs, "field 'layAgainAppraisalImgs'", LinearLayout.class);
    target.layAgainAppraisal = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisal, "field 'layAgainAppraisal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object stops pointing at the holder before its view
    // fields are released.
    this.target = null;

    // Nulling each field lets the row's views be collected even if the holder object itself stays
    // reachable.
    target.ivUserPic = null;
    target.tvCommUserName = null;
    target.ivUserGrade = null;
    target.ratBarEvaluate = null;
    target.tvCommDate = null;
    target.tvGoodsAttr = null;
    target.tvComment = null;
    target.layImgs = null;
    target.tvReply = null;
    target.layReply = null;
    target.tvAgainAppraisalTime = null;
    target.tvAgainAppraisalContent = null;
    target.layAgainAppraisalImgs = null;
    target.layAgainAppraisal = null;
  }
}
