/*
 * Binds views from a ServiceUsersDetailActivity layout to the activity's fields and sends clicks
 * on three of them to the activity's one onViewClicked method. The one-argument constructor passes
 * the window's decor view as the search root to the two-argument constructor, which does all the
 * lookups. The binder keeps the target and the three clickable views so that unbind can later
 * clear the fields and detach the listeners. Both constructors are marked for the UI thread, and
 * unbind may run only once, because a second call finds target null and throws.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class ServiceUsersDetailActivity_ViewBinding implements Unbinder {
  private ServiceUsersDetailActivity target;

  private View viewIvUserSlide;

  private View viewLayNavBackBg;

  private View viewIvNavBack;

  @UiThread
  public ServiceUsersDetailActivity_ViewBinding(ServiceUsersDetailActivity target) {
    // The decor view is the window's top-level view, so any id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceUsersDetailActivity_ViewBinding(final ServiceUsersDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the layout lacks this id, so a
    // missing view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.ivUserSlide, "field 'ivUserSlide' and method 'onViewClicked'");
    // castView checks the view against ImageView, so a layout that uses another widget type for
    // this id also fails here.
    target.ivUserSlide = Utils.castView(view, R.id.ivUserSlide, "field 'ivUserSlide'", ImageView.class);
    // The view is kept in the binder as well as the target, because unbind nulls the target field
    // before it removes this listener.
    viewIvUserSlide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three click listeners call the same method with the clicked view, so onViewClicked
        // must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserSexAndAge = Utils.findRequiredViewAsType(source, R.id.tvUserSexAndAge, "field 'tvUserSexAndAge'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvUserGrade = Utils.findRequiredViewAsType(source, R.id.tvUserGrade, "field 'tvUserGrade'", TextView.class);
    target.ivUserGrade = Utils.findRequiredViewAsType(source, R.id.ivUserGrade, "field 'ivUserGrade'", ImageView.class);
    target.tvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tvAuditStatus, "field 'tvAuditStatus'", TextView.class);
    target.ivAuditStatus = Utils.findRequiredViewAsType(source, R.id.ivAuditStatus, "field 'ivAuditStatus'", ImageView.class);
    target.tvDeclaration = Utils.findRequiredViewAsType(source, R.id.tvDeclaration, "field 'tvDeclaration'", TextView.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.vStatusBar, "field 'vStatusBar'");
    view = Utils.findRequiredView(source, R.id.layNavBackBg, "field 'layNavBackBg' and method 'onViewClicked'");
    // layNavBackBg is stored as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.layNavBackBg = view;
    viewLayNavBackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNavBack, "field 'ivNavBack' and method 'onViewClicked'");
    target.ivNavBack = Utils.castView(view, R.id.ivNavBack, "field 'ivNavBack'", ImageView.class);
    viewIvNavBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layNavFinishBg and ivNavFinish are bound but get no click listener, unlike the
    // back-navigation pair above.
    target.layNavFinishBg = Utils.findRequiredView(source, R.id.layNavFinishBg, "field 'layNavFinishBg'");
    target.ivNavFinish = Utils.findRequiredViewAsType(source, R.id.ivNavFinish, "field 'ivNavFinish'", ImageView.class);
    target.tvNavTitle = Utils.findRequiredViewAsType(source, R.id.tvNavTitle, "field 'tvNavTitle'", TextView.class);
    target.vNavDivider = Utils.findRequiredView(source, R.id.vNavDivider, "field 'vNavDivider'");
    target.ttbTitleBar = Utils.findRequiredViewAsType(source, R.id.ttb_title_bar, "field 'ttbTitleBar'", RelativeLayout.class);
    target.layScore = Utils.findRequiredViewAsType(source, R.id.layScore, "field 'layScore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceUsersDetailActivity target = this.target;
    // Clearing this.target before nulling the fields makes any later unbind call fail with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserSlide = null;
    target.tvUserName = null;
    target.tvUserSexAndAge = null;
    target.tvScore = null;
    target.tvUserGrade = null;
    target.ivUserGrade = null;
    target.tvAuditStatus = null;
    target.ivAuditStatus = null;
    target.tvDeclaration = null;
    target.vStatusBar = null;
    target.layNavBackBg = null;
    target.ivNavBack = null;
    target.layNavFinishBg = null;
    target.ivNavFinish = null;
    target.tvNavTitle = null;
    target.vNavDivider = null;
    target.ttbTitleBar = null;
    target.layScore = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewIvUserSlide.setOnClickListener(null);
    viewIvUserSlide = null;
    viewLayNavBackBg.setOnClickListener(null);
    viewLayNavBackBg = null;
    viewIvNavBack.setOnClickListener(null);
    viewIvNavBack = null;
  }
}
