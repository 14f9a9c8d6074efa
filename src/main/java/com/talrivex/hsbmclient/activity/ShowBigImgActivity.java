/*
 * Shows a swipeable, zoomable gallery of the image addresses passed in through startWithParam,
 * with an "n/total" counter in the title bar. initView builds the pager, the adapter and the page
 * listener. initData then fills urls from the intent extras, picks delete mode or read-only mode,
 * and jumps to the start page. The shared index field tracks the current page for both the counter
 * and deletion. In delete mode the title button confirms a delete that broadcasts the removed
 * position and rebuilds the pager. Long-pressing a remote image offers to save it, either by
 * copying the image loader's disk-cache file or by downloading it when no cached file exists.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.dialog.TextButtonDialog;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.util.FileUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.SystemUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ShowBigImgActivity extends BaseActivity implements View.OnClickListener {
	private ViewPager mViewPager;
	private SamplePagerAdapter adapter;
	/**
	 * Ordered image addresses that back the adapter. The delete dialog removes entries in place,
	 * so later positions shift down by one after each delete.
	 */
	private List<String> urls = new ArrayList<>();
    /**
     * Zero-based current page. It stays at -1 until initData reads the "index" extra, then follows
     * onPageSelected and is clamped after deletes.
     */
    private int index = -1;
    private TextView tvBack, tvTitle,tvRighTextView;
	private TopTitleBar topTitleBar;
    private TextButtonDialog delDialog, saveDialog;

    /**
     * Chooses between delete mode (delete button, back visible, status-bar padding) and read-only
     * mode (transparent bar, back hidden, tap closes, full screen).
     */
    private boolean isCanDelOperate;

    /**
     * The three extra keys must match the ones read in initData. For example, index 2 with five
     * paths opens the third image and shows "3/5".
     */
    public static void startWithParam(Context context, String[] imgPaths, int index, boolean isCanDelOperate){
        Intent intent = new Intent(context, ShowBigImgActivity.class);
        intent.putExtra("imgs",imgPaths);
        intent.putExtra("index",index);
        intent.putExtra("isCanDelOperate",isCanDelOperate);
        context.startActivity(intent);
    }


	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_show_big_img);
		topTitleBar = (TopTitleBar) findViewById(R.id.topTitleBar);
        tvBack = (TextView) findViewById(R.id.tvNavBack);
        tvBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        tvRighTextView = (TextView) findViewById(R.id.tvNavFinish);
        mViewPager = (ViewPager) findViewById(R.id.pager);
		adapter = new SamplePagerAdapter();
		mViewPager.setAdapter(adapter);
        // Only onPageSelected does work here: it keeps index and the "n/total" title in step as
        // the user swipes.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;
                tvTitle.setText(String.valueOf(index + 1) + "/" + String.valueOf(urls.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

	}

	@Override
	protected void initData() {
        Intent intent = getIntent();
        // Without extras, urls stays empty and index stays -1, so the title reads "0/0".
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String[] imgs = bundle.getStringArray("imgs");
            for (int i = 0; i < imgs.length; i++) {
                urls.add(imgs[i]);
            }
            // getInt gives 0 when the key is absent, so a missing index opens the first image.
            index = bundle.getInt("index");
            isCanDelOperate = bundle.getBoolean("isCanDelOperate",false);
        }
        tvTitle.setText(String.valueOf(index + 1) + "/" + String.valueOf(urls.size()));
        if (isCanDelOperate){
            tvRighTextView.setTextColor(getResources().getColor(R.color.white));
            tvRighTextView.setText("删除");
            tvRighTextView.setOnClickListener(this);
        }else {
            topTitleBar.setBackgroundColor(getResources().getColor(R.color.transparency));
            tvBack.setVisibility(View.INVISIBLE);
            if (urls.size() <= 1){
                tvTitle.setVisibility(View.INVISIBLE);
            }
        }
        // This must run after isCanDelOperate is read, because the window flags and padding depend
        // on the mode.
        setStatusNavigateBarShow();
        // The count must be refreshed before setCurrentItem. While the adapter still reports zero
        // pages, ViewPager ignores the jump to index.
        adapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);

        delDialog = new TextButtonDialog(this, R.style.progress_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delDialog.dismiss();
                switch (v.getId()) {
                    case R.id.btn_confirm_ok:
                        // 广播通知已删除的图片位置
                        Intent localIntent = new Intent("intent_filter_string_hsbmclient_after_delete_upload_image");
                        localIntent.putExtra("deleteIndex",index);
                        sendBroadcast(localIntent);
                        // After removal, the next image moves into the same position. If the last
                        // one was deleted, index is clamped: deleting position 2 of 3 leaves 2
                        // images, and index becomes 1, shown as "2/2".
                        urls.remove(index);
                        // Deleting the only remaining image closes the screen instead of showing
                        // an empty pager.
                        if (urls.size() <= 0) {
                            finish();
                            break;
                        }
                        // The rebuild relies on getItemPosition returning POSITION_NONE, which
                        // makes every page reload from the shortened list.
                        adapter.notifyDataSetChanged();
                        if (index >= urls.size()){
                            index = urls.size()-1;
                        }
                        mViewPager.setCurrentItem(index);
                        tvTitle.setText(String.valueOf(index + 1)+"/"+String.valueOf(urls.size()));
                        break;
                }
            }
        });
        delDialog.setDialogContent("确定要删除这张照片吗");

        // The address to save arrives through setData from the long-press listener in
        // instantiateItem.
        saveDialog = new TextButtonDialog(this, R.style.progress_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDialog.dismiss();
                switch (v.getId()) {
                    case R.id.btn_confirm_ok:
                        if (saveDialog.getData() != null) {
                            String imgUrl = (String) saveDialog.getData();

                            // The file name is the text after the last slash, lower-cased with
                            // ".jpeg" turned into ".jpg". For example, an address ending in
                            // "/Photo.JPEG" saves as "photo.jpg". An address ending in a slash
                            // gives an empty name, which is replaced by a timestamp name.
                            int start = imgUrl.lastIndexOf("/");
                            String saveFileName = imgUrl.substring(start + 1);
                            // 将文件名全部变为小写、并将.jpeg转为.jpg
                            if (!TextUtils.isEmpty(saveFileName))
                                saveFileName = saveFileName.toLowerCase(Locale.CHINESE).replace(".jpeg", ".jpg");
                            else
                                saveFileName = System.currentTimeMillis() + ".jpg";

                            // The image loader's existing disk-cache copy is preferred.
                            // Network.downloadFile fetches the file again only when no cached file
                            // is returned.
                            File formFile = ImageLoaderUtil.getInstance().getDiskCacheFile(imgUrl);
                            File saveFile = FileUtil.getOutputFile(Constant.PBBYW_IMAGE_FILE_PATH, saveFileName);
                            if (formFile != null) {
                                if (FileUtil.copyFile(formFile, saveFile)) {
                                    // The media-scanner broadcast makes the copied file visible to
                                    // other apps' media listings.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileUtil.getOutputFileUri(Constant.PBBYW_IMAGE_FILE_PATH, saveFileName)));
                                    Toast.makeText(ShowBigImgActivity.this, "图片已保存至 " + saveFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(ShowBigImgActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Copied into a final local because the anonymous Handler below
                                // reads it.
                                final String finalSaveFileName = saveFileName;
                                // This Handler is created during the click, so it is bound to the
                                // main thread's looper. what 0 carries an error text in obj, what
                                // 2 means success, and any other code is ignored.
                                Network.downloadFile(imgUrl, Constant.PBBYW_IMAGE_FILE_PATH, saveFileName, new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        super.handleMessage(msg);
                                        switch (msg.what) {
                                            case 0:// 失败
                                                String errorMsg = (String) msg.obj;
                                                Toast.makeText(ShowBigImgActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                                                break;
                                            case 2:// 成功
                                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, FileUtil.getOutputFileUri(Constant.PBBYW_IMAGE_FILE_PATH, finalSaveFileName)));
                                                Toast.makeText(ShowBigImgActivity.this, "图片已保存至 " + Constant.PBBYW_IMAGE_FILE_PATH + "/" + finalSaveFileName, Toast.LENGTH_SHORT).show();
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                        }
                        break;
                }
            }
        });
        saveDialog.setDialogContent("保存照片到本机");

	}

    /**
     * tvNavFinish only has this listener in delete mode, so the delete dialog can only open there.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                finish();
                break;
            case R.id.tvNavFinish:
                delDialog.show();
                break;
        }
    }

    /**
     * Applies only above API 18. Delete mode pads the main layout by the status-bar height so the
     * title bar stays clear of it. Read-only mode goes full screen and lets the title bar reserve
     * transparent status space.
     */
    private void setStatusNavigateBarShow(){
        if(Build.VERSION.SDK_INT > 18) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (isCanDelOperate) {
                findViewById(R.id.layMain).setPadding(0, SystemUtil.getStatusHeight(this), 0, 0);
            }else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                topTitleBar.setStatusBarSpaceShow(true, getResources().getColor(R.color.transparency));
            }
        }
    }


    /**
     * Inflates a fresh page per position from urls and removes it on destroy; no views are
     * recycled.
     */
    class SamplePagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public View instantiateItem(ViewGroup container, int position) {
            final String imageUrl = urls.get(position);
            boolean isLocalFile = false;

            if (imageUrl.startsWith("file://")) {
                isLocalFile = true;
            }

			View imageLayout = LayoutInflater.from(ShowBigImgActivity.this).inflate(R.layout.pro_imageshow, null);
            final PhotoView photoView = (PhotoView) imageLayout.findViewById(R.id.image);
            final ProgressBar spinner = (ProgressBar) imageLayout.findViewById(R.id.loading);

            // In read-only mode, tapping the image closes the screen.
            if (!isCanDelOperate) {// 只读浏览时点击图片关闭页面
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float v, float v1) {
                        finish();
                    }
                });
            }

            DisplayImageOptions.Builder builder = ImageLoaderUtil.getInstance().getDisplayImageBuilder();
            if (isLocalFile){
                builder.cacheInMemory(false).cacheOnDisk(false);
            }else{
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        saveDialog.setData(imageUrl);
                        saveDialog.show();
                        return true;
                    }
                });

            }


			// The spinner shows while loading and hides on failure, completion or cancellation
			// alike.
			ImageLoaderUtil.getInstance().displayImage(imageUrl, photoView,false,0,0,-1, builder, new ImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							spinner.setVisibility(View.VISIBLE);
						}

						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
							spinner.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							spinner.setVisibility(View.GONE);
						}
			});
			container.addView(imageLayout, 0);
			return imageLayout;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Returning POSITION_NONE while any page exists makes notifyDataSetChanged destroy and
		 * recreate all pages. Without this, pages at shifted positions would keep showing the
		 * image of the deleted entry.
		 */
		@Override
		public int getItemPosition(Object object) {
			return getCount() > 0 ? POSITION_NONE : super.getItemPosition(object);
		}

	}
}
