/*
 * A ButterKnife-style binder that fills the two @BindView fields of GoodsDetailBMYSActivity from a
 * view tree and sets them back to null on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.talrivex.hsbmclient.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivex.hsbmclient.R;

/**
 * GoodsDetailBMYSActivity_ViewBinding
 */
public class GoodsDetailBMYSActivity_ViewBinding implements Unbinder {
    private GoodsDetailBMYSActivity target;

    @UiThread
    public GoodsDetailBMYSActivity_ViewBinding(GoodsDetailBMYSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsDetailBMYSActivity_ViewBinding(GoodsDetailBMYSActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and
        // the quoted field name is used in that error message.
        target.layConfirm = Utils.findRequiredViewAsType(source, R.id.layConfirm, "field 'layConfirm'", LinearLayout.class);
        target.layGoodsIntro = Utils.findRequiredViewAsType(source, R.id.layGoodsIntro, "field 'layGoodsIntro'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsDetailBMYSActivity target = this.target;
        // unbind can succeed only once; a second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layConfirm = null;
        target.layGoodsIntro = null;
    }
}
