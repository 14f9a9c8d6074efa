package com.talrivex.hsbmclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.projectlib.entity.UserAddress;

import java.util.List;

/**
 * 用户地址列表：管理模式可设为默认、编辑、删除；选择模式单选地址
 */
public class UserAddressAdapter extends BaseAdapter {

    public interface OperateListener {
        void setDefaultAddress(UserAddress userAddress);

        void deleteAddress(UserAddress userAddress);

        void editAddress(UserAddress userAddress);
    }

    private LayoutInflater inflater;
    private List<UserAddress> list;
    private boolean isEditMode;
    private OperateListener operateListener;

    public UserAddressAdapter(Context context, List<UserAddress> list, boolean isEditMode) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.isEditMode = isEditMode;
    }

    public void setOperateListener(OperateListener operateListener) {
        this.operateListener = operateListener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_user_address, parent, false);
        }
        final UserAddress info = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(info.getContact() + " " + info.getSex());
        ((TextView) convertView.findViewById(R.id.tvPhone)).setText(info.getPhone());
        ((TextView) convertView.findViewById(R.id.tvAddress)).setText(info.getAddress() + info.getCommunity() + info.getHouseNumber());
        View layEdit = convertView.findViewById(R.id.layEditAddress);
        if (isEditMode) {
            layEdit.setVisibility(View.VISIBLE);
            CheckBox cbDefault = (CheckBox) convertView.findViewById(R.id.cbDefaultAddress);
            cbDefault.setChecked(info.isIsDefault());
            // 已是默认地址时不可再点
            cbDefault.setEnabled(!info.isIsDefault());
            cbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operateListener != null) {
                        operateListener.setDefaultAddress(info);
                    }
                }
            });
            convertView.findViewById(R.id.tvEditAddress).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operateListener != null) {
                        operateListener.editAddress(info);
                    }
                }
            });
            convertView.findViewById(R.id.tvDelAddress).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (operateListener != null) {
                        operateListener.deleteAddress(info);
                    }
                }
            });
        } else {
            layEdit.setVisibility(View.GONE);
            // 当前选中的地址默认选中
            ListView listView = (ListView) parent;
            if (info.isChecked() && listView.getCheckedItemPosition() == ListView.INVALID_POSITION) {
                listView.setItemChecked(position, true);
            }
        }
        return convertView;
    }
}
