/*
 * Shows a list of orders, one row per Order, and turns taps on a row's buttons into either
 * callbacks or new screens. getView inflates or recycles a row and fills the common goods and
 * price text. It then resets every optional part and button to a default and shows only the parts
 * and actions that the order's status calls for, and for some statuses its isIsShop flag. Each
 * action button and the row body store the row position as a tag and share one click listener,
 * which switches on the view id. Some cases call the OnOrderOperate callback set by the owner;
 * others start an activity with data taken from the same list the rows were drawn from.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.activity.GoodsDetailActivity;
import com.talrivex.hsbmclient.activity.OrderDetailActivity;
import com.talrivex.hsbmclient.activity.OrderEvaluateActivity;
import com.talrivex.hsbmclient.activity.OrderPayActivity;
import com.talrivex.hsbmclient.activity.RenewalActivity;
import com.talrivex.hsbmclient.activity.ServiceUsersDetailActivity;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.entity.Order;
import com.talrivex.projectlib.entity.UserAddress;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.LinkedList;

public class OrderListAdapter extends BaseAdapter {
    /**
     * Used both to inflate rows and to start every activity launched from the click listener.
     */
    private Context mContext = null;
    /**
     * The caller's list, held by reference rather than copied. getCount, getItem, getView and the
     * click cases all index into it, so a position stored in a tag points at the right order only
     * while the list keeps that order.
     */
    private LinkedList<Order> mDataList = null;

    public OrderListAdapter(Context context, LinkedList<Order> mMsgList) {
        mContext = context;
        mDataList = mMsgList;
    }

    /**
     * Receiver for the actions the adapter does not handle itself. It may stay null, and then taps
     * on those buttons do nothing.
     */
    private OnOrderOperate onOrderOperate;

    public void setOnOrderOperate(OnOrderOperate onOrderOperate) {
        this.onOrderOperate = onOrderOperate;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Order getItem(int i) {
        return mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an order when items are inserted or
        // removed.
        return i;
    }

    /**
     * Fills one row in a fixed sequence. First come the shared goods and price texts, then a reset
     * of every optional part and button, then one branch per status that turns on what that status
     * needs, and last the row-body tap.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle: inflate the layout with no parent
        // and keep the new holder in the view's tag. Otherwise reuse the holder from the tag and
        // skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_order_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Order book = mDataList.get(position);
        holder.tvOrderState.setText(book.getStatusText());
        holder.tvCategoryName.setText(book.getCategoryTitle());
        ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(book.getGoodsImgUrl()), holder.ivGoodsPic, false, -1);
        holder.tvGoodsIntro.setText(book.getGoodsName() + " " + book.getGoodsSubtitle());
        // These lines are plain concatenations. A goods price of 12.5 and an amount of 3 show as
        // ￥12.5 and x3, and the total line gets its label in front of getTotalMoney in the same
        // way.
        holder.tvUnitPrice.setText("￥" + book.getGoodsPrice());
        holder.tvCount.setText("x" + book.getGoodsAmount());
        holder.tvTotalPrice.setText("合计：￥" + book.getTotalMoney());
        // TextUtils.isEmpty treats null and "" alike, so the spec and remark lines are hidden for
        // both and otherwise shown with a label prefix.
        if (TextUtils.isEmpty(book.getGoodsSpecTitle())) {
            holder.tvTypeIntro.setVisibility(View.GONE);
        } else {
            holder.tvTypeIntro.setVisibility(View.VISIBLE);
            holder.tvTypeIntro.setText("规格:" + book.getGoodsSpecTitle());
        }
        if (TextUtils.isEmpty(book.getBuyerRemark())) {
            holder.tvLeaveMsg.setVisibility(View.GONE);
        } else {
            holder.tvLeaveMsg.setVisibility(View.VISIBLE);
            holder.tvLeaveMsg.setText("留言:" + book.getBuyerRemark());

        }
        // Recycled rows still carry the previous order's state, so every optional part is reset
        // before the status branches. The address block is hidden and its texts cleared, the
        // service-user list is hidden, the apply-time line is shown and the refund time is
        // blanked.
        holder.layAddress.setVisibility(View.GONE);
        holder.tvAddress.setText("");
        holder.tvReceiver.setText("");
        holder.tvPhone.setText("");
        holder.layHouseKeepingUers.setVisibility(View.GONE);
        holder.tvReserveApplyTime.setVisibility(View.VISIBLE);
        holder.tvRefundTime.setText("");

        // Contact-service is the default action, and only the awaiting-evaluation branch hides it.
        // Every other action button starts hidden, and each branch turns on just the ones for its
        // status, re-tagging them with the current position.
        holder.btnContactService.setVisibility(View.VISIBLE);
        holder.btnContactService.setTag(position);
        holder.btnContactService.setOnClickListener(onClickListener);
        holder.btnApplyRefund.setVisibility(View.GONE);
        holder.btnCancel.setVisibility(View.GONE);
        holder.btnOrderPay.setVisibility(View.GONE);
        holder.btnReceive.setVisibility(View.GONE);
        holder.btnReserve.setVisibility(View.GONE);
        holder.btnContactHouseKeeping.setVisibility(View.GONE);
        holder.btnRenewal.setVisibility(View.GONE);
        holder.btnRePay.setVisibility(View.GONE);
        holder.btnAppraisal.setVisibility(View.GONE);
        holder.btnAgainAppraisal.setVisibility(View.GONE);
        holder.btnDeleteOrder.setVisibility(View.GONE);
        // One branch at most runs for a status value. A status matching none of the constants
        // keeps the defaults above, leaving only the contact-service button and the row-body tap.
        int orderState = book.getStatus();
        // An unpaid order offers pay and cancel next to contact-service.
        if (orderState == Constant.ORDER_STATE_PAY_WAIT) {
            holder.btnOrderPay.setVisibility(View.VISIBLE);
            holder.btnOrderPay.setTag(position);
            holder.btnOrderPay.setOnClickListener(onClickListener);

            holder.btnCancel.setVisibility(View.VISIBLE);
            holder.btnCancel.setTag(position);
            holder.btnCancel.setOnClickListener(onClickListener);
        } else if (orderState == Constant.ORDER_STATE_RESERVE_WAIT) {
            // Shop orders show receive plus the address block. Other orders get reserve and
            // apply-refund instead and keep the address block hidden from the reset.
            if (book.isIsShop()) {
                holder.btnReceive.setVisibility(View.VISIBLE);
                holder.btnReceive.setTag(position);
                holder.btnReceive.setOnClickListener(onClickListener);
                holder.btnReserve.setVisibility(View.GONE);
                holder.btnApplyRefund.setVisibility(View.GONE);
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                // objectFromData parses the order's stored address. When it returns null the block
                // stays visible with the blank texts from the reset, and the apply-time line is
                // not hidden.
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    // The parts are joined with no separators and the size is followed by the
                    // square-metre sign, so a size of 80 ends the line with 80㎡.
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setVisibility(View.GONE);
                }


            } else {
                holder.btnReceive.setVisibility(View.GONE);
                holder.btnReserve.setVisibility(View.VISIBLE);
                holder.btnReserve.setTag(position);
                holder.btnReserve.setOnClickListener(onClickListener);

                holder.btnApplyRefund.setVisibility(View.VISIBLE);
                holder.btnApplyRefund.setTag(position);
                holder.btnApplyRefund.setOnClickListener(onClickListener);

            }
        } else if (orderState == Constant.ORDER_STATE_RESERVEING) {
            // An order in this status gets no extra action buttons. It shows the address block
            // with the reservation time on the apply-time line.
            holder.tvTypeIntro.setVisibility(View.GONE);
            holder.tvLeaveMsg.setVisibility(View.GONE);
            holder.layAddress.setVisibility(View.VISIBLE);
            UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
            if (userAddress != null) {
                holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                holder.tvReserveApplyTime.setText("申请时间:" + book.getReservationTime());
            }
            // Overwrites the price total set earlier with a status tip from the string resources.
            holder.tvTotalPrice.setText(R.string.order_state_tips_reserviceing);
        } else if (orderState == Constant.ORDER_STATE_HOME_SERVICE_WAIT) {
            // The order offers contact-housekeeping and renewal, and shows the address block with
            // the service start time on the apply-time line.
            holder.btnContactHouseKeeping.setVisibility(View.VISIBLE);
            holder.btnContactHouseKeeping.setTag(position);
            holder.btnContactHouseKeeping.setOnClickListener(onClickListener);
            holder.btnRenewal.setVisibility(View.VISIBLE);
            holder.btnRenewal.setTag(position);
            holder.btnRenewal.setOnClickListener(onClickListener);
            holder.tvTypeIntro.setVisibility(View.GONE);
            holder.tvLeaveMsg.setVisibility(View.GONE);
            holder.layAddress.setVisibility(View.VISIBLE);
            UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
            if (userAddress != null) {
                holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                holder.tvReserveApplyTime.setText("上门服务时间:" + book.getServiceStartTime());
            }
            holder.layHouseKeepingUers.setVisibility(View.VISIBLE);
            // The container may still hold rows added when this recycled view showed another
            // order, so it is emptied before one item_service_user view is inflated and added per
            // service user.
            holder.layHouseKeepingUers.removeAllViews();
            for (int i = 0; i < book.getServiceUsers().size(); i++) {
                Order.ServiceUsersBean serviceUsersBean = book.getServiceUsers().get(i);
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_service_user, null);
                ImageView ivUserHeader = (ImageView) view.findViewById(R.id.iv_header);
                ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(serviceUsersBean.getAvatar()), ivUserHeader, true, R.drawable.img_head_default);
                TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                tvName.setText("家政员：" + serviceUsersBean.getUserName());
                TextView tvScore = (TextView) view.findViewById(R.id.tv_score);
                tvScore.setVisibility(View.GONE);
                TextView tv_AuditStatus = (TextView) view.findViewById(R.id.tv_AuditStatus);
                // Only an audit status of exactly 2 picks the first label; any other value,
                // including 0, picks the second.
                if (serviceUsersBean.getAuditStatus() == 2) {
                    tv_AuditStatus.setText("身份证已备案");
                } else {
                    tv_AuditStatus.setText("身份证未备案");
                }
                ImageView ivRole = (ImageView) view.findViewById(R.id.iv_role);
                TextView tvRole = (TextView) view.findViewById(R.id.tv_role);
                // The role icon and text appear only for the service user flagged by isIsLeader.
                if (serviceUsersBean.isIsLeader()) {
                    ivRole.setVisibility(View.VISIBLE);
                    tvRole.setVisibility(View.VISIBLE);
                } else {
                    ivRole.setVisibility(View.GONE);
                    tvRole.setVisibility(View.GONE);
                }
                // The tag here is the bean itself, not a position, so the click case for these
                // views reads it straight back without going through the list.
                view.setTag(serviceUsersBean);
                view.setOnClickListener(onClickListener);
                holder.layHouseKeepingUers.addView(view);
                // Runs once per service user and sets the same tip each time.
                holder.tvTotalPrice.setText(R.string.order_state_tips_service_wait);
            }
        } else if (orderState == Constant.ORDER_STATE_EVALUTE_WAIT) {
            // Both shop and non-shop orders show the address block. Shop orders hide the
            // apply-time line when the address parses, while other orders put the service start
            // time there and also offer renewal.
            if (book.isIsShop()) {
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setVisibility(View.GONE);
                }
                holder.btnRenewal.setVisibility(View.GONE);
            } else {
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setText("上门服务时间:" + book.getServiceStartTime());
                }
                holder.btnRenewal.setVisibility(View.VISIBLE);
                holder.btnRenewal.setTag(position);
                holder.btnRenewal.setOnClickListener(onClickListener);

            }
            // Every order awaiting evaluation gets buy-again and evaluate, and loses the default
            // contact-service button below.
            holder.btnRePay.setVisibility(View.VISIBLE);
            holder.btnRePay.setTag(position);
            holder.btnRePay.setOnClickListener(onClickListener);

            holder.btnAppraisal.setVisibility(View.VISIBLE);
            holder.btnAppraisal.setTag(position);
            holder.btnAppraisal.setOnClickListener(onClickListener);
            holder.btnContactService.setVisibility(View.GONE);
        } else if (orderState == Constant.ORDER_STATE_EVALUTE_ALREAD) {
            // Same address handling as above, except that non-shop orders show the reservation
            // time and no renewal is offered.
            if (book.isIsShop()) {
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setVisibility(View.GONE);
                }

            } else {
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setText("申请时间:" + book.getReservationTime());
                }
            }
            // An already-evaluated order offers buy-again and a follow-up evaluation.
            holder.btnRePay.setVisibility(View.VISIBLE);
            holder.btnRePay.setTag(position);
            holder.btnRePay.setOnClickListener(onClickListener);

            holder.btnAgainAppraisal.setVisibility(View.VISIBLE);
            holder.btnAgainAppraisal.setTag(position);
            holder.btnAgainAppraisal.setOnClickListener(onClickListener);

        } else if (orderState == Constant.ORDER_STATE_EVALUTE_AGAIN) {
            // Address handling matches the previous status, but the only extra action is
            // buy-again.
            if (book.isIsShop()) {
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setVisibility(View.GONE);
                }
            } else {
                holder.tvTypeIntro.setVisibility(View.GONE);
                holder.tvLeaveMsg.setVisibility(View.GONE);
                holder.layAddress.setVisibility(View.VISIBLE);
                UserAddress userAddress = UserAddress.objectFromData(book.getAddress());
                if (userAddress != null) {
                    holder.tvAddress.setText("服务地址:" + userAddress.getAddress() + userAddress.getCommunity() + userAddress.getHouseNumber() + userAddress.getRoomTypeName() + userAddress.getSize() + "㎡");
                    holder.tvReceiver.setText("联系人:" + userAddress.getContact());
                    holder.tvPhone.setText("联系电话:" + userAddress.getPhone());
                    holder.tvReserveApplyTime.setText("申请时间:" + book.getReservationTime());
                }
            }
            holder.btnRePay.setVisibility(View.VISIBLE);
            holder.btnRePay.setTag(position);
            holder.btnRePay.setOnClickListener(onClickListener);

        } else if (orderState == Constant.ORDER_STATE_REFUNDING) {
            // The remark is shown as the refund reason even when it is empty, unlike the remark
            // check near the top of getView.
            holder.tvLeaveMsg.setVisibility(View.VISIBLE);
            holder.tvLeaveMsg.setText("退款原因：" + book.getRemark());
        } else if (orderState == Constant.ORDER_STATE_REFUNDED) {
            // A refunded order also shows the refund time and can be deleted.
            holder.tvLeaveMsg.setVisibility(View.VISIBLE);
            holder.tvLeaveMsg.setText("退款原因：" + book.getRemark());
            holder.tvRefundTime.setText("退款时间：" + book.getRefundTime());
            holder.btnDeleteOrder.setVisibility(View.VISIBLE);
            holder.btnDeleteOrder.setTag(position);
            holder.btnDeleteOrder.setOnClickListener(onClickListener);
        }
        // The row body is tagged on every bind, so a tap on a recycled row always opens the order
        // now shown in it.
        holder.layMain.setTag(position);
        holder.layMain.setOnClickListener(onClickListener);
        return convertView;
    }

    /**
     * One listener serves every tagged button, the row body and the service-user views,
     * dispatching on the id of the tapped view. Ids with no case here are ignored.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnContactService:
                    // Tags hold the boxed Integer positions set in getView; the cast unboxes them.
                    int contactServicePosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.contactService(contactServicePosition);
                    }
                    break;
                case R.id.btnCancel:
                    int cancelPosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.cancelOrder(cancelPosition);
                    }
                    break;
                case R.id.btnApplyRefund:
                    int applyRefundPosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.applyRefund(applyRefundPosition);
                    }
                    break;
                case R.id.btnReceive:
                    int receivePosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.receiveGoods(receivePosition);
                    }
                    break;
                case R.id.btnReserve:
                    int reservePosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.reserve(reservePosition);
                    }
                    break;
                case R.id.btnContactHouseKeeping:
                    int contactHouseKeepingPosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.contactHouseKeeping(contactHouseKeepingPosition);
                    }
                    break;
                case R.id.btnRenewal:
                    // Renewal is handled here rather than through the callback. It passes the
                    // order id, the balance-pay flag, the serial number and the goods name of the
                    // order at the tapped position.
                    int renewalPosition = (int) v.getTag();
                    Intent intentRenewal = new Intent(mContext, RenewalActivity.class);
                    intentRenewal.putExtra("orderId", Integer.valueOf(mDataList.get(renewalPosition).getId()));
                    intentRenewal.putExtra("isBlancePay", mDataList.get(renewalPosition).isBlancePay());
                    intentRenewal.putExtra("orderSerialNumber", mDataList.get(renewalPosition).getSerialNumber());
                    intentRenewal.putExtra("goodsName", mDataList.get(renewalPosition).getGoodsName());
                    mContext.startActivity(intentRenewal);
                    break;
                case R.id.btnRePay:
                    int rePayPosition = (int) v.getTag();
                    Intent intentRePay = new Intent(mContext, GoodsDetailActivity.class);
                    // Appending "" turns the goods id into a String extra.
                    intentRePay.putExtra("goodsId", mDataList.get(rePayPosition).getGoodsId() + "");
                    mContext.startActivity(intentRePay);
                    break;
                case R.id.btnAppraisal:
                    int appraisalPosition = (int) v.getTag();
                    Intent intentAppraisal = new Intent(mContext, OrderEvaluateActivity.class);
                    // Sends a reduced copy of the order built by getOrderExtra rather than the
                    // list item itself.
                    intentAppraisal.putExtra("orderDetail", getOrderExtra(mDataList.get(appraisalPosition)));
                    mContext.startActivity(intentAppraisal);
                    break;
                case R.id.btnAgainAppraisal:
                    int againAppraisalPosition = (int) v.getTag();
                    Intent intentAgainAppraisal = new Intent(mContext, OrderEvaluateActivity.class);
                    intentAgainAppraisal.putExtra("orderDetail", getOrderExtra(mDataList.get(againAppraisalPosition)));
                    // Same screen as the first evaluation, with this flag set to true to mark the
                    // follow-up.
                    intentAgainAppraisal.putExtra("isAgainAppraisal", true);
                    mContext.startActivity(intentAgainAppraisal);
                    break;
                case R.id.btnDeleteOrder:
                    int deletePosition = (int) v.getTag();
                    if (onOrderOperate != null) {
                        onOrderOperate.deleteOrder(deletePosition);
                    }
                    break;

                case R.id.btnOrderPay:
                    int orderPayPosition = (int) v.getTag();
                    Intent order_pay = new Intent(mContext, OrderPayActivity.class);
                    // The order id is passed as an Integer extra.
                    order_pay.putExtra("orderId", Integer.valueOf(mDataList.get(orderPayPosition).getId()));
                    mContext.startActivity(order_pay);
                    break;
                case R.id.layMain:
                    int mainPosition = (int) v.getTag();
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", Integer.valueOf(mDataList.get(mainPosition).getId()));
                    mContext.startActivity(intent);
                    break;
                case R.id.layServiceUser:
                    // Reads the ServiceUsersBean that getView stored as the tag on each
                    // service-user view and hands it to the detail screen whole.
                    Order.ServiceUsersBean serviceUsersBean = (Order.ServiceUsersBean) v.getTag();
                    Intent serviceUser = new Intent(mContext, ServiceUsersDetailActivity.class);
                    serviceUser.putExtra("serviceUser", serviceUsersBean);
                    mContext.startActivity(serviceUser);
                    break;
            }
        }
    };

    /**
     * Holds the row's views so a recycled row skips repeated lookups. getView creates one per
     * inflated row and stores it in that row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tvOrderState)
        TextView tvOrderState;
        @BindView(R.id.tvCategoryName)
        TextView tvCategoryName;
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
        @BindView(R.id.tvLeaveMsg)
        TextView tvLeaveMsg;

        @BindView(R.id.layAddress)
        LinearLayout layAddress;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvReceiver)
        TextView tvReceiver;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvReserveApplyTime)
        TextView tvReserveApplyTime;

        @BindView(R.id.layHouseKeepingUers)
        LinearLayout layHouseKeepingUers;

        @BindView(R.id.tvRefundTime)
        TextView tvRefundTime;
        @BindView(R.id.tvTotalPrice)
        TextView tvTotalPrice;

        @BindView(R.id.layMain)
        LinearLayout layMain;

        @BindView(R.id.btnContactService)
        Button btnContactService;
        @BindView(R.id.btnApplyRefund)
        Button btnApplyRefund;
        @BindView(R.id.btnCancel)
        Button btnCancel;
        @BindView(R.id.btnOrderPay)
        Button btnOrderPay;
        @BindView(R.id.btnReceive)
        Button btnReceive;
        @BindView(R.id.btnReserve)
        Button btnReserve;
        @BindView(R.id.btnContactHouseKeeping)
        Button btnContactHouseKeeping;
        @BindView(R.id.btnRenewal)
        Button btnRenewal;
        @BindView(R.id.btnRePay)
        Button btnRePay;
        @BindView(R.id.btnAppraisal)
        Button btnAppraisal;
        @BindView(R.id.btnAgainAppraisal)
        Button btnAgainAppraisal;
        @BindView(R.id.btnDeleteOrder)
        Button btnDeleteOrder;

        @BindView(R.id.layOrderOP)
        LinearLayout layOrderOP;

        ViewHolder(View view) {
            // Fills every @BindView field from view and throws when a required id is missing or
            // has the wrong type.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Builds a new Order holding only the fields the evaluation screen is given. Those are the
     * category title, the image URL, the goods name, subtitle, spec title, price and amount, the
     * order id and the goods id, copied from the source by the nine setters. Nothing else is
     * copied over, and the source order in the list is not changed.
     */
    private Order getOrderExtra(Order orderDetail) {
        Order order = new Order();
        order.setCategoryTitle(orderDetail.getCategoryTitle());
        order.setGoodsImgUrl(orderDetail.getGoodsImgUrl());
        order.setGoodsName(orderDetail.getGoodsName());
        order.setGoodsSubtitle(orderDetail.getGoodsSubtitle());
        order.setGoodsSpecTitle(orderDetail.getGoodsSpecTitle());
        order.setGoodsPrice(orderDetail.getGoodsPrice());
        order.setGoodsAmount(orderDetail.getGoodsAmount());
        order.setId(orderDetail.getId());
        order.setGoodsId(orderDetail.getGoodsId());
        return order;
    }

    /**
     * Actions handed back to the adapter's owner. Each method receives the list position read from
     * the tapped button's tag, which indexes the list given to the constructor.
     */
    public interface OnOrderOperate {
        void contactService(int position);

        void cancelOrder(int position);

        void applyRefund(int position);

        void receiveGoods(int position);

        void reserve(int position);

        void contactHouseKeeping(int position);

        void deleteOrder(int position);
    }
}
