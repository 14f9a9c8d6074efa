/*
 * Starts image capture, picking and cropping flows for an Activity, and turns chosen local or
 * remote images into base64 strings on background threads. Each flow launches another activity
 * with one of the request codes, so the host's onActivityResult must route the results back;
 * capture keeps its output file in mTmpFile for getFileUri. Chosen images live in two
 * synchronized, insertion-ordered maps keyed by a normalized URI: addImageSelectMap inserts a
 * placeholder and starts encoding, the worker fills in the base64 string, and removing a key at
 * any time makes the worker drop its result. Progress reaches the caller's Handler as
 * REQUEST_HANDLER_ID messages whose obj is 1, 0 or -1.
 */
package com.talrivex.projectlib.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.talrivex.projectlib.R;
import com.talrivex.projectlib.dialog.CaptureDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * <dl>
 * <dd>Description:用于拍照和拾取图片功能的集合处理</dd>
 * <dd>启动方式1：
 * <pre>SelectImageUtil util = new SelectImageUtil(栈顶Activity实例或Activity.this, 保存临时文件的文件夹);
 * util.showDialog();//这时候需在相应回调方法中实现REQUEST_CAPTURE、REQUEST_PICK。做好内存卡是否挂载，以免出现拍照或拾取照片失败时无法回调问题</pre>
 * </dd>
 * <dd>启动方式2：
 * <pre> SelectImageUtil util = new SelectImageUtil(栈顶Activity实例或Activity.this, 保存临时文件的文件夹);
 * util.showDialog();
 * //这时候需在相应回调方法中实现REQUEST_CAPTURE、REQUEST_PICK。做好内存卡是否挂载，以免出现拍照或拾取照片失败时无法回调问题
 *
 * private void setPicToView(Intent picData) {
 *     reqUri = util.getCropPic(picData);
 *     if(reqUri!=null){//同时用于判断图片是否正常获取
 *         //这时就在必要时候用getFileUri()获取到刚刚拍照或拾取的原始照片文件，进行删除即可
 *     }
 * }</pre>
 * </dd>
 * <dd>启动方式3：拾取系统图片（单选）
 * <pre>SelectImageUtil util = new SelectImageUtil(栈顶Activity实例或Activity.this, 保存临时文件的文件夹);
 * util.selectPicBySystemPick();</pre>
 * </dd>
 * <dd>启动方式4：拾取自定义图片（单选）
 * <pre>SelectImageUtil util = new SelectImageUtil(栈顶Activity实例或Activity.this, 保存临时文件的文件夹);
 * util.selectPicByCustomPickSingle(true);</pre>
 * </dd>
 * <dd>启动方式5：拾取自定义图片（多选）
 * <pre>SelectImageUtil util = new SelectImageUtil(栈顶Activity实例或Activity.this, 保存临时文件的文件夹);
 * util.selectPicByCustomPickMulti(true, 50, resultList);
 *  //这时候需在相应回调方法中实现REQUEST_PICK_CUSTOM
 * 在回调方法中，可以显示图片列表，通过addImageSelectMap或addHeaderImageSeledtMap记录原图地址及base64编码操作
 *
 *
 * @Override
 * protected void onActivityResult(int requestCode, int resultCode, Intent data) {
 *     switch (requestCode) {
 *         case SelectImageUtil.REQUEST_CAPTURE://摄像头拍照
 *             break;
 *         case SelectImageUtil.REQUEST_PICK://系统相册选一张照片
 *             break;
 *         case SelectImageUtil.REQUEST_PICK_CUSTOM://自定义相册选多张照片
 *             if (resultCode == RESULT_OK) {
 *                resultList = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
 *                if(editType==EditType.BINGINS){
 *                    for(String url:resultList){
 *                         util.addHeaderImageSeledtMap(url, handler);//记录到map。如没有存储，先存储后计算base64
 *                    }
 *                }else{
 *                    for(String url:resultList){
 *                         util.addImageSeledtMap(url, handler);//记录到map。如没有存储，先存储后计算base64
 *                    }
 *                }
 *             }
 *             break;
 *         default:
 *             break;
 *     }
 * }</pre>
 * </dd>
 * </dl>
 *
 */
