/*
 * Stand-in for the picking screen of multi-image-selector (me.nereo.multi_image_selector), which
 * no registry serves. It lists the images of the device's MediaStore, newest first, in a grid
 * whose thumbnails come from the MultiImageLoader given to SMultiImageSelector.init, and returns
 * the chosen file paths under EXTRA_RESULT ("select_result") with RESULT_OK.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows every readable MediaStore image in a single grid. It has none of the folder switcher that
 * multi-image-selector offers for browsing one album at a time.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_MULTI = "select_multi";
    static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    private static final int REQUEST_CAMERA = 100;
    private static final String TAG = "MultiImageSelector";

    private boolean showCamera;
    private boolean multi;
    private int maxCount;
    private final List<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private File cameraFile;
    private TextView btnDone;
    private int cellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
        multi = intent.getBooleanExtra(EXTRA_MULTI, true);
        maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> origin = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (origin != null) {
            selected.addAll(origin);
        }
        loadImages();
        cellSize = getResources().getDisplayMetrics().widthPixels / 3;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF333333);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int padding = cellSize / 10;
        bar.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextColor(Color.WHITE);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        btnDone = new TextView(this);
        btnDone.setTextColor(Color.WHITE);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        btnDone.setVisibility(multi ? View.VISIBLE : View.GONE);
        bar.addView(btnDone);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final ImageAdapter adapter = new ImageAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = adapter.getItem(position);
                if (path == null) {
                    takePhoto();
                } else if (!multi) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() >= maxCount) {
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                }
                adapter.notifyDataSetChanged();
                updateDone();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    private void loadImages() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        } finally {
            cursor.close();
        }
    }

    private void updateDone() {
        btnDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
    }

    private void takePhoto() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            Toast.makeText(this, "存储不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        ContentValues values = new ContentValues(1);
        values.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null) {
            ArrayList<String> result = new ArrayList<>(multi ? selected : new ArrayList<String>());
            result.add(cameraFile.getAbsolutePath());
            finishWith(result);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        /** The image's path, or null for the camera cell. */
        @Override
        public String getItem(int position) {
            int index = showCamera ? position - 1 : position;
            return index < 0 ? null : images.get(index);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = new FrameLayout(MultiImageSelectorActivity.this);
            cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
            String path = getItem(position);
            if (path == null) {
                TextView camera = new TextView(MultiImageSelectorActivity.this);
                camera.setText("拍照");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(0xFF666666);
                camera.setTextColor(Color.WHITE);
                cell.addView(camera);
                return cell;
            }
            ImageView image = new ImageView(MultiImageSelectorActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image);
            SMultiImageSelector.getMultiImageConfig().getImageLoader().bindImage(image, new File(path), TAG, cellSize, cellSize);
            if (selected.contains(path)) {
                TextView tick = new TextView(MultiImageSelectorActivity.this);
                tick.setText("✓");
                tick.setTextColor(Color.WHITE);
                tick.setBackgroundColor(0xFF1E88E5);
                cell.addView(tick, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            }
            return cell;
        }
    }
}
