/*
 * Supplies a list widget with one coupon row per CardCouponInfo, showing amount, minimum spend,
 * title, end date, remark and remaining count. The actionType fixed at construction decides
 * whether every row shows the use area with a status label or the get button. Rows are recycled by
 * storing a ViewHolder as the row view's tag. Both clickable areas carry their row position as a
 * tag and share one listener. That listener forwards the position to the OnCouponOperate callback,
 * but only when a callback has been set. setDataList swaps the list without refreshing, so
 * notifyDataSetChanged must follow it.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.CardCouponActivity;
import com.talrivex.projectlib.entity.CardCouponInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CardCouponListAdapter extends BaseAdapter {

    private Context mContext = null;
    private List<CardCouponInfo> mDataList = null;
    /**
     * Compared only with CardCouponActivity.ACTION_HAVE. Any other value selects the get layout.
     */
    private int actionType;
    /**
     * Optional. While it is null, taps on the use and get areas do nothing.
     */
    private OnCouponOperate onCouponOperate;

    public CardCouponListAdapter(Context context, List<CardCouponInfo> dataList,int actionType) {
        this.mContext = context;
        this.mDataList = dataList;
        this.actionType=actionType;
    }

    public void setOnCouponOperate(OnCouponOperate onCouponOperate) {
        this.onCouponOperate = onCouponOperate;
    }

    /**
     * Only the reference changes here. The list on screen stays stale until notifyDataSetChanged
     * is called.
     */
    public void setDataList(List<CardCouponInfo> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public CardCouponInfo getItem(int position) {
        // Returns null while the list is null. A position past the end throws from List.get.
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is none to reuse. A reused row gets its holder
        // back from the tag set just below.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_card_coupon_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // 显示优惠券类型数据
        final CardCouponInfo couponInfo = mDataList.get(position);
        viewHolder.tvMoney.setText("￥" + Integer.valueOf(couponInfo.getRMB()));
        // The int cast drops any fraction of the minimum amount, so a value of 99.9 shows as 99.
        viewHolder.tvMinMoney.setText("满" + ((int)couponInfo.getMinRMB()) + "元可用");
        viewHolder.tvType.setText(couponInfo.getTitle());
        // Shows only the date part of the end time, or nothing after the prefix when the time is
        // empty or does not parse.
        viewHolder.tvDate.setText("有效期至:"+formateDateStr(couponInfo.getEndTime()));
        viewHolder.tvUseIntro.setText(couponInfo.getRemark());
        viewHolder.tvResidueCount.setText("剩余"+couponInfo.getCount()+"张");

        // Holding coupons: the status text is split over two views. Unused and enabled shows
        // "立即"+"使用", unused but not enabled shows "已经"+"过期", and used shows "已经"+"使用".
        if(actionType== CardCouponActivity.ACTION_HAVE) {
            viewHolder.layToUse.setVisibility(View.VISIBLE);
            viewHolder.layToGet.setVisibility(View.GONE);
            if (couponInfo.isIsAvailable()){//未使用
                if (couponInfo.isEnabled()){//未过期
                    viewHolder.tvCouponUsed.setText("立即");
                    viewHolder.tvCouponPast.setText("使用");
                }else {
                    viewHolder.tvCouponUsed.setText("已经");
                    viewHolder.tvCouponPast.setText("过期");
                }
            }else {
                viewHolder.tvCouponUsed.setText("已经");
                viewHolder.tvCouponPast.setText("使用");
            }
            // Rewritten on every bind, because a recycled row may still carry the position of the
            // item it showed before.
            viewHolder.layToUse.setTag(position);
            // The listener is attached whatever the status text says. The callback receives the
            // position and decides what to do.
            viewHolder.layToUse.setOnClickListener(myOnclickListener);
            viewHolder.tvUseIntro.setBackgroundResource(R.drawable.ic_coupon_bottom_yellow_bg);

        }else {
            viewHolder.layToUse.setVisibility(View.GONE);
            viewHolder.layToGet.setVisibility(View.VISIBLE);
            viewHolder.tvUseIntro.setBackgroundResource(R.drawable.ic_coupon_bottom_gray_bg);

            // Same position tagging for the get button, so the shared listener can tell which
            // coupon was tapped.
            viewHolder.tvToGet.setTag(position);
            viewHolder.tvToGet.setOnClickListener(myOnclickListener);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_min_money)
        TextView tvMinMoney;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_residue_count)
        TextView tvResidueCount;
        @BindView(R.id.tvToGet)
        TextView tvToGet;
        @BindView(R.id.layToGet)
        LinearLayout layToGet;
        @BindView(R.id.layToUse)
        LinearLayout layToUse;
        @BindView(R.id.tv_use_intro)
        TextView tvUseIntro;
        @BindView(R.id.tvCouponUsed)
        TextView tvCouponUsed;
        @BindView(R.id.tvCouponPast)
        TextView tvCouponPast;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * One listener serves both clickable areas and tells them apart by view id. It relies on
     * getView having stored an Integer position as the tag.
     */
    private View.OnClickListener myOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.layToUse:
                    int positionUse = ((Integer) v.getTag()).intValue();
                    if (onCouponOperate!=null){
                        onCouponOperate.toUseCoupon(positionUse);
                    }
                    break;
                case R.id.tvToGet:
                    int positionGet = ((Integer) v.getTag()).intValue();
                    if (onCouponOperate!=null){
                        onCouponOperate.toGetCoupon(positionGet);
                    }
                    break;
            }
        }
    };

    /**
     * Callback for row actions. Both methods receive the adapter position of the tapped coupon,
     * which can be passed to getItem.
     */
    public interface OnCouponOperate{
         void toUseCoupon(int position);
         void toGetCoupon(int position);
    }

    /**
     * Turns "yyyy-MM-dd HH:mm:ss" text into its "yyyy-MM-dd" part. Null, empty or unparsable input
     * gives "", so the row then shows only the prefix.
     */
    private String formateDateStr(String dateStr){
        if (TextUtils.isEmpty(dateStr)) {
            return "";
        }
        // Built on each call, using the device's default locale and time zone for both the parse
        // and the format.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = formatter.parse(dateStr);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = sdf.format(dt1);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        return dateStr;
    }
}
