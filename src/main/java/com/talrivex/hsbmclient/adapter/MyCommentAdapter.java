/*
 * Fills a list of a user's own product reviews, one row per Comment in the shared list. getView
 * binds each row through a ViewHolder, writes the row position into view tags and attaches one of
 * three shared click listeners. Those listeners read the tags back and index the same list to open
 * the image viewer, the evaluation screen or the goods detail screen. showImgs builds the picture
 * strip for both the review and its follow-up, and the two private helpers produce the row's date
 * text. Because rows are recycled, getView sets every visible property on each call, including in
 * the hiding branches.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.OrderEvaluateActivity;
import com.talrivex.hsbmclient.activity.ShowBigImgActivity;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我的评论
 */
public class MyCommentAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, read resources and start the screens opened by clicks.
     */
    private Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear on the next
     * redraw. Every tag-based lookup in the listeners indexes into it.
     */
    private List<Comment> list;
    //点击评论图片
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {
        // Opens the full-screen viewer with the main review pictures of the tapped row.
        @Override
        public void onClick(View v) {
            // showImgs writes both tags: position is the picture's index within its strip, and
            // position_parent is the row index.
            int index = (int) v.getTag(R.id.position);
            int indexParent = (int) v.getTag(R.id.position_parent);

            //图片URL
            String[] strArray = list.get(indexParent).getImg().split(",");
            // The image string is split again on commas in the same order showImgs used, so index
            // points at the tapped picture. Each entry is expanded to a full URL before it is
            // passed on.
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = StringAppUtil.formatImgUrl(strArray[i]);
            }
            // Example: for a row whose image string holds three comma-separated paths, a tap on
            // the second picture opens the viewer with three URLs starting at index 1.
            ShowBigImgActivity.startWithParam(context, strArray, index, false);
        }
    };
    //点击追评图片
    private View.OnClickListener myOnClickListenerAgain = new View.OnClickListener() {
        // Same flow as the review picture listener, but it reads the pictures of the row's
        // follow-up review.
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag(R.id.position);
            int indexParent = (int) v.getTag(R.id.position_parent);

            //图片URL
            String[] strArray = list.get(indexParent).getAgainAppraisal().getImg().split(",");
            for (int i = 0; i < strArray.length; i++) {
                strArray[i] = StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(context, strArray, index, false);
        }
    };
    //自己的监听
    private View.OnClickListener myOnClickListenerAction = new View.OnClickListener() {
        // Handles taps on whole-row areas. Here the plain tag holds the row position that getView
        // sets.
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            switch (v.getId()) {
                // Copies the goods and order fields of the review into a new Order for the
                // evaluation screen. The order id becomes a string through concatenation.
                case R.id.btnAgainAppraisal://追评评论
                    Intent intent = new Intent(context, OrderEvaluateActivity.class);
                    Comment curComment = list.get(index);

                    Order order = new Order();
                    order.setId(curComment.getOrderId() + "");
                    order.setGoodsId(curComment.getGoodsId());
                    order.setCategoryTitle(curComment.getCategoryTitle());
                    order.setGoodsImgUrl(curComment.getGoodsImgUrl());
                    order.setGoodsName(curComment.getGoodsName());
                    order.setGoodsSubtitle(curComment.getGoodsSubtitle());
                    order.setGoodsSpecTitle(curComment.getGoodsSpecTitle());
                    order.setGoodsPrice(curComment.getGoodsPrice());
                    order.setGoodsAmount(curComment.getGoodsAmount());

                    intent.putExtra("orderDetail", order);
                    // Sent as a boolean extra alongside the order. This path is reached only from
                    // the button, which is shown only for rows that have no follow-up review.
                    intent.putExtra("isAgainAppraisal", true);
                    context.startActivity(intent);
                    break;
                case R.id.layGoodsDetail://点击商品区域
                    Intent intentDetail = new Intent(context, GoodsDetailActivity.class);
                    // The goods id is sent as a string extra.
                    intentDetail.putExtra("goodsId", list.get(index).getGoodsId() + "");
                    context.startActivity(intentDetail);
                    break;
            }
        }
    };

    public MyCommentAdapter(Context context, List<Comment> mList) {
        this.context = context;
        this.list = mList;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = list.get(position);
        ViewHolder holder;

        // A row is inflated and bound only when no recycled view is offered. Otherwise the holder
        // stored in the view's tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.my_comment_item, null);

            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //评价区域点击
        holder.layAppraisal.setTag(position);
        holder.layAppraisal.setOnClickListener(myOnClickListenerAction);

        holder.tvCommUserName.setText(comment.getPhone());
        // The quality score is cast to float for the rating bar.
        holder.ratBarEvaluate.setRating((float) comment.getQualityScore());

        //用户等级
        if (comment.getLevelId() == 1) {
            // Level ids 1, 2 and 3 pick the three grade badges. Any other id leaves the badge
            // background unchanged.
            holder.ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_normal);
        } else if (comment.getLevelId() == 2) {
            holder.ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_gold);
        } else if (comment.getLevelId() == 3) {
            holder.ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_diamond);
        }

        // Shows only the date part of the creation time; formateDate decides what appears for null
        // or unparsable values.
        holder.tvCommDate.setText(formateDate(comment.getCreateTime()));
        holder.tvComment.setText(comment.getContent());
        // Called on every bind because showImgs clears the strip first, so a recycled row never
        // keeps another row's pictures.
        showImgs(context, holder.layImgs, comment.getImg(), position, myOnClickListener);

        //商家回复
        if (TextUtils.isEmpty(comment.getReply())) {
            holder.layReply.setVisibility(View.GONE);
            // The text is cleared as well as hidden when there is no reply.
            holder.tvReply.setText("");
        } else {
            holder.layReply.setVisibility(View.VISIBLE);
            String addStr = "商家回复:";
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.rgb(235, 99, 99));
            SpannableStringBuilder builder = new SpannableStringBuilder(addStr + " " + comment.getReply());
            // The span covers only the reply label, characters 0 to its length, colored red. The
            // space and the reply text keep the view's default color.
            builder.setSpan(redSpan, 0, addStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvReply.setText(builder);
        }

        //追评
        if (comment.getAgainAppraisal() != null) {
            holder.layAgainAppraisal.setVisibility(View.VISIBLE);
            // A row with a follow-up review hides the button for adding one; the else branch does
            // the reverse.
            holder.btnAgainAppraisal.setVisibility(View.GONE);
            Comment.AgainAppraisalBean againAppraisalBean = comment.getAgainAppraisal();
            // The label is the day gap between the follow-up and the original review plus a fixed
            // suffix. Example: a follow-up 3 days and 2 hours after the review gives a count of 3.
            String againAppraisalStr = formateTwoDateDiff(againAppraisalBean.getDate(), comment.getCreateTime()) + "追评：";
            ForegroundColorSpan graySpan = new ForegroundColorSpan(context.getResources().getColor(R.color.cl_text_gray));
            SpannableStringBuilder builder = new SpannableStringBuilder(againAppraisalStr + " " + againAppraisalBean.getContent());
            // The gray span covers exactly the label, so its length is measured after the suffix
            // is appended.
            builder.setSpan(graySpan, 0, againAppraisalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvAgainAppraisalContent.setText(builder);
            // The follow-up strip uses its own listener, which reads the follow-up pictures of the
            // same row.
            showImgs(context, holder.layAgainAppraisalImgs, againAppraisalBean.getImg(), position, myOnClickListenerAgain);
        } else {
            holder.layAgainAppraisal.setVisibility(View.GONE);
            holder.btnAgainAppraisal.setVisibility(View.VISIBLE);
            holder.btnAgainAppraisal.setTag(position);
            // Tag and listener are set on every bind, so a recycled button acts on the current
            // row.
            holder.btnAgainAppraisal.setOnClickListener(myOnClickListenerAction);
        }

        ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(comment.getGoodsImgUrl()), holder.ivGoodsPic, false, -1);

        //商品介绍
        holder.tvGoodsIntro.setText(comment.getGoodsName() + " " + comment.getGoodsSubtitle());

        //单价
        holder.tvUnitPrice.setText("￥" + comment.getGoodsPrice());

        //数量
        holder.tvCount.setText("x" + comment.getGoodsAmount());

        //商品类型
        if (TextUtils.isEmpty(comment.getGoodsSpecTitle())) {
            // The spec line is hidden when empty and shown with a prefix otherwise.
            holder.tvTypeIntro.setVisibility(View.GONE);
        } else {
            holder.tvTypeIntro.setVisibility(View.VISIBLE);
            holder.tvTypeIntro.setText("规格:" + comment.getGoodsSpecTitle());
        }

        holder.layGoodsDetail.setTag(position);
        // Tapping the goods area opens the goods detail screen for this row's goods id.
        holder.layGoodsDetail.setOnClickListener(myOnClickListenerAction);
        return convertView;
    }

    /**
     * 显示评价图片，每个地址一张，三张一行；点击由listener按R.id.position和R.id.position_parent打开大图。没有图片时隐藏
     */
    public static void showImgs(Context context, LinearLayout layImgs, String img, int position, View.OnClickListener listener) {
        // Existing children are removed first, so repeated calls for recycled rows start from an
        // empty strip.
        layImgs.removeAllViews();
        // A null or empty string hides the whole strip.
        if (TextUtils.isEmpty(img)) {
            layImgs.setVisibility(View.GONE);
            return;
        }
        layImgs.setVisibility(View.VISIBLE);
        int margin = DensityUtil.dip2px(context, 2);
        // Each picture is a square one third of the screen width, after subtracting the strip's
        // padding and ten margins. Example: a 1080 px screen with no padding and a 6 px margin
        // gives (1080 - 60) / 3 = 340 px per side.
        int showWidth = (context.getResources().getDisplayMetrics().widthPixels - layImgs.getPaddingLeft() - layImgs.getPaddingRight() - margin * 10) / 3;
        String[] strArray = img.split(",");
        for (int i = 0; i < strArray.length; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(showWidth, showWidth);
            lp.setMargins(margin, 0, margin, 0);
            imageView.setLayoutParams(lp);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The index within the string and the row position go under separate tag keys for the
            // click listener.
            imageView.setTag(R.id.position, i);
            imageView.setTag(R.id.position_parent, position);
            imageView.setOnClickListener(listener);
            // Each comma-separated entry becomes one picture, in string order, loaded from its
            // expanded URL.
            ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(strArray[i]), imageView, false, -1);
            layImgs.addView(imageView);
        }
    }

    /**
     * 把格式转换成yyyy-MM-dd
     *
     * @param dateStr 时间
     * @return
     */
    private String formateDate(String dateStr) {

        // A null input gives a null result, which then shows as empty text.
        if (dateStr == null) {
            return null;
        }
        // The input is expected as a full date and time. On success only year-month-day is
        // returned; on parse failure the stack trace is printed and the input is returned
        // unchanged.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = format.parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = sdf.format(dt1);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateStr;
    }

    /**
     * 比较两个时间差,然后把时间转化为天数,如果大于一天按照天数算
     *
     * @param firstDate  第一个时间
     * @param secondDate 第二个时间
     * @return
     */
    private String formateTwoDateDiff(String firstDate, String secondDate) {
        // If either date is missing, the label is an empty string.
        if (firstDate == null || secondDate == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(firstDate);
            dt2 = sdf.parse(secondDate);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure also gives an empty label.
            return "";
        }

        // The difference in whole days, truncated toward zero by long division by 86,400,000 ms.
        // Example: 47 hours apart gives 1.
        long days = (dt1.getTime() - dt2.getTime()) / (1000 * 60 * 60 * 24);//得出的时间戳是毫秒，转换成天数

        // Only a positive day count yields a numbered label. Less than a full day apart, or a
        // first date earlier than the second, both give the same-day label.
        return days > 0 ? days + "天后" : "当日";
    }

    /**
     * Fields are filled through the binding class when the constructor calls ButterKnife.bind, and
     * getView stores the holder in the row's tag.
     */
    static class ViewHolder {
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
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.layImgs)
        LinearLayout layImgs;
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
        @BindView(R.id.ivGoodsPic)
        ImageView ivGoodsPic;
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
        @BindView(R.id.btnAgainAppraisal)
        Button btnAgainAppraisal;
        @BindView(R.id.layGoodsDetail)
        RelativeLayout layGoodsDetail;
        @BindView(R.id.layAppraisal)
        LinearLayout layAppraisal;

        ViewHolder(View view) {
            // Binds every annotated field. A row layout that lacks one of the ids fails here.
            ButterKnife.bind(this, view);
        }

    }
}
