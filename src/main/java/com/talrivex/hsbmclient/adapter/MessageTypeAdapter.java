/*
 * Shows MessageBox entries as swipeable rows that have a content area and a delete area uncovered
 * by swiping, a red dot for unread messages, a title, a summary, a formatted creation time and a
 * logo. The swipe library asks generateView for a new row and fillValues for binding, and it finds
 * the swipe container through getSwipeLayoutResourceId. Both tap targets share one click listener
 * that reads the row position from the view's tag: a delete tap calls del, and a content tap
 * either closes the open rows or calls toDetailPage. Both callbacks go to the listener set with
 * setOnSwipeListener.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.util.DateTimeUtil;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.entity.MessageBox;
import com.talrivex.projectlib.util.ImageLoaderUtil;

import java.util.List;

public class MessageTypeAdapter extends BaseSwipeAdapter {

	private Context mContext = null;
	/**
	 * Keeps the caller's list, not a copy, so when a del callback removes an entry the next
	 * notifyDataSetChanged shows the change.
	 */
	private List<MessageBox> mDataList = null;

	public MessageTypeAdapter(Context context, List<MessageBox> mMsgList) {
		mContext = context;
		mDataList = mMsgList;
	}

	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	@Override
	public View generateView(int position, ViewGroup parent) {

		View convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_type_item, null);
		return convertView;
	}

	@Override
	public void fillValues(final int position, View convertView) {

		ViewHolder holder;
		// The holder is built on the first fill of a view and cached in its tag, so later fills of
		// the same recycled view skip the view lookups.
		if (convertView != null && convertView.getTag() instanceof ViewHolder) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			holder.mImageLogo = (ImageView) convertView.findViewById(R.id.adapter_contact_book_list_logo);
			holder.mBookName = (TextView) convertView.findViewById(R.id.contact_book_name);
			holder.mPeopleName = (TextView) convertView.findViewById(R.id.contact_book_people_name);
			holder.mCreateTime = (TextView) convertView.findViewById(R.id.contact_book_create_time);
			holder.ivRedPonit = (ImageView) convertView.findViewById(R.id.ivRedPonit);
			holder.layDelete = convertView.findViewById(R.id.layDelete);
			holder.layContent = convertView.findViewById(R.id.layContent);
			holder.swipe = (SwipeLayout) convertView.findViewById(R.id.swipe);
			convertView.setTag(holder);
		}
		// Swiping is enabled and LayDown mode is set on every bind, so the delete area lies under
		// the content and is uncovered as the content slides away.
		holder.swipe.setSwipeEnabled(true);
		holder.swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
		MessageBox messageBox = mDataList.get(position);
		// The red dot is set explicitly in both branches so a recycled row never keeps the read
		// state of an earlier message.
		if (messageBox.isIsRead()) {
			holder.ivRedPonit.setVisibility(View.GONE);
		} else {
			holder.ivRedPonit.setVisibility(View.VISIBLE);
		}
		holder.mBookName.setText(messageBox.getTitle());
		holder.mPeopleName.setText(messageBox.getSummary());
		holder.mCreateTime.setText(DateTimeUtil.formateDateStr(messageBox.getCreateTime()));

		// With no logo URL, the icon is chosen from the message type turned into a string, so type
		// 3 becomes "3" and shows the service icon; a type outside 1 to 4 sets no image, and the
		// view keeps whatever it showed before.
		if (TextUtils.isEmpty(messageBox.getLogo())) {
			String type = messageBox.getMsgType() + "";
			if (type.equals("1")) {
				holder.mImageLogo.setImageResource(R.drawable.ic_msg_helper);
			} else if (type.equals("2")) {
				holder.mImageLogo.setImageResource(R.drawable.ic_msg_activity);
			} else if (type.equals("3")) {
				holder.mImageLogo.setImageResource(R.drawable.ic_msg_service);
			} else if (type.equals("4")) {
				holder.mImageLogo.setImageResource(R.drawable.ic_msg_notice);
			}
		} else {
			ImageLoaderUtil.getInstance().displayImage(StringAppUtil.formatImgUrl(messageBox.getLogo()), holder.mImageLogo, false, -1);
		}

		// Both tap targets get the current position on every bind, because recycled views still
		// carry the position of the row they showed before.
		holder.layDelete.setTag(position);
		holder.layDelete.setOnClickListener(myOnClickListener);

		holder.layContent.setTag(position);
		holder.layContent.setOnClickListener(myOnClickListener);
	}

	class ViewHolder {
		private ImageView mImageLogo;
		private TextView mBookName;
		private TextView mPeopleName;
		private TextView mCreateTime;
		private ImageView ivRedPonit;
		private View layDelete;
		private View layContent;
		private SwipeLayout swipe;
	}

	private View.OnClickListener myOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layContent:
				int position2 = (Integer) v.getTag();
				// Tapping the content of an open row only closes all rows, so the first tap
				// dismisses the delete area and a second tap opens the detail page.
				if (isOpen(position2)) {
					notifyDataSetChanged();
					closeAllItems();
				} else {
					if (onSwipeListener != null) {
						onSwipeListener.toDetailPage(position2);
					}
				}
				break;

			case R.id.layDelete:
				int position = (Integer) v.getTag();
				// The delete callback runs before the refresh, so an entry removed from the shared
				// list disappears when the rows redraw; all rows are then closed so no delete area
				// stays open after the list shifts.
				if (onSwipeListener != null) {
					onSwipeListener.del(position);
				}
				notifyDataSetChanged();
				closeAllItems();
				break;
			default:
				break;
			}
		}
	};
	private OnSwipeListener onSwipeListener = null;

	public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
		this.onSwipeListener = onSwipeListener;
	}

	public interface OnSwipeListener {
		public void del(int pos);

		public void toDetailPage(int position);
	}

}
