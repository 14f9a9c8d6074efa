/*
 * Adapts a list of SortSection groups of contact Items for a sectioned list. It supplies a header
 * per group and child rows with avatar, name, position, book name and dial icon. Counts come from
 * each section's inner list and fall back to zero when the outer or an inner list is null. An
 * avatar value is either Base64 image data or a URL starting with Constant.NEW_IMG_URL, and text
 * avatars take their colour from the row's flat position across all sections.
 * getPositionForSection maps an index letter to the first section whose name starts with it.
 */
package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.hsbmclient.dialog.NumChooseDialog;
import com.talrivex.hsbmclient.util.StringAppUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.ListView.SectionedBaseAdapter;
import com.talrivex.projectlib.entity.Item;
import com.talrivex.projectlib.entity.SortSection;
import com.talrivex.projectlib.util.ImageLoaderUtil;
import com.talrivex.projectlib.util.Preferences;
import com.talrivex.projectlib.util.StringUtil;

import java.util.List;

/**
 * 通讯录list Adapter
 */
public class ContactSingleListAdapter extends SectionedBaseAdapter {

    private Context mContext;

    /**
     * Outer list of sections; when it is null, the adapter reports no sections.
     */
    private List<SortSection<Item>> mContactList;

    private String myPhone = "";// 自己的手机号

    /**
     * When true, headers append the section's item count, for example "A(5人)".
     */
    private boolean isShowHeaderNumber = false;// 是否显示头部人数

    public ContactSingleListAdapter(Context mContext, List<SortSection<Item>> mList,
                                    boolean isShowHeaderNumber) {
        this.mContext = mContext;
        this.mContactList = mList;
        this.isShowHeaderNumber = isShowHeaderNumber;
        // Read once here and compared with each contact's phone when drawing and when tapping the
        // dial icon.
        myPhone = new Preferences(mContext).getLoginPhone();
    }

    /**
     * Unlike the flat adapter, this setter notifies observers itself, so the list redraws at once.
     */
    public void setList(List<SortSection<Item>> mList) {
        this.mContactList = mList;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int section, int position) {
        // Returns null when the outer list is null or empty or the section's inner list is null.
        return (mContactList != null && mContactList.size() > 0 && mContactList.get(section)
                .getSectionList() != null) ? mContactList.get(section).getSectionList().get(position) : null;
    }

    @Override
    public long getItemId(int section, int position) {
        // Ids are positions within their section, so items in different sections share ids.
        return position;
    }

    @Override
    public int getSectionCount() {
        return mContactList != null ? mContactList.size() : 0;
    }

    @Override
    public int getCountForSection(int section) {
        // Uses the same guard as getItem, so a null inner list counts as zero items.
        return (mContactList != null && mContactList.size() > 0 && mContactList.get(section)
                .getSectionList() != null) ? mContactList.get(section).getSectionList().size() : 0;
    }

    /**
     * Child row views, cached in the row's tag.
     */
    public class ChildHolder {
        ImageView mIvHead;
        TextView mTvName;
        TextView mTvPost;
        ImageView mIvDial;
        View dividerView;
        TextView tv_book_name;
        TextView tv_head;
    }

    /**
     * Header row view, cached in the header's tag.
     */
    public class GroupHolder {
        TextView txt_groupName;
    }