public class SelectImageUtil {

    /**
     * 裁剪照片成功
     */
    public final static int REQUEST_CROP = 2000;

    /**
     * 摄像头拍照
     */
    public final static int REQUEST_CAPTURE = 2001;

    /**
     * 系统相册选一张照片
     */
    public final static int REQUEST_PICK = 2002;

    /**
     * 自定义相册选多张照片
     */
    public final static int REQUEST_PICK_CUSTOM = 2003;

    /**
     * 处理Base64编码和存储Base64的REQUEST_HANDLER_ID的ID标识指令
     */
    public final static int REQUEST_HANDLER_ID = 2004;

    /**
     * 当前CaptureDialog对话框
     */
    private CaptureDialog captureDialog;

    //========================================================================
    private Activity activity;
    /**
     * 保存临时文件的文件夹
     */
    private String saveFilePath = "";
    /**
     * 拍摄照片的临时file文件
     */
    private File mTmpFile;
    /**
     * 拍摄照片的临时文件
     */
    private Uri fileUri;
    /**
     * 记录选择的图片地址，键和值均为图片地址
     */
    private Map<String, String> imageSelectMap = Collections.synchronizedMap(new LinkedHashMap<String, String>());
    /**
     * 图片地址对应base64编码
     */
    private Map<String, String> imageBase64Map = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /**
     * Display options with memory and disk caching turned off, so bitmaps loaded only for base64
     * encoding are not kept in the loader's caches.
     */
    private DisplayImageOptions.Builder builder;

    //========================================================================

    /**
     * 构造<b>函数功能描述</b>:
     *
     * @param activity     :栈顶Activity实例或Activity.this
     * @param saveFilePath :保存文件路径
     */
    public SelectImageUtil(Activity activity, String saveFilePath) {
        this.activity = activity;
        this.saveFilePath = saveFilePath;
        this.builder = ImageLoaderUtil.getInstance().getDisplayImageBuilder().cacheInMemory(false).cacheOnDisk(false);
    }

    /**
     * Returns the live synchronized map, not a copy; iterating it while workers write requires
     * synchronizing on the map.
     */
    public Map<String, String> getImageBase64Map() {
        return imageBase64Map;
    }

    public Map<String, String> getImageSelectMap() {
        return imageSelectMap;
    }

    public String getImageSelectMapByKey(String key) {
        if(!TextUtils.isEmpty(key) && !key.startsWith("file://") && !key.startsWith("http://") && !key.startsWith("https://")){
            key = "file://"+key;
        }
        return imageSelectMap.get(key);
    }

    /**
     * Encodes at a 540 by 960 target size.
     */
    public void addImageSeledtMap(String key, Handler handler) {
        addImageSelectMap(key, 540, 960, handler);
    }

    /**
     * Encodes at a smaller 240 by 320 target size for header images.
     */
    public void addHeaderImageSeledtMap(String key, Handler handler) {
        addImageSelectMap(key, 240, 320, handler);
    }

    public void addImageSelectMap(String key, int width, int height, Handler handler) {
        if (!TextUtils.isEmpty(key)) {
            if(!key.startsWith("file://") && !key.startsWith("http://") && !key.startsWith("https://")){
                key = "file://"+key;
            }
            // Duplicate keys are ignored, so an image already added is neither re-encoded nor
            // reported again. The empty placeholder in imageBase64Map is what marks the key as
            // live for the worker, which replaces it with the encoded string once done.
            if (!imageSelectMap.containsKey(key)) {
                imageSelectMap.put(key, key);
                imageBase64Map.put(key, "");
                formatPicToBase64(Uri.parse(key), width, height, handler);
            }
        }
    }

    public void removeImageSelectMap(String key, Handler handler) {
        removeImageSelectMap(key, handler, true);
    }

    private void removeImageSelectMap(String key, Handler handler, boolean isMinus) {
        if (!TextUtils.isEmpty(key)) {
            imageSelectMap.remove(key);
            imageBase64Map.remove(key);
            if (isMinus) {
                sendHandlerMsg(handler, -1);
            } else {
                sendHandlerMsg(handler, 0);
            }
        }
    }

