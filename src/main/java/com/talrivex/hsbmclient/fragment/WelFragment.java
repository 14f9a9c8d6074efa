/*
 * Shows one full-screen, stretched image whose resource id comes from the "drawableId" argument.
 * When the "isLast" argument is true, tapping the image calls intentToPage on the host. That
 * requires the inflater's context to be a FirstInstallActivity, otherwise the cast throws a
 * ClassCastException.
 */
package com.talrivex.hsbmclient.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talrivex.hsbmclient.activity.FirstInstallActivity;

public class WelFragment extends Fragment {
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = inflater.getContext();

        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Defaults to 0 when the argument is missing.
        int drawableId = getArguments().getInt("drawableId", 0);
        imageView.setImageResource(drawableId);

        boolean isLast = getArguments().getBoolean("isLast", false);

        if (isLast) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((FirstInstallActivity) mContext).intentToPage();
                }
            });
        }

        return imageView;
    }

}
