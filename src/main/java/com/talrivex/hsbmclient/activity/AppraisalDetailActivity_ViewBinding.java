/*
 * Connects AppraisalDetailActivity's annotated view fields to the views of an inflated layout and
 * later releases them. The one-argument constructor searches the activity's window decor view, and
 * the two-argument one searches any given root. Each field is assigned by id with a type check.
 * unbind clears the stored activity first and then nulls every field, so the activity keeps no
 * views afterwards and a second unbind fails.
 */
package com.talrivex.hsbmclient.activity;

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
import com.talrivex.projectlib.component.CustomView.TopTitleBar;

public class AppraisalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null marks the bindings as already cleared.
     */
    private AppraisalDetailActivity target;

    @UiThread
    public AppraisalDetailActivity_ViewBinding(AppraisalDetailActivity target) {
        // The activity's content view must already be set, since every lookup below is required.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppraisalDetailActivity_ViewBinding(AppraisalDetailActivity target, View source) {
        this.target = target;

        // Each lookup names its field in the error message and fails when the id is absent from
        // source or the view is not of the given class, so the layout must contain all fifteen
        // ids.
        target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", TopTitleBar.class);
        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.ivUserPic, "field 'ivUserPic'", ImageView.class);
        target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
        target.ivUserGrade = Utils.findRequiredViewAsType(source, R.id.ivUserGrade, "field 'ivUserGrade'", ImageView.class);
        target.ratBarEvaluate = Utils.findRequiredViewAsType(source, R.id.ratBarEvaluate, "field 'ratBarEvaluate'", RatingBar.class);
        target.tvCommDate = Utils.findRequiredViewAsType(source, R.id.tvCommDate, "field 'tvCommDate'", TextView.class);
        target.tvGoodsAttr = Utils.findRequiredViewAsType(source, R.id.tvGoodsAttr, "field 'tvGoodsAttr'", TextView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
        target.layImgs = Utils.findRequiredViewAsType(source, R.id.layImgs, "field 'layImgs'", LinearLayout.class);
        target.tvAgainAppraisalTime = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalTime, "field 'tvAgainAppraisalTime'", TextView.class);
        target.tvAgainAppraisalContent = Utils.findRequiredViewAsType(source, R.id.tvAgainAppraisalContent, "field 'tvAgainAppraisalContent'", TextView.class);
        target.layAgainAppraisalImgs = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisalImgs, "field 'layAgainAppraisalImgs'", LinearLayout.class);
        target.layAgainAppraisal = Utils.findRequiredViewAsType(source, R.id.layAgainAppraisal, "field 'layAgainAppraisal'", LinearLayout.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tvReply, "field 'tvReply'", TextView.class);
        target.layReply = Utils.findRequiredViewAsType(source, R.id.layReply, "field 'layReply'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppraisalDetailActivity target = this.target;
        // Clearing target before the fields makes a repeated call throw instead of working on an
        // already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ttbTitleBar = null;
        target.ivUserPic = null;
        target.tvCommUserName = null;
        target.ivUserGrade = null;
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
    }
}
