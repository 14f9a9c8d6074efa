/*
 * Binds a list of BalanceLog entries to balance_log_item rows, and the curAction value fixed at
 * construction picks one of two row layouts. With BalanceLogActivity.ACTION_BALANCE or
 * ACTION_SMILE, a row shows the balance, the payment channel, the serial number when one exists,
 * and a signed, coloured amount. Any other action hides the balance and channel and shows the raw
 * amount in gray. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.BalanceLogActivity;
import com.talrivex.projectlib.entity.BalanceLog;

import java.util.List;

public class BalanceLogAdapter extends BaseAdapter {

    private Context context;
    private List<BalanceLog> list;
    /**
     * Compared only against BalanceLogActivity.ACTION_BALANCE and ACTION_SMILE; any other value
     * selects the plain layout.
     */
    private int curAction;

    public BalanceLogAdapter(Context context, List<BalanceLog> list, int curAction) {
        this.context = context;
        this.list = list;
        this.curAction = curAction;
    }

    @Override
    public int getCount() {
        // The list must not be null; the adapter reads it on every call and never copies it.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so ids do not follow entries when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.balance_log_item, null);
            holder.tvDate = (TextView) convertView.findViewById(R.id.tvDate);
            holder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvbalance = (TextView) convertView.findViewById(R.id.tvbalance);
            holder.tvPayChannel = (TextView) convertView.findViewById(R.id.tvPayChannel);
            holder.tvSeriaNumber = (TextView) convertView.findViewById(R.id.tvSeriaNumber);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BalanceLog balanceLog = list.get(position);
        if (curAction == BalanceLogActivity.ACTION_BALANCE || curAction == BalanceLogActivity.ACTION_SMILE) {
            holder.tvbalance.setVisibility(View.VISIBLE);
            holder.tvbalance.setText("账户余额:" + balanceLog.getCurBlance());
            holder.tvPayChannel.setVisibility(View.VISIBLE);
            holder.tvPayChannel.setText("支付方式:" + balanceLog.getPayChannelText());
            holder.tvbalance.setTextColor(context.getResources().getColor(R.color.gray_2));
            if (TextUtils.isEmpty(balanceLog.getSerialNumber())) {
                holder.tvSeriaNumber.setVisibility(View.GONE);
            } else {
                holder.tvSeriaNumber.setVisibility(View.VISIBLE);
                holder.tvSeriaNumber.setText("交易号:" + balanceLog.getSerialNumber());
                holder.tvSeriaNumber.setTextColor(context.getResources().getColor(R.color.gray_2));
            }
            // An outgoing amount is prefixed with "-" unless it is already negative, so 12.5 and
            // -12.5 both show "-12.5"; an incoming 8.0 shows "+8.0".
            if (balanceLog.isIsOut()) {
                double RMB = balanceLog.getRMB();
                if (RMB < 0) {
                    holder.tvValue.setText("" + balanceLog.getRMB());
                } else {
                    holder.tvValue.setText("-" + balanceLog.getRMB());
                }
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.titleBack));
            } else {
                holder.tvValue.setText("+" + balanceLog.getRMB());
                holder.tvValue.setTextColor(context.getResources().getColor(R.color.black));
            }

            // A plain setTextSize call uses sp units.
            holder.tvValue.setTextSize(18);
        } else {
            holder.tvPayChannel.setVisibility(View.GONE);
            holder.tvbalance.setVisibility(View.GONE);
            holder.tvValue.setText("" + balanceLog.getRMB());
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.gray_2));
            holder.tvValue.setTextSize(18);
        }
        // The title and creation time are filled in for both layouts.
        holder.tvName.setText(balanceLog.getTitle());
        holder.tvDate.setText(balanceLog.getCreateTime());
        holder.tvDate.setTextColor(context.getResources().getColor(R.color.gray_2));
        return convertView;
    }

    /**
     * Caches one row's six TextViews so getView can reach them without searching again.
     */
    class ViewHolder {
        TextView tvDate;
        TextView tvValue;
        TextView tvName;
        TextView tvbalance;
        TextView tvPayChannel;
        TextView tvSeriaNumber;
    }
}