    @Override
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        int count = getCountForSection(section);
        // Out-of-range requests get the given view back unchanged, which is null when nothing was
        // recycled.
        if (section >= getSectionCount() || position >= count) {
            return convertView;
        }
        ChildHolder childHolder;
        // Inflates and looks up child views only for a new row; recycled rows reuse the holder
        // from their tag.
        if (convertView == null) {
            childHolder = new ChildHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_single_list_child, null);
            childHolder.mIvHead = (ImageView) convertView.findViewById(R.id.iv_head);
            childHolder.mTvName = (TextView) convertView.findViewById(R.id.tv_name);
            childHolder.mTvPost = (TextView) convertView.findViewById(R.id.tv_post);
            childHolder.mIvDial = (ImageView) convertView.findViewById(R.id.iv_call);
            childHolder.dividerView = convertView.findViewById(R.id.view_divider_list_item);
            childHolder.tv_book_name = (TextView) convertView.findViewById(R.id.tv_book_name);
            childHolder.tv_head = (TextView) convertView.findViewById(R.id.tv_head);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        Item memInfo = (Item) mContactList.get(section).getSectionList().get(position);
        childHolder.mTvName.setText(memInfo.getName());
        String post = memInfo.getPostition();
        childHolder.mTvPost.setText(post);
        // Visibility is set on both branches because recycled rows may keep the previous item's
        // state.
        if (TextUtils.isEmpty(post)) {
            childHolder.mTvPost.setVisibility(View.GONE);
        } else {
            childHolder.mTvPost.setVisibility(View.VISIBLE);
        }

        // 电话薄
        String bookStr = memInfo.getBookName();
        childHolder.tv_book_name.setText(bookStr);
        // An empty book name hides its view, and a present one shows it again.
        if (TextUtils.isEmpty(bookStr)) {
            childHolder.tv_book_name.setVisibility(View.GONE);
        } else {
            childHolder.tv_book_name.setVisibility(View.VISIBLE);
        }

        childHolder.mIvDial.setTag(memInfo);
        // The Item tag lets the shared listener find the tapped contact.
        childHolder.mIvDial.setOnClickListener(mClickListener);

        // type为1时，判断该电话是否是自己的，不是，不能拨打
        if (memInfo.getType().equals("1") && !myPhone.equals(memInfo.getPhone())) {
            // Only the icon reflects the restriction; the click still opens the dialog, with the
            // mobile number blanked.
            childHolder.mIvDial.setImageResource(R.drawable.img_call_forbidden);
        } else {
            childHolder.mIvDial.setImageResource(R.drawable.img_call);
        }

        // 获取position
        int tempPosition = 0;
        try {
            // Adds up the sizes of all earlier sections so the avatar colour follows the row's
            // place in the whole list. With sections of 4 and 3 items, section 1 position 2 gives
            // 4 + 2 = 6.
            for (int i = 0; i < section; i++) {
                tempPosition += getCountForSection(i);
            }
        } catch (Exception e) {
            // 出错时停止累加
        }
        // If the loop throws, the partial sum is kept and the in-section position is still added.
        tempPosition = tempPosition + position;

