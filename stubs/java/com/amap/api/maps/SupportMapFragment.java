// Stand-in for AMap's SupportMapFragment (com.amap.api.maps); the served 3D map is native Android
// code that cannot load on a JVM, and no map is drawn here. Written from SelectAddressByMapActivity,
// whose layout holds it as <fragment android:id="@id/map">: a plain area whose touches go to the
// AMap (a drag moves the map's centre).
package com.amap.api.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

    private AMap map;

    public AMap getMap() {
        if (map == null) {
            map = new AMap(getActivity());
        }
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View area = new View(inflater.getContext());
        area.setBackgroundColor(Color.rgb(226, 234, 214));
        area.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                getMap().onTouch(event);
                return true;
            }
        });
        return area;
    }
}
