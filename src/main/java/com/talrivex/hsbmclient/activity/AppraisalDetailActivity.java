/*
 * Shows one product review passed in through the intent's "detail" bundle under the key "comment".
 * initView reads the Comment and sets up the layout only when it is present. initData then fills
 * the avatar, name, rating, level badge, spec, text, images, merchant reply and any follow-up
 * review from that same object. Image strips are built at runtime from comma-separated path lists,
 * and each image's click listener re-splits the same list so the viewer opens the full set at the
 * tapped index. formateTwoDateDiff turns the gap between the follow-up and the original review
 * into a day label.
 */
package com.talrivex.hsbmclient.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.TopTitleBar;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppraisalDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ttb_title_bar)
    TopTitleBar ttbTitleBar;
    @BindView(R.id.ivUserPic)
    ImageView ivUserPic;
    @BindView(R.id.tvCommUserName)
    TextView tvCommUserName;
    @BindView(R.id.ivUserGrade)
    ImageView ivUserGrade;
    @BindView(R.id.ratBarEvaluate)
    RatingBar ratBarEvaluate;
    @BindView(R.id.tvCommDate)
    TextView tvCommDate;
    @BindView(R.id.tvGoodsAttr)
    TextView tvGoodsAttr;
    @BindView(R.id.tvComment)
    TextView tvComment;
    @BindView(R.id.layImgs)
    LinearLayout layImgs;
    @BindView(R.id.tvAgainAppraisalTime)
    TextView tvAgainAppraisalTime;
    @BindView(R.id.tvAgainAppraisalContent)
    TextView tvAgainAppraisalContent;
    @BindView(R.id.layAgainAppraisalImgs)
    LinearLayout layAgainAppraisalImgs;
    @BindView(R.id.layAgainAppraisal)
    LinearLayout layAgainAppraisal;
    @BindView(R.id.tvReply)
    TextView tvReply;
    @BindView(R.id.layReply)
    LinearLayout layReply;


    /**
     * Set once in initView and read by initData and by both image click listeners; a null value
     * finishes the screen.
     */
    Comment comment;

    @Override
    protected void initView(Bundle saveInstanceState) {
        Bundle bundle = getIntent().getBundleExtra("detail");
        comment = (Comment) bundle.getSerializable("comment");
        // finish() does not return from this method; the layout is set and the views are bound
        // only in the else branch, so nothing here touches them when the comment is missing.
        if (comment == null) {
            finish();
        } else {
            setContentView(R.layout.activity_appraisal_detail);
            mImmersionBar = ImmersionBar.with(this);
            mImmersionBar.statusBarDarkFont(true, .2f).init();
            // Binding must follow setContentView, because each bound view is looked up by id in
            // the window's view tree and a missing one makes the binding fail.
            ButterKnife.bind(this);
            findViewById(R.id.tvNavBack).setOnClickListener(this);
            ((TextView) findViewById(R.id.tvNavTitle)).setText("评论详情");
        }
    }

    @Override
    protected void initData() {
        // Repeats the null check because the views were never bound when initView finished the
        // screen without a comment.
        if (comment == null) {
            finish();
        } else {
            //获取用户头像
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(comment.getAvatar()), ivUserPic, true, R.drawable.img_head_default);
            tvCommUserName.setText(comment.getPhone());
            ratBarEvaluate.setRating((float) comment.getQualityScore());
            // Level ids 1 to 3 pick a badge drawable; any other id leaves the badge background as
            // the layout set it.
            if (comment.getLevelId() == 1) {
                ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_normal);
            } else if (comment.getLevelId() == 2) {
                ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_gold);
            } else if (comment.getLevelId() == 3) {
                ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_diamond);
            }
            tvCommDate.setText(comment.getCreateTime());
            // TextUtils.isEmpty treats null and "" alike, so either one hides the spec row instead
            // of showing a bare label.
            if (TextUtils.isEmpty(comment.getGoodsSpecTitle())) {
                tvGoodsAttr.setVisibility(View.GONE);
            } else {
                tvGoodsAttr.setVisibility(View.VISIBLE);
                tvGoodsAttr.setText("规格：" + comment.getGoodsSpecTitle());
            }
            tvComment.setText(comment.getContent());
            if (!TextUtils.isEmpty(comment.getImg())) {
                layImgs.setOrientation(LinearLayout.VERTICAL);
                // Clearing first keeps the images from doubling if this runs again on the same
                // views.
                layImgs.removeAllViews();
                layImgs.setVisibility(View.VISIBLE);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each image spans the width at
                // its natural height; one params object with 2dp top and bottom margins is shared
                // by every image in the strip.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
                param.setMargins(0, DensityUtil.dip2px(this, 2), 0, DensityUtil.dip2px(this, 2));
                String[] strArray = comment.getImg().split(",");
                for (int i = 0, count = strArray.length; i < count; i++) {
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(param);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // The default tag slot keeps the raw path and the R.id.position slot keeps the
                    // index; the click listener reads only the index and rebuilds the URL list
                    // itself.
                    imageView.setTag(strArray[i]);
                    imageView.setTag(R.id.position, i);
                    imageView.setOnClickListener(myOnClickListener);
                    ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(strArray[i]), imageView, false, -1);
                    layImgs.addView(imageView);
                }
            } else {
                layImgs.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(comment.getReply())) {
                layReply.setVisibility(View.GONE);
                tvReply.setText("");
            } else {
                layReply.setVisibility(View.VISIBLE);
                String addStr = "商家回复:";
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.rgb(235, 99, 99));
                SpannableStringBuilder builder = new SpannableStringBuilder(addStr + " " + comment.getReply());
                // The span covers only the prefix, so just the label is tinted red;
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to text inserted at its edges.
                builder.setSpan(redSpan, 0, addStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvReply.setText(builder);
            }
            if (comment.getAgainAppraisal() != null) {
                layAgainAppraisal.setVisibility(View.VISIBLE);
                Comment.AgainAppraisalBean againAppraisalBean = comment.getAgainAppraisal();
                // The follow-up date is passed first and the original creation time second, so a
                // later follow-up gives a positive gap; on a parse failure the helper returns an
                // empty string and the label has no day count.
                tvAgainAppraisalTime.setText("用户" + formateTwoDateDiff(againAppraisalBean.getDate(), comment.getCreateTime()) + "追评");
                tvAgainAppraisalContent.setText(againAppraisalBean.getContent());
                if (!TextUtils.isEmpty(againAppraisalBean.getImg())) {
                    layAgainAppraisalImgs.setOrientation(LinearLayout.VERTICAL);
                    layAgainAppraisalImgs.removeAllViews();
                    layAgainAppraisalImgs.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -2);
                    param.setMargins(0, DensityUtil.dip2px(this, 2), 0, DensityUtil.dip2px(this, 2));
                    // Same strip building as the main images, but clicks go to
                    // myOnClickListenerAgain so the viewer opens the follow-up's own image list.
                    String[] strArray = againAppraisalBean.getImg().split(",");
                    for (int i = 0, count = strArray.length; i < count; i++) {
                        ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(param);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setTag(strArray[i]);
                        imageView.setTag(R.id.position, i);
                        imageView.setOnClickListener(myOnClickListenerAgain);
                        ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(strArray[i]), imageView, false, -1);
                        layAgainAppraisalImgs.addView(imageView);
                    }
                } else {
                    layAgainAppraisalImgs.setVisibility(View.GONE);
                }
            } else {
                layAgainAppraisal.setVisibility(View.GONE);
            }
        }
    }

    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Splits the same string that built the strip, so positions match the tags; each path
            // goes through formatImgUrl, as it did for display, before the whole array and the
            // tapped index are passed to the viewer.
            int index = (int) v.getTag(R.id.position);
            String[] strArray = comment.getImg().split(",");
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(AppraisalDetailActivity.this, strArray, index, false);
        }
    };

    private View.OnClickListener myOnClickListenerAgain = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag(R.id.position);
            // Attached only inside the branch of initData where getAgainAppraisal() was non-null.
            String[] strArray = comment.getAgainAppraisal().getImg().split(",");
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(AppraisalDetailActivity.this, strArray, index, false);
        }
    };

    /**
     * java计算两个日期相关的天数
     *
     * @param startTime 开始时间 格式如2018-01-22 14:46:17
     * @param endTime   结束时间 格式如2018-01-22 14:46:17
     */
    private String formateTwoDateDiff(String startTime, String endTime) {
        //创建日期时间格式化类对象
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        //设置日期对象
        Date dt1 = null;
        Date dt2 = null;
        // Both strings must match the yyyy-MM-dd HH:mm:ss pattern; if either fails, ParseException
        // leads to an empty label rather than a day count.
        try {
            dt1 = sdf.parse(startTime);
            dt2 = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // Milliseconds are divided by 86,400,000 and truncated toward zero: a gap of 2 days 19
        // hours gives 2, so the label is 2 plus the days-later suffix, while any gap under a full
        // day, or a negative gap, gives 0 or less and the same-day text.
        long diff = (dt1.getTime() - dt2.getTime()) / (1000 * 60 * 60 * 24);// 得到两者相差的天数
        if (diff > 0) {
            return diff + "天后";
        } else {
            return "当日";
        }
    }

    @Override
    public void onClick(View v) {
        // Only the nav back view is registered with this listener in this class; any other id
        // falls through.
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;
            default:
                break;
        }
    }
}