        // 头像
        setHeadImg(tempPosition, memInfo.getImgUrl(), memInfo.getName(), childHolder.mIvHead, childHolder.tv_head);
        // 设置最后一条下划线隐藏
        if (count - 1 == position) {
            // The last child of each section hides its divider, not just the last row of the whole
            // list.
            childHolder.dividerView.setVisibility(View.INVISIBLE);
        } else {
            childHolder.dividerView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * 设置头像
     */
    private void setHeadImg(int position, String headUrl, String name, ImageView iv_head, TextView tv_head) {
        // 如果不为空，则加载头像
        if (!TextUtils.isEmpty(headUrl)) {
            // Remote and text avatars are exclusive, and both views are set on each branch because
            // rows are recycled.
            iv_head.setVisibility(View.VISIBLE);
            tv_head.setVisibility(View.GONE);
            // 判断是压缩过的字符串，还是图片地址
            if (!headUrl.startsWith(Constant.NEW_IMG_URL)) {
                // 压缩过的字符串
                try {
                    // 转换成base64的字节byte[]
                    byte[] bt = Base64.decode(headUrl, Base64.DEFAULT);
                    // A value without the NEW_IMG_URL prefix is treated as Base64 image bytes and
                    // handed to the loader as a byte array.
                    ImageLoaderUtil.getInstance().displayImage(bt, iv_head, true,
                            R.drawable.img_head_default);
                } catch (Exception e) {
                    // Any decoding error, such as invalid Base64, falls back to the default head
                    // image.
                    iv_head.setImageResource(R.drawable.img_head_default);
                }
            } else {
                // A full URL is only rewritten to its thumbnail form; unlike the flat adapter, no
                // prefix is ever added.
                String imgRealUrl = StringAppUtil.formatThumbImgUrl(headUrl);
                // 直接加载图片
                ImageLoaderUtil.getInstance().displayImage(imgRealUrl, iv_head, true,
                        R.drawable.img_head_default);
            }
        } else {
            // 头像为空，应该显示圆圈和名字后3个字
            iv_head.setVisibility(View.GONE);
            tv_head.setVisibility(View.VISIBLE);

            ShapeDrawable myShapeDrawable = new ShapeDrawable(new OvalShape());
            // The colour index cycles through the first ten entries of R.array.colorList using the
            // flat position; flat position 6 picks entry 6 and 16 picks it again.
            myShapeDrawable.getPaint().setColor(
                    Color.parseColor(mContext.getResources().getStringArray(R.array.colorList)[position % 10]));
            tv_head.setBackgroundDrawable(myShapeDrawable);
            String showHeadName = name;
            if (!TextUtils.isEmpty(showHeadName)) {
                int strLength = showHeadName.length();
                if (strLength > 3) {
                    // Names longer than three characters keep their last three; shorter, empty or
                    // null names are shown as they are.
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
            switch (view.getId()) {
                case R.id.iv_call:
                    // 打电话
                    if (view.getTag() != null) {
                        Item tempItem = (Item) view.getTag();
                        // A null or empty result means there is nothing to dial, so a toast
                        // replaces the dialog.
                        String telStr = Item.isPhoneInfoEmpty(tempItem, myPhone);
                        if (TextUtils.isEmpty(telStr)) {
                            Toast.makeText(mContext, "没有电话号码", Toast.LENGTH_SHORT).show();
                        } else {
                            // For a type "1" contact whose phone is not the user's, the mobile
                            // slot is an empty string while tel, fax and short number are still
                            // passed.
                            NumChooseDialog dialog = NumChooseDialog
                                    .newInstance((tempItem.getType().equals("1") && !myPhone.equals(tempItem.getPhone())) ? ""
                                            : tempItem.getPhone(), tempItem.getTel(), tempItem.getFax(),
                                            tempItem.getShortNumber());
                            if (dialog != null) {
                                dialog.setContactId(tempItem.getId());
                                // mContext must be a BaseActivity, whose support fragment manager
                                // hosts the dialog.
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

    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        // Like the child rows, an out-of-range section returns convertView untouched.
        if (section >= getSectionCount()) {
            return convertView;
        }
        GroupHolder groupHolder;
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_single_list_group, null);
            groupHolder.txt_groupName = (TextView) convertView
                    .findViewById(R.id.adapter_contact_group_name);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        if (isShowHeaderNumber) {
            // The count comes from getCountForSection, so a section with a null inner list shows
            // "(0人)".
            groupHolder.txt_groupName.setText(mContactList.get(section).getName() + "(" + getCountForSection(section)
                    + "人)");
        } else {
            groupHolder.txt_groupName.setText(mContactList.get(section).getName());
        }
        return convertView;
    }

    /**
     * 根据分类名的首字母获取该分类第一次出现的位置
     */
    public int getPositionForSection(String section) {
        if (mContactList == null) {
            // -1 covers both a null list and a letter with no matching section.
            return -1;
        }
        final int sectionCount = mContactList.size(); // 分类的数目

        for (int i = 0; i < sectionCount; i++) {
            String sortStr = mContactList.get(i).getName();
            if (!StringUtil.isStringEmpty(sortStr)) {
                // Only the first character of each non-empty section name is compared, ignoring
                // case, so "b" matches a section named "B"; empty names are skipped.
                String firstChar = sortStr.substring(0, 1);
                if (section.equalsIgnoreCase(firstChar)) {
                    // The first matching section wins, and the result of getPositionBySection for
                    // its index is returned as is.
                    return getPositionBySection(i);
                }
            }
        }
        return -1;
    }

}
