/*
 * Fills the refund page's six view fields, among them its title bar and reason list, by id and
 * nulls them again on unbind, holding the activity until then.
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
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.ListView.ListViewForScrollView;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // Given only the activity, views are looked up in its window's decor view, the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, such as
    // TopTitleBar or ListViewForScrollView; the quoted field name goes into that error.
    target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", TopTitleBar.class);
    target.lvReason = Utils.findRequiredViewAsType(source, R.id.lvReason, "field 'lvReason'", ListViewForScrollView.class);
    target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.etOtherReason, "field 'etOtherReason'", EditText.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btnRefund, "field 'btnRefund'", Button.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundTitle, "field 'tvRefundTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.ttbTitleBar = null;
    target.lvReason = null;
    target.etOtherReason = null;
    target.btnRefund = null;
    target.tvNavTitle = null;
    target.tvRefundTitle = null;
  }
}
