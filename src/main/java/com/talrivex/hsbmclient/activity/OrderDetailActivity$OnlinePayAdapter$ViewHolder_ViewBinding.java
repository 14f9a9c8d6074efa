package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

/**
 * Fills the service staff row's ViewHolder fields from the item view when ButterKnife.bind(holder,
 * view) runs, and clears them again in unbind.
 */
public class OrderDetailActivity$OnlinePayAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailActivity.OnlinePayAdapter.ViewHolder target;

  @UiThread
  public OrderDetailActivity$OnlinePayAdapter$ViewHolder_ViewBinding(OrderDetailActivity.OnlinePayAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'ivRole'", ImageView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tv_AuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_AuditStatus, "field 'tv_AuditStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity.OnlinePayAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.ivRole = null;
    target.tvRole = null;
    target.tvScore = null;
    target.tv_AuditStatus = null;
  }
}
