/*
 * Renders product reviews as list rows. Each row shows an avatar, phone, star rating, level badge,
 * date, spec, text, up to three thumbnails, a merchant reply with a colored prefix, and an
 * optional follow-up review with its own thumbnails and a day-gap label. Rows are recycled through
 * a ViewHolder kept as the row tag. Each thumbnail carries its image index and row position as
 * keyed tags. Two listeners read those tags, rebuild the full image URL list from the matching
 * comment, and open ShowBigImgActivity at that index. The list must be non-null, and the context
 * must be an Activity, because getView casts it to read the screen width.
 */
package com.talrivex.hsbmclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.ShowBigImgActivity;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.entity.Comment;
import com.talrivex.projectlib.util.DensityUtil;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private Context context;
    private List<Comment> list;

    public CommentAdapter(Context context, List<Comment> mList) {
        this.context = context;
        this.list = mList;
    }

    @Override
    public int getCount() {
        // No null check is made, so a null list fails here when the widget first asks for the
        // count.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Comment comment = list.get(position);
        ViewHolder holder;
        // Inflation happens only for a fresh row. A recycled row brings its holder back through
        // the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.include_comment_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //显示头像
        ImageLoaderUtil.getInstance().displayImage(
                StringAppUtil.formatImgUrl(comment.getAvatar()), holder.ivUserPic,
                true,
                R.drawable.img_head_default);
        //显示手机号
        holder.tvCommUserName.setText(comment.getPhone());
        // The score is cast to float because that is the type RatingBar.setRating takes.
        holder.ratBarEvaluate.setRating((float) comment.getQualityScore());
        //显示等级
        if (comment.getLevelId() == 1) {
            // Level ids 1, 2 and 3 select the normal, gold and diamond level drawables. Any other
            // id leaves the background untouched.
            holder.ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_normal);
        } else if (comment.getLevelId() == 2) {
            holder.ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_gold);
        } else if (comment.getLevelId() == 3) {
            holder.ivUserGrade.setBackgroundResource(R.drawable.ic_user_level_diamond);
        }

        //时间
        holder.tvCommDate.setText(formateDateStr(comment.getCreateTime()));

        //商品型号
        if (TextUtils.isEmpty(comment.getGoodsSpecTitle())) {
            // The spec line is hidden when the spec title is null or empty, so no bare "规格：" label
            // appears.
            holder.tvGoodsAttr.setVisibility(View.GONE);
        } else {
            holder.tvGoodsAttr.setVisibility(View.VISIBLE);
            holder.tvGoodsAttr.setText("规格：" + comment.getGoodsSpecTitle());
        }
        //设置评价内容
        holder.tvComment.setText(comment.getContent());

        //设置动态添加图片
        if (!TextUtils.isEmpty(comment.getImg())) {
            // A recycled row may still hold thumbnails from another comment. Clearing the
            // container first stops images from piling up across binds.
            holder.layImgs.removeAllViews();
            holder.layImgs.setVisibility(View.VISIBLE);
            // The screen width is read through the Activity's window manager, so the cast just
            // below fails if the adapter was built with any other kind of Context.
            DisplayMetrics metric = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels; // 屏幕宽度（像素）
            int layPaddingLeft = holder.layImgs.getPaddingLeft();
            int layPaddingRight = holder.layImgs.getPaddingRight();
            // Three square tiles share the screen width after the container padding and 10 units
            // of the value dip2px returns for 2 are removed. For example, with a 1080 px width,
            // zero padding and that value at 6, each tile is (1080 - 60) / 3 = 340 px.
            int showWidth = (width - layPaddingLeft - layPaddingRight - DensityUtil.dip2px(context, 2) * 10) / 3;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(showWidth, showWidth);
            lp.setMargins(DensityUtil.dip2px(context, 2), 0, DensityUtil.dip2px(context, 2), 0);
            // Image paths are comma separated. At most the first three get a tile, but tapping one
            // opens the viewer with the full list.
            String[] strArray = comment.getImg().split(",");
            int recelCount = strArray.length;
            if (recelCount > 3) {
                recelCount = 3;
            }
            for (int i = 0; i < recelCount; i++) {
                ImageView img = new ImageView(context);
                img.setLayoutParams(lp);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The untagged slot keeps the raw path, R.id.position holds the tile index and
                // R.id.position_parent holds the row. The click listener reads the last two.
                img.setTag(strArray[i]);
                img.setTag(R.id.position,i);
                img.setTag(R.id.position_parent, position);
                img.setOnClickListener(myOnClickListener);
                ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(strArray[i]), img, false, -1);
                holder.layImgs.addView(img);
            }
        }else {
            holder.layImgs.setVisibility(View.GONE);
        }

        // With no reply, the reply area is hidden and its text cleared, so a recycled row shows
        // nothing left over from earlier.
        if (TextUtils.isEmpty(comment.getReply())){
            holder.layReply.setVisibility(View.GONE);
            holder.tvReply.setText("");
        }else{
            holder.layReply.setVisibility(View.VISIBLE);
            // 为商家回复前缀添加颜色
            String addStr = "商家回复:";
            // The span covers only the prefix characters "商家回复:". The space and the reply text
            // keep the view's normal color.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.rgb(235, 99, 99));
            SpannableStringBuilder builder = new SpannableStringBuilder(addStr + " " + comment.getReply());
            builder.setSpan(redSpan, 0, addStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvReply.setText(builder);
        }

        // The follow-up block appears only when the comment carries a follow-up object. A present
        // object with an empty image string still shows its text, with the gallery hidden.
        if (comment.getAgainAppraisal()!=null){
            holder.layAgainAppraisal.setVisibility(View.VISIBLE);
            Comment.AgainAppraisalBean againAppraisalBean=comment.getAgainAppraisal();
            // The label uses the whole-day gap from the original review's create time to the
            // follow-up date, as produced by formateTwoDateDiff.
            holder.tvAgainAppraisalTime.setText("用户"+formateTwoDateDiff(againAppraisalBean.getDate(),comment.getCreateTime())+"追评");
            holder.tvAgainAppraisalContent.setText(againAppraisalBean.getContent());
            if (!TextUtils.isEmpty(againAppraisalBean.getImg())) {
                holder.layAgainAppraisalImgs.removeAllViews();
                holder.layAgainAppraisalImgs.setVisibility(View.VISIBLE);
                DisplayMetrics metric = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
                int width = metric.widthPixels; // 屏幕宽度（像素）
                // Width and padding are taken from the same sources as the first gallery, so
                // follow-up tiles come out the same size as the first gallery's.
                int layPaddingLeft = holder.layImgs.getPaddingLeft();
                int layPaddingRight = holder.layImgs.getPaddingRight();
                int showWidth = (width - layPaddingLeft - layPaddingRight - DensityUtil.dip2px(context, 2) * 10) / 3;
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(showWidth, showWidth);
                lp.setMargins(DensityUtil.dip2px(context, 2), 0, DensityUtil.dip2px(context, 2), 0);
                String[] strArray = againAppraisalBean.getImg().split(",");
                int recelCount = strArray.length;
                if (recelCount > 3) {
                    recelCount = 3;
                }
                for (int i = 0; i < recelCount; i++) {
                    ImageView img = new ImageView(context);
                    img.setLayoutParams(lp);
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    img.setTag(strArray[i]);
                    img.setTag(R.id.position,i);
                    img.setTag(R.id.position_parent, position);
                    // A separate listener is used because tapping here must rebuild the image list
                    // from the follow-up's paths, not the main review's.
                    img.setOnClickListener(myOnClickListenerAgain);
                    ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(strArray[i]), img, false, -1);
                    holder.layAgainAppraisalImgs.addView(img);
                }
            }else {
                // Hides the follow-up gallery when the follow-up has no images, so tiles from an
                // earlier bind of this row are not shown.
                holder.layAgainAppraisalImgs.setVisibility(View.GONE);
            }
        }else {
            // Without a follow-up the whole block is hidden, including its text and gallery.
            holder.layAgainAppraisal.setVisibility(View.GONE);
        }
        return convertView;
    }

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
        @BindView(R.id.tvGoodsAttr)
        TextView tvGoodsAttr;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.layImgs)
        LinearLayout layImgs;
        @BindView(R.id.tvReply)
        TextView tvReply;
        @BindView(R.id.layReply)
        LinearLayout layReply;
        @BindView(R.id.tvAgainAppraisalTime)
        TextView tvAgainAppraisalTime;
        @BindView(R.id.tvAgainAppraisalContent)
        TextView tvAgainAppraisalContent;
        @BindView(R.id.layAgainAppraisalImgs)
        LinearLayout layAgainAppraisalImgs;
        @BindView(R.id.layAgainAppraisal)
        LinearLayout layAgainAppraisal;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Shows main-review images full size. Tile indexes 0 to 2 match the full split array, because
     * the tiles were built from its first entries.
     */
    private View.OnClickListener myOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag(R.id.position);
            int indexParent = (Integer) v.getTag(R.id.position_parent);
            String[] strArray=list.get(indexParent).getImg().split(",");
            for (int i=0;i<strArray.length;i++){
                strArray[i]= StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(context,strArray,index,false);
        }

    };

    /**
     * Same flow as the main-review listener, but it reads the follow-up's image string of the
     * tapped row.
     */
    private View.OnClickListener myOnClickListenerAgain = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag(R.id.position);
            int indexParent = (Integer) v.getTag(R.id.position_parent);
            String[] strArray=list.get(indexParent).getAgainAppraisal().getImg().split(",");
            for (int i=0;i<strArray.length;i++){
                strArray[i]= StringAppUtil.formatImgUrl(strArray[i]);
            }
            ShowBigImgActivity.startWithParam(context,strArray,index,false);
        }

    };

    /**
     * Keeps only the date part of a "yyyy-MM-dd HH:mm:ss" time. If parsing fails, the original
     * text is returned unchanged.
     */
    private String formateDateStr(String dateStr) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = formatter.parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(dt1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * Returns the whole days from endDate to startDate followed by "天后", or "当日" when that count
     * is zero or negative. Either time failing to parse gives "".
     */
    private String formateTwoDateDiff(String startDate,String endDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null, dt2 = null;
        try {
            dt1 =sdf.parse(startDate);
            dt2 =sdf.parse(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        long time1 = dt1.getTime();
        long time2 = dt2.getTime();
        // The division truncates toward zero. A follow-up 36 hours later gives 129600000 /
        // 86400000 = 1, so the label reads "1天后", while 23 hours gives 0 and "当日".
        long diff =(time1 - time2) / (1000 * 60 * 60 * 24);

        if (diff>0){
            return diff+"天后";
        }else {
            return "当日";
        }
    }
}
