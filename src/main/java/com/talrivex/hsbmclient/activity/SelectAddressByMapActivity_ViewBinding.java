/*
 * Binds the four @BindView fields of SelectAddressByMapActivity to their views and clears them
 * again on unbind.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

public class SelectAddressByMapActivity_ViewBinding implements Unbinder {
    private SelectAddressByMapActivity target;

    @UiThread
    public SelectAddressByMapActivity_ViewBinding(SelectAddressByMapActivity target) {
        // Uses the window's decor view as the root, so views are found anywhere in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressByMapActivity_ViewBinding(SelectAddressByMapActivity target, View source) {
        this.target = target;

        // Each view is required and must match the field type; the string names the field in the
        // error raised otherwise.
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        target.laySelectAddress = Utils.findRequiredViewAsType(source, R.id.laySelectAddress, "field 'laySelectAddress'", LinearLayout.class);
        target.lvSearchResult = Utils.findRequiredViewAsType(source, R.id.lv_search_result, "field 'lvSearchResult'", ListView.class);
        target.lvInputtipResult = Utils.findRequiredViewAsType(source, R.id.lv_inputtip_result, "field 'lvInputtipResult'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectAddressByMapActivity target = this.target;
        // Target is nulled after the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCity = null;
        target.laySelectAddress = null;
        target.lvSearchResult = null;
        target.lvInputtipResult = null;
    }
}
