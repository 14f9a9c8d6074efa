/*
 * Binds a flat list of contact Items to rows that show an avatar, name, position and room number.
 * Whichever field the item's filter type names is highlighted through SearchAppUtil. Each row's
 * dial icon carries its Item as a tag and shares one click listener. That listener either shows a
 * toast when the contact has no number or opens NumChooseDialog. The login phone read at
 * construction decides both the dial icon and whether a type "1" contact's mobile number is
 * offered.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.dialog.NumChooseDialog;
import com.talrivex.hsbmclient.util.SearchAppUtil;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.entity.BaseEntity;
import com.talrivex.projectlib.entity.Item;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;

import java.util.List;

/**
 * 通讯录Item Adapter
 */
public class ContactItemListAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Read directly by every adapter method, so it must be non-null; getCount calls size on it
     * without a check.
     */
    private List<Item> mContactList;

    /**
     * Filled once from Preferences in the constructor, so a later change of login phone is seen
     * only by a newly built adapter.
     */
    private String myPhone = ""; // 自己的手机号

    public ContactItemListAdapter(Context mContext, List<Item> mComplexList) {
        this.mContext = mContext;
        this.mContactList = mComplexList;
        myPhone = new Preferences(mContext).getLoginPhone();
    }

    /**
     * Replaces the backing list without notifying observers, so callers must call
     * notifyDataSetChanged for the ListView to redraw.
     */
    public void setList(List<Item> list) {
        this.mContactList = list;
    }

    @Override
    public int getCount() {
        return mContactList.size();
    }

    @Override
    public Object getItem(int position) {
        return mContactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // A new row is inflated and its child views are looked up once, then cached in the row's
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_list_item, null);
            childHolder.mIvHead = (ImageView) convertView.findViewById(R.id.iv_head);
            childHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            childHolder.mTvPost = (TextView) convertView.findViewById(R.id.tv_post);
            childHolder.mIvDial = (ImageView) convertView.findViewById(R.id.iv_call);
            childHolder.dividerView = convertView.findViewById(R.id.view_divider_list_item);
            childHolder.mRoomNum = (TextView) convertView.findViewById(R.id.tv_room_num);
            childHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_head);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        Item memInfo = mContactList.get(position);

        // Every Item needs a non-null filter type, because equals is called on it below.
        String filterType = memInfo.getFilterType();
        // 名字高亮显示 (包括全拼、简拼、字)
        if (filterType.equals(BaseEntity.FILTER_TYPE_NAME)
                || filterType.equals(BaseEntity.FILTER_TYPE_ABBR)
                || filterType.equals(BaseEntity.FILTER_TYPE_PINYIN)) {
            SearchAppUtil.setTextViewLightShow(memInfo, memInfo.getName(), childHolder.mTvName);
        } else {
            childHolder.mTvName.setText(memInfo.getName());
        }

        // 职位高亮显示
        String post = memInfo.getPostition();
        if(filterType.equals(BaseEntity.FILTER_TYPE_POSITION)) {
            SearchAppUtil.setTextViewLightShow(memInfo, post, childHolder.mTvPost);
        } else {
            childHolder.mTvPost.setText(post);
        }

        // Visibility is set on both branches because a recycled row may still carry the previous
        // item's state.
        if (TextUtils.isEmpty(post)) {
            childHolder.mTvPost.setVisibility(View.GONE);
        } else {
            childHolder.mTvPost.setVisibility(View.VISIBLE);
        }

        // 房号高亮显示
        String roomNum = memInfo.getRoomnumber();
        if (filterType.equals(BaseEntity.FILTER_TYPE_ROOM_NUMBER)) {
            SearchAppUtil.setTextViewLightShow(memInfo, roomNum, childHolder.mRoomNum);
        } else {
            childHolder.mRoomNum.setText(roomNum);
        }

        // Same reset as for the position: an empty room number hides the view, a present one shows
        // it again.
        if (TextUtils.isEmpty(roomNum)) {
            childHolder.mRoomNum.setVisibility(View.GONE);
        } else {
            childHolder.mRoomNum.setVisibility(View.VISIBLE);
        }

        // 电话号码
        childHolder.mIvDial.setTag(memInfo);
        // The Item is stored as the icon's tag so that the single shared listener knows which
        // contact was tapped.
        childHolder.mIvDial.setOnClickListener(mClickListener);
        // type为1时，判断该电话是否是自己的，不是，不能拨打
        if (memInfo.getType().equals("1") && !myPhone.equals(memInfo.getPhone())) {
            // Only the icon changes here; tapping the forbidden icon still opens the dialog, which
            // then receives an empty mobile number.
            childHolder.mIvDial.setImageResource(R.drawable.img_call_forbidden);
        } else {
            childHolder.mIvDial.setImageResource(R.drawable.img_call);
        }

        String imgRealUrl = memInfo.getImgUrl();
        // Relative image paths get Constant.NEW_IMG_URL prepended before being turned into a
        // thumbnail URL; an empty path leads to the text avatar instead.
        if (!TextUtils.isEmpty(imgRealUrl) && !imgRealUrl.startsWith(Constant.NEW_IMG_URL)) {
            imgRealUrl = Constant.NEW_IMG_URL + imgRealUrl;
        }
        imgRealUrl = StringAppUtil.formatThumbImgUrl(imgRealUrl);
        // 头像
        setHeadImg(position, imgRealUrl, memInfo.getName(), childHolder.mIvHead, childHolder.tv_head);
        // 设置最后一条下划线隐藏
        if (getCount() - 1 == position) {
            // INVISIBLE rather than GONE keeps the last row the same height as the others.
            childHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            childHolder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 设置头像
     */
    private void setHeadImg(int position, String imgUrl, String name, ImageView iv_head, TextView tv_head) {
        // 如果不为空，则加载头像
        if (!TextUtils.isEmpty(imgUrl)) {
            // Remote avatar and text avatar are exclusive, and each branch sets both views because
            // rows are recycled.
            iv_head.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            ImageLoaderUtil.getInstance().displayImage(imgUrl, iv_head, true,
                    R.drawable.img_head_default);
        } else {
            // 头像为空，应该显示圆圈和名字后3个字
            iv_head.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);

            ShapeDrawable myShapeDrawable = new ShapeDrawable(new OvalShape());
            // The colour index cycles through the first ten entries of R.array.colorList, so that
            // array needs at least ten parseable colours; position 23 gives index 3.
            myShapeDrawable.getPaint().setColor(
                    Color.parseColor(mContext.getResources().getStringArray(R.array.colorList)[position % 10]));
            tv_head.setBackgroundDrawable(myShapeDrawable);
            String showHeadName = name;
            if (!TextUtils.isEmpty(showHeadName)) {
                int strLength = showHeadName.length();
                // Longer names keep only their last three characters, so a five-character name
                // shows characters three to five; shorter, empty or null names are shown as they
                // are.
                if (strLength > 3) {
                    showHeadName = showHeadName.substring(strLength - 3);
                }
            }
            tv_head.setText(showHeadName);
        }
    }

    // 二级item点击事件
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the dial icon id is handled; any other view falls through to default.
            switch (view.getId()) {
                case R.id.iv_call:
                    // 打电话
                    if (view.getTag() != null) {
                        Item tempItem = (Item) view.getTag();
                        // A null or empty result from Item.isPhoneInfoEmpty means there is nothing
                        // to dial, so a toast replaces the dialog.
                        String telStr = Item.isPhoneInfoEmpty(tempItem, myPhone);
                        if (TextUtils.isEmpty(telStr)) {
                            Toast.makeText(mContext, "没有电话号码", Toast.LENGTH_SHORT).show();
                        } else {
                            // For a type "1" contact whose phone is not the user's, the mobile
                            // slot is passed as an empty string while tel, fax and short number
                            // are still offered.
                            NumChooseDialog dialog = NumChooseDialog.newInstance(
                                    (tempItem.getType().equals("1") && !myPhone.equals(tempItem.getPhone())) ? "" :
                                            tempItem.getPhone(), tempItem.getTel(), tempItem.getFax(),
                                    tempItem.getShortNumber());
                            if (dialog != null) {
                                dialog.setContactId(tempItem.getId());
                                // mContext must be a BaseActivity, since its support fragment
                                // manager hosts the dialog; the cast throws for any other Context.
                                dialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "dialog");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cached child views of one row, kept in the row's tag.
     */
    public class ChildHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvPost;
        ImageView mIvDial;
        View dividerView;
        TextView mRoomNum;
        TextView tv_head;
    }

}