    /**
     * 获取拍摄照片的临时file文件的Uri
     */
    public Uri getFileUri() {
        // Null until selectPicBySystemCapture has created the temporary file; it is built from the
        // file path, even on API 24 and above where the camera was given a MediaStore URI instead.
        return mTmpFile == null ? null : Uri.fromFile(mTmpFile);
    }

    /* *************************************系统相册（单选）与拍摄照片************************************* */

    /**
     * <b>函数功能描述</b>:弹出CaptureDialog对话框。做好内存卡是否挂载，以免出现拍照或拾取照片失败时无法回调问题
     * <p>
     */
    public void showDialog() {
        // The dialog is created once and reused; its local-image button opens the custom single
        // picker without a camera tile, and its capture button opens the system camera.
        if (captureDialog == null) {
            captureDialog = new CaptureDialog(activity, R.style.progress_dialog, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int i = v.getId();
                    if (i == R.id.tv_local_image) {
                        selectPicByCustomPickSingle(false);//选择本地
                    } else if (i == R.id.tv_capture_image) {
                        selectPicBySystemCapture();//拍照
                    }
                }
            });
        }
        captureDialog.show();
    }

    /**
     * <b>函数功能描述</b>:从系统相册选取图片：实现后续requestCode为REQUEST_PICK的工作
     * <p>
     */
    public void selectPicBySystemPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // The result arrives in the host's onActivityResult under REQUEST_PICK.
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public void selectPicByCustomPickSingle(boolean showCamera) {
        selectPicByCustomPick(showCamera, false, 0, null);
    }

    public void selectPicByCustomPickMulti(boolean showCamera, int limitCount, ArrayList<String> selectPath) {
        selectPicByCustomPick(showCamera, true, limitCount, selectPath);
    }

    /**
     * Single mode ignores limitCount and selectPath; multi mode caps the count and preselects the
     * earlier chosen paths when given. Results arrive under REQUEST_PICK_CUSTOM.
     */
    private void selectPicByCustomPick(boolean showCamera, boolean isMulti, int limitCount, ArrayList<String> selectPath) {
        MultiImageSelector selector = MultiImageSelector.create().showCamera(showCamera);
        if (isMulti) {
            selector.count(limitCount);
            selector.multi();
            if (selectPath != null) {
                selector.origin(selectPath);
            }
        } else {
            selector.single();
        }
        selector.start(activity, REQUEST_PICK_CUSTOM);
    }

    /**
     * <b>函数功能描述</b>:打开摄像头拍照获取图片：实现后续requestCode为REQUEST_CAPTURE的工作
     * <p>
     */
    public void selectPicBySystemCapture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断内存卡是否可用
        if (SDCardUtil.hasSDcard()) {
            // A millisecond timestamp names the file, so each capture writes a new file; without
            // an SD card no file is created and mTmpFile keeps its previous value.
            String fileName = System.currentTimeMillis() + ".jpg";
            mTmpFile = FileUtil.getOutputFile(saveFilePath, fileName);
            // Below API 24 the camera gets a plain file URI; from 24 on, passing file URIs to
            // other apps throws FileUriExposedException, so a MediaStore entry pointing at the
            // same absolute path is inserted and its content URI is passed instead.
            if (Build.VERSION.SDK_INT < 24){
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            }else{
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);//自动生成一个路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }
            activity.startActivityForResult(intent, REQUEST_CAPTURE);
        } else {
            Toast.makeText(activity, "内存卡被拔出：头像图片等功能将暂时不可用！", Toast.LENGTH_SHORT).show();
        }
    }

    /* *************************************裁剪照片************************************* */

    /**
     * <b>函数功能描述</b>:裁剪照片
     * <p>
     *
     * @param uri
     */
    public void setCropPic(Uri uri) {
        // Crops into a new timestamped file under saveFilePath with a fixed 1:1 aspect ratio; the
        // result comes back under REQUEST_CROP, and getCropPic reads its URI.
        String fileName = System.currentTimeMillis() + ".jpg";
        Uri cropUri = FileUtil.getOutputFileUri(saveFilePath, fileName);
        UCrop uCrop = UCrop.of(uri, cropUri);
        uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ActivityCompat.getColor(activity, R.color.crop_page_titlebar));
        options.setStatusBarColor(ActivityCompat.getColor(activity, R.color.black));
        uCrop.withOptions(options);
        uCrop.start(activity, REQUEST_CROP);
    }

    /**
     * 解析裁剪完照片后的回调结果
     *
     * @param intent
     * @return 裁剪后的图片Uri
     */
    public Uri getCropPic(Intent intent) {
        return UCrop.getOutput(intent);
    }

    /**
     * <b>函数功能描述</b>:根据URI进行Bitmap的base64转化，并记录到base64集合中
     * <p>
     *
     * @param uri：指定UIL图片URI地址，必须为本地文件或网络图片
     * @param width：宽度
     * @param height：高度
     * @param handler：异步子线程结果处理
     */
    public void formatPicToBase64(final Uri uri, final int width, final int height, final Handler handler) {
        // Each call spawns its own thread. The worker checks isHaveKey after loading, after
        // compressing and after encoding, so an image removed meanwhile, or one that fails to
        // load, stops the work at the next checkpoint, and the base64 string is stored only if the
        // key is still present at the last check.
        final String imgPath = uri.toString();
        if (!TextUtils.isEmpty(imgPath)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String base64Str = "";
                    Bitmap imgBitmap = ImageLoaderUtil.getInstance().loadImageSync(imgPath, width, height, builder);
                    if (isHaveKey(imgPath, imgBitmap, handler)) {
                        //为了上传时候base64编码减少文件大小，需要直接在这里处理
                        imgBitmap = BitmapUtil.compressFromBitmap(imgBitmap, width, height, 200);
                        if (isHaveKey(imgPath, imgBitmap, handler)) {
                            base64Str = Base64Util.bitmapToBase64(imgBitmap);
                            if (isHaveKey(imgPath, imgBitmap, handler)) {
                                // This write replaces the empty placeholder; the bitmap is then
                                // recycled because only the string is kept.
                                imageBase64Map.put(imgPath, base64Str);
                                if (imgBitmap != null && !imgBitmap.isRecycled()) {
                                    imgBitmap.recycle();
                                }
                                // Reports 1 once the image is encoded and stored.
                                sendHandlerMsg(handler, 1);
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * obj carries 1 after an image finished or was found removed, 0 after a removal caused by a
     * failed load, and -1 after a removal by the user.
     */
    private void sendHandlerMsg(Handler handler, int isAddAction) {
        if (handler != null) {
            Message message = new Message();
            message.what = SelectImageUtil.REQUEST_HANDLER_ID;
            message.obj = isAddAction;
            handler.sendMessage(message);
        }
    }

    /**
     * Tells the worker whether to go on. If the key was removed meanwhile, the bitmap is recycled
     * and 1 is still reported so the caller can refresh. A null bitmap while the key is present
     * means loading or compressing failed: the entry is removed with a 0 report, and the re-check
     * then finds the key gone.
     */
    private boolean isHaveKey(String imgPath, Bitmap imgBitmap, Handler handler) {
        boolean isHaveKey = imageBase64Map.containsKey(imgPath);
        if (!isHaveKey) {//加载过程中图片已被移除
            if (imgBitmap != null && !imgBitmap.isRecycled()) {
                imgBitmap.recycle();
            }
            sendHandlerMsg(handler, 1);
        } else if (imgBitmap == null) {//加载失败时移除该图片
            removeImageSelectMap(imgPath, handler, false);
            isHaveKey = imageBase64Map.containsKey(imgPath);
        }
        return isHaveKey;
    }

    /**
     * 调用系统接口通知图库刷新图库列表
     *
     */
    public void refreshSystemPick(Uri cropUri) {
        // Asks the media scanner to index the given file URI so it shows up in gallery apps.
        Intent refresh = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cropUri);
        activity.sendBroadcast(refresh);
    }
}
