/*
 * Binds the ten view fields of MyAcountActivity to their layout views and releases them, under
 * ButterKnife's Unbinder contract. The one-argument constructor uses the activity's decor view as
 * the search root. The two-argument constructor looks every id up in source and casts it to the
 * field's type.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class MyAcountActivity_ViewBinding implements Unbinder {
  private MyAcountActivity target;

  @UiThread
  public MyAcountActivity_ViewBinding(MyAcountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAcountActivity_ViewBinding(MyAcountActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type. Layout ids and field types must therefore stay in step with
    // MyAcountActivity.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tvAcount, "field 'tvAcount'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tvNick, "field 'tvNick'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tvBirthday, "field 'tvBirthday'", TextView.class);
    target.layAddress = Utils.findRequiredViewAsType(source, R.id.layAddress, "field 'layAddress'", LinearLayout.class);
    target.layHeader = Utils.findRequiredViewAsType(source, R.id.layHeader, "field 'layHeader'", LinearLayout.class);
    target.layNick = Utils.findRequiredViewAsType(source, R.id.layNick, "field 'layNick'", LinearLayout.class);
    target.layBirthday = Utils.findRequiredViewAsType(source, R.id.layBirthday, "field 'layBirthday'", LinearLayout.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", TextView.class);
    target.laySex = Utils.findRequiredViewAsType(source, R.id.laySex, "field 'laySex'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAcountActivity target = this.target;
    // The stored target is cleared first, so a repeated call throws IllegalStateException. After
    // the first call every bound field of the activity is null and must not be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvAcount = null;
    target.tvNick = null;
    target.tvBirthday = null;
    target.layAddress = null;
    target.layHeader = null;
    target.layNick = null;
    target.layBirthday = null;
    target.tvSex = null;
    target.laySex = null;
  }
}
