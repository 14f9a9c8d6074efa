// Stand-in for AMap's map (com.amap.api.maps); the served 3D map is native Android code that cannot
// load on a JVM, and this renders nothing. Written from SelectAddressByMapActivity. It keeps the
// map's centre: moveCamera, a one-finger drag on the map area, and the one-time locate that
// setMyLocationEnabled(true) starts (from the device's last known location, if it has one) each
// move it and then report onCameraChangeFinish on the main thread.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    /** Metres per pixel at zoom 0 on the equator, for turning a drag into a move of the centre. */
    private static final double METRES_PER_PIXEL_AT_ZOOM_0 = 156543.03;
    private static final double METRES_PER_DEGREE = 111320;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10);
    private MyLocationStyle myLocationStyle;
    private OnCameraChangeListener cameraListener;
    private OnPOIClickListener poiListener;
    private OnMapTouchListener touchListener;
    private float downX;
    private float downY;
    private boolean multiTouch;

    AMap(Context context) {
        this.context = context;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    /** Called when a map POI is tapped; the stand-in draws none. */
    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnPOIClickListener(OnPOIClickListener listener) {
        poiListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (!enabled || myLocationStyle == null
                || myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_LOCATE) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                Location location = lastKnownLocation();
                if (location != null) {
                    moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
                }
            }
        });
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(false)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return best;
    }

    public void clear() {
        markers.clear();
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
        camera = new CameraPosition(update.target, update.zoom);
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(moved);
                    cameraListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    /** A touch on the map area: a one-finger drag moves the centre against the finger. */
    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (!multiTouch && (dx != 0 || dy != 0)) {
                    LatLng centre = camera.target;
                    double cos = Math.cos(Math.toRadians(centre.latitude));
                    double metresPerPixel = METRES_PER_PIXEL_AT_ZOOM_0 * cos / Math.pow(2, camera.zoom);
                    double latitude = centre.latitude + dy * metresPerPixel / METRES_PER_DEGREE;
                    double longitude = centre.longitude - dx * metresPerPixel / (METRES_PER_DEGREE * cos);
                    moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), camera.zoom));
                }
                break;
            default:
                break;
        }
    }
}
