/*
 * Shows one ordered item and lets the user write a review with text, up to three pictures and
 * three star ratings, then posts it as a Comment. The star ratings are hidden and not checked for
 * a follow-up review. Pictures go from the permission grant, through the picker result, into
 * updateImagePre, where SelectImageUtil prepares each file and reports progress to
 * selectImageHandler. Once finishFormatImageCount reaches the number of selected images, message
 * 1001 uploads each one and replaces its local path with the returned URL. Publishing builds the
 * Comment from the form and those URLs and sends it as message 1002. mAdapterData mirrors the
 * selection map plus an "add" tile for the grid.
 */
package com.talrivex.hsbmclient.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.SelectPicAdapter;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.network.Network;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.hsbmclient.util.UserTokenUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.component.GridView.GridViewForScrollView;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.PermissionUtils;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.SelectImageUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handles the nav bar clicks itself and receives delete requests from the picture adapter through
 * deleteImg.
 */
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener, SelectPicAdapter.DeleteImgListener {
    @BindView(R.id.ttb_title_bar)
    TopTitleBar ttbTitleBar;
    @BindView(R.id.ivGoodsPic)
    ImageView ivGoodsPic;
    @BindView(R.id.tvOrderState)
    TextView tvOrderState;
    @BindView(R.id.tvCategoryName)
    TextView tvCategoryName;
    @BindView(R.id.tvUnitPrice)
    TextView tvUnitPrice;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.layPrice)
    LinearLayout layPrice;
    @BindView(R.id.tvGoodsIntro)
    TextView tvGoodsIntro;
    @BindView(R.id.tvTypeIntro)
    TextView tvTypeIntro;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @BindView(R.id.layMain)
    LinearLayout layMain;
    @BindView(R.id.etRemark)
    EditText etRemark;
    @BindView(R.id.gvImage)
    GridViewForScrollView gvImage;
    @BindView(R.id.ratBarPosition)
    RatingBar ratBarPosition;
    @BindView(R.id.tvPosition)
    TextView tvPosition;
    @BindView(R.id.ratBarService)
    RatingBar ratBarService;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.ratBarEnviron)
    RatingBar ratBarEnviron;
    @BindView(R.id.tvEnviron)
    TextView tvEnviron;
    @BindView(R.id.layScore)
    LinearLayout layScore;

    private SelectImageUtil selectImageUtil;
    private Map<String, String> mAdapterData;//传给适配器添加图片按钮   选取图片路径>显示路径
    private SelectPicAdapter mAdapter;//选取配图适配器
    /**
     * The one limit behind the full-grid toast, the trimming of picker results, the picker's
     * remaining-slot count and the hiding of the add tile.
     */
    private int maxAddPicCount = 3;//可添加的图片数量
    /**
     * Changed by handler deltas, by updateImagePre when no upload is needed, and on each failed
     * upload. Comparing it with the selection map's size decides whether message 1001 uploads or
     * returns early.
     */
    private int finishFormatImageCount = 0;//记录处理完成的图片数量

    /**
     * Read from the launching intent; when it is null, initData closes the screen before filling
     * any view.
     */
    Order orderDetail;
    boolean isAgainAppraisal;//是否是追评 即标记是否对当前订单已评价过一次
    private Comment comment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are read before the layout is inflated so the title choice below can depend
        // on isAgainAppraisal.
        orderDetail = (Order) getIntent().getSerializableExtra("orderDetail");
        isAgainAppraisal = getIntent().getBooleanExtra("isAgainAppraisal", false);
        setContentView(R.layout.activity_order_evaluate);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
        ButterKnife.bind(this);
        findViewById(R.id.tvNavBack).setOnClickListener(this);
        TextView tvNavFinish = (TextView) findViewById(R.id.tvNavFinish);
        tvNavFinish.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvNavFinish.setText("发布");
        tvNavFinish.setOnClickListener(this);
        TextView tvNavTitle = (TextView) findViewById(R.id.tvNavTitle);
        tvNavTitle.setText("订单评价");
        if (isAgainAppraisal) {
            tvNavTitle.setText("发布追评");
        }
        // The "add" tile opens the picker only while fewer than maxAddPicCount images are
        // selected. Any other tile previews every selected image, starting at the tapped position,
        // in the selection map's iteration order.
        gvImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mAdapter.getItem(position).equals("add")) {//添加图片
                    if (selectImageUtil.getImageSelectMap().size() >= maxAddPicCount) {
                        Toast.makeText(OrderEvaluateActivity.this, "最多支持三张图片", Toast.LENGTH_SHORT).show();
                    } else {
                        PermissionUtils.requestPermission(OrderEvaluateActivity.this, 7, myPermissionGrant);
                    }
                } else {//预览已选图片
                    int selectIndex = position;
                    Map<String, String> imagePaths = selectImageUtil.getImageSelectMap();
                    String[] imgOriginals = new String[imagePaths.size()];
                    int index = 0;
                    for (Map.Entry<String, String> entry : imagePaths.entrySet()) {
                        imgOriginals[index] = StringAppUtil.formatImgUrl(entry.getValue());
                        index++;
                    }
                    ShowBigImgActivity.startWithParam(OrderEvaluateActivity.this, imgOriginals, selectIndex, true);
                }
            }
        });
        // Must be created before setOneAddBtnToGridView runs, because that method reads the
        // selection map's size.
        selectImageUtil = new SelectImageUtil(this, Constant.PBBYW_IMAGE_FILE_PATH);
        mAdapterData = new LinkedHashMap<>();
        setOneAddBtnToGridView();
        mAdapter = new SelectPicAdapter(this, mAdapterData);
        mAdapter.setDeleteImgListener(this);
        gvImage.setAdapter(mAdapter);
        // Each bar writes its label through formatScoreToStr. The defaults of five stars are set
        // after the listeners are attached, so any change they cause also updates the labels.
        ratBarPosition.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvPosition.setText(formatScoreToStr(rating));
            }
        });
        ratBarService.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvService.setText(formatScoreToStr(rating));
            }
        });
        ratBarEnviron.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvEnviron.setText(formatScoreToStr(rating));
            }
        });
        ratBarPosition.setRating(5f);
        ratBarService.setRating(5f);
        ratBarEnviron.setRating(5f);
    }

    /**
     * Only whole-star values 1 to 5 get a label; 0, half stars such as 3.5, or anything else give
     * an empty string.
     */
    private String formatScoreToStr(float score) {
        String scoreStr = "";
        if (score == 1f) {
            scoreStr = "非常差";
        } else if (score == 2f) {
            scoreStr = "差";
        } else if (score == 3f) {
            scoreStr = "一般";
        } else if (score == 4f) {
            scoreStr = "好";
        } else if (score == 5f) {
            scoreStr = "非常好";
        }
        return scoreStr;
    }

    @Override
    protected void initData() {
        if (orderDetail == null) {
            back();
        } else {
            tvCategoryName.setText(orderDetail.getCategoryTitle());
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(orderDetail.getGoodsImgUrl()), ivGoodsPic, false, -1);
            tvGoodsIntro.setText(orderDetail.getGoodsName() + " " + orderDetail.getGoodsSubtitle());
            if (TextUtils.isEmpty(orderDetail.getGoodsSpecTitle())) {
                tvTypeIntro.setText("");
            } else {
                tvTypeIntro.setText("规格：" + orderDetail.getGoodsSpecTitle());
            }

            tvUnitPrice.setText("￥" + orderDetail.getGoodsPrice());
            tvCount.setText("x" + orderDetail.getGoodsAmount());
            tvTotalPrice.setVisibility(View.GONE);//不显示付款总额
            if (isAgainAppraisal) {
                layScore.setVisibility(View.GONE);
            }
            // Another screen can ask for a picture to be removed with a "deleteIndex" extra. A
            // missing extra defaults to -1 and is ignored, as is any negative index.
            IntentFilter filter = new IntentFilter("intent_filter_string_hsbmclient_after_delete_upload_image");
            setBroadCastReceive(filter, new OnReceiveListener() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("intent_filter_string_hsbmclient_after_delete_upload_image")) {
                        int deleteIndex = intent.getIntExtra("deleteIndex", -1);
                        if (deleteIndex >= 0) {
                            deleteImg(deleteIndex);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            case R.id.tvNavFinish://发布评价
                // The text is trimmed, so input made only of spaces counts as empty and blocks
                // publishing.
                String evaluateStr = etRemark.getText().toString().trim();
                if (TextUtils.isEmpty(evaluateStr)) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                float qualityScore = ratBarPosition.getRating();
                float attitudeScore = ratBarService.getRating();
                float matchScore = ratBarEnviron.getRating();
                // A first review needs at least one star on each of the three bars. A follow-up
                // review skips this check because its score layout is hidden, and it still sends
                // whatever the bars hold.
                if (!isAgainAppraisal && (qualityScore < 1 || attitudeScore < 1 || matchScore < 1)) {
                    Toast.makeText(this, "请评分", Toast.LENGTH_SHORT).show();
                    return;
                }
                comment = new Comment();
                comment.setOrderId(Integer.valueOf(orderDetail.getId()));
                comment.setGoodsId(orderDetail.getGoodsId());
                comment.setContent(evaluateStr);
                comment.setQualityScore(qualityScore);
                comment.setAttitudeScore(attitudeScore);
                comment.setMatchScore(matchScore);
                comment.setIsComplaint(false);
                comment.setComplaintReason("");
                // Joins the selection map's values with commas, skipping any "add" key, then drops
                // the trailing comma. Two uploaded images give "u1,u2" and no images give "".
                // After a successful upload these values are server URLs rather than local paths.
                StringBuilder resultImgsStr = new StringBuilder();
                for (Map.Entry<String, String> entry : selectImageUtil.getImageSelectMap().entrySet()) {
                    if (!entry.getKey().equals("add")) {
                        resultImgsStr.append(entry.getValue()).append(",");
                    }
                }
                if (resultImgsStr.length() > 0) {
                    resultImgsStr.deleteCharAt(resultImgsStr.length() - 1);
                }
                comment.setImg(resultImgsStr.toString());
                publishNotice();
                break;
        }
    }

    @Override
    protected Object loadData(int messageId, Object params) {
        Msg msg = new Msg();
        Preferences pre = new Preferences(this);
        switch (messageId) {
            case 1001://更新图片
                int selectPicCount = selectImageUtil.getImageSelectMap().size();
                // If any image is still being prepared, the branch only reports success. The
                // handler calls updateImageDoing again once the count catches up.
                if (finishFormatImageCount >= selectPicCount) {//已经解码完成，则上传到网络
                    //更新图片数据准备
                    String[] imageBase64 = new String[selectPicCount];
                    int index = 0;
                    for (Map.Entry<String, String> entry : selectImageUtil.getImageBase64Map().entrySet()) {
                        imageBase64[index] = entry.getValue();
                        index++;
                    }
                    // Both maps are copied into arrays so the loop below can put into and remove
                    // from them while walking by index. The pairing by index requires both maps to
                    // list the same keys in the same order.
                    String[] imagePath = new String[selectImageUtil.getImageSelectMap().size()];
                    index = 0;
                    for (Map.Entry<String, String> entry : selectImageUtil.getImageSelectMap().entrySet()) {
                        imagePath[index] = entry.getValue();
                        index++;
                    }
                    for (int i = 0; i < imagePath.length; i++) {
                        String curImgPath = imagePath[i];
                        String curImgBase64 = imageBase64[i];
                        // An image that was already uploaded has its base64 text set to "" in the
                        // success branch. It is skipped here, so running this branch again only
                        // sends new images.
                        if (TextUtils.isEmpty(curImgBase64)) {
                            continue;
                        }
                        String toUpdateImgUrl = StringAppUtil.subStringImgUrlRomateUrl(curImgPath);
                        msg = Network.uploadImage(this, pre.getToken(), new String[]{toUpdateImgUrl}, new String[]{curImgBase64});
                        if (null != msg && msg.getSuccess()) {
                            String imgUrls = (String) msg.getData();
                            mAdapterData.put(curImgPath, imgUrls);
                            selectImageUtil.getImageSelectMap().put(curImgPath, imgUrls);
                            selectImageUtil.getImageBase64Map().put(curImgPath, "");
                        } else {
                            // A failed image leaves all three maps and lowers the counter, so the
                            // count stays equal to the selection map's size.
                            mAdapterData.remove(curImgPath);
                            selectImageUtil.getImageSelectMap().remove(curImgPath);
                            selectImageUtil.getImageBase64Map().remove(curImgPath);
                            finishFormatImageCount--;
                        }
                        setOneAddBtnToGridView();
                    }
                } else {//未解码完成
                    msg.setSuccess(true);
                }
                break;
            case 1002://发布评论
                msg = Network.createNewAppraisal(this, pre.getToken(), comment);
                break;
        }
        return msg;
    }

    @Override
    public void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        mDialog.dismiss();
        switch (messageId) {
            case 1001:
                mAdapter.notifyDataSetChanged();
                break;
            case 1002:
                if (null != msg && msg.getSuccess()) {
                    sendBroadcast(new Intent("intent_filter_string_hsbmclient_add_Appraisal_success"));
                    back();
                } else {
                    Toast.makeText(this, "评论失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 添加图片预处理
     *
     * @param filePathsForSelectUtil
     */
    private void updateImagePre(ArrayList<String> filePathsForSelectUtil, boolean isToUpdate) {
        // The dialog cannot be cancelled while images are being prepared. With isToUpdate,
        // completion arrives later through selectImageHandler (message REQUEST_HANDLER_ID).
        // Without it, each image is counted as finished here.
        mDialog.setCancelable(false);
        // No reading pins down the number or ratio of steps carried out.
        mDialog.show();
        for (int i = 0; i < filePathsForSelectUtil.size(); i++) {
            if (isToUpdate) {//需要通过handler标记图片已处理
                selectImageUtil.addImageSeledtMap(filePathsForSelectUtil.get(i), selectImageHandler);
            } else {//不需要上传图片，但需要在此标记图片的数据已处理
                selectImageUtil.addImageSeledtMap(filePathsForSelectUtil.get(i), null);
                finishFormatImageCount++;
            }
            // The adapter entry uses the value SelectImageUtil holds for this path as both its key
            // and its display path.
            String selectMapPath = selectImageUtil.getImageSelectMapByKey(filePathsForSelectUtil.get(i));//用于绑定显示原始路径
            mAdapterData.put(selectMapPath, selectMapPath);
        }
        if (isToUpdate) {
            // This can start message 1001 before preparation ends; loadData then does nothing and
            // waits for the handler.
            updateImageDoing();
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * 开始更新图片
     */
    private void updateImageDoing() {
        // The dialog is made non-cancellable so the screen cannot be left while the upload branch
        // edits the image maps.
        mDialog.setCancelable(false);
        mDialog.show();
        runLoadThread(1001, "");
    }

    /**
     * 发布评论
     */
    private void publishNotice() {
        // When the user is not logged in, only the login page opens. The built comment stays in
        // the field, and publishing must be tapped again.
        if (!UserTokenUtil.isLogin(this)) {//判断是否已经登录
            UserTokenUtil.gotoLoginPage(this);
        } else {
            mDialog.setCancelable(false);
            mDialog.show();
            runLoadThread(1002, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing, and only the custom multi-pick request code is
        // handled.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case SelectImageUtil.REQUEST_PICK_CUSTOM://选取多图
                    ArrayList<String> resultSelectImgPath = data.getStringArrayListExtra("select_result");
                    // Trims the result from the end so that the existing images plus the new ones
                    // stay within the limit. For example, with a limit of 3, one image already
                    // chosen and four returned, canUpdateCount is 2, so indices 3 and 2 are
                    // removed and the first two are kept.
                    int canUpdateCount = maxAddPicCount - selectImageUtil.getImageSelectMap().size();
                    if (resultSelectImgPath.size() > canUpdateCount) {
                        for (int i = resultSelectImgPath.size() - 1; i >= canUpdateCount; i--) {
                            resultSelectImgPath.remove(i);
                        }
                    }
                    updateImagePre(resultSelectImgPath, true);
                    break;
            }
        }
    }

    /**
     * 实现删除图片监听
     *
     * @param positon
     */
    @Override
    public void deleteImg(int positon) {
        // The position is an index into the selection map's iteration order. An index past the end
        // removes nothing but still refreshes the add tile and the grid.
        int index = 0;
        for (Map.Entry<String, String> entry : selectImageUtil.getImageSelectMap().entrySet()) {
            if (index == positon) {//根据下标找出将要删除的Key
                selectImageUtil.removeImageSelectMap(entry.getKey(), selectImageHandler);
                mAdapterData.remove(entry.getKey());
                break;
            }
            index++;
        }
        setOneAddBtnToGridView();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 每次设置mAdapterData后都需要调用一次此方法<br/>
     * 保证mAdapterData中只有一个显示添加项图片<br/>
     * 并且图片项不超过最大数量
     */
    public void setOneAddBtnToGridView() {
        // Removing "add" and putting it back moves it to the end of the LinkedHashMap's order.
        // With a full selection it stays out, so no add tile is shown.
        mAdapterData.remove("add");
        if (selectImageUtil.getImageSelectMap().size() < maxAddPicCount) {
            mAdapterData.put("add", "");
        }
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SelectImageUtil.REQUEST_HANDLER_ID://图片转码完成
                    // msg.obj carries a signed change to finishFormatImageCount. Only a positive
                    // change can start the upload, and only once every selected image is counted.
                    int action = (int) msg.obj;
                    finishFormatImageCount += action;
                    if (action > 0) {
                        if (finishFormatImageCount >= selectImageUtil.getImageSelectMap().size()) {
                            updateImageDoing();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Created as the activity is constructed, on the thread that builds it; every SelectImageUtil
     * call here receives this handler.
     */
    private Handler selectImageHandler = new MyHandler();

    //权限选取代理
    private MyPermissionGrant myPermissionGrant = new MyPermissionGrant();

    /**
     * 实现权限选取监听
     */
    class MyPermissionGrant implements PermissionUtils.PermissionGrant {
        protected int actionId;

        @Override
        public void onPermissionGranted(int requestCode, String msg) {
            switch (requestCode) {
                case 7://选取图片
                    // Request code 7 matches the request made from the add tile. The picker is
                    // limited to the slots left, for example 3 - 1 = 2 when one image is chosen.
                    selectImageUtil.selectPicByCustomPickMulti(true, maxAddPicCount - selectImageUtil.getImageSelectMap().size(), null);
                    break;
                default:
            }
        }

        @Override
        public void onPermissionDeny(int requestCode, String msg) {
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to PermissionUtils, which calls back into the same
        // myPermissionGrant used for the request.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, myPermissionGrant);
    }
}
