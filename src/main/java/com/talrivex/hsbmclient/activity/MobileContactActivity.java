/*
 * Shows the phone's local contacts grouped under letter headers, lets the user jump by letter or
 * open a local-only search, and broadcasts the phone number of a tapped contact. Once the contacts
 * permission is granted, LOAD_CONTACTLIST reads the contacts, and getData converts names to
 * pinyin, sorts them and splits them into lettered SortSections. refresh swaps these sections into
 * the adapter through switchSingleOrExpand and starts a second request that walks every section's
 * phone numbers. A receiver registered in initData and removed in onDestroy updates avatars by
 * phone number. It also closes the screen when a contact-selected broadcast arrives, including the
 * one this screen sends itself when a contact is tapped.
 */
package com.talrivex.hsbmclient.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.ContactSingleListAdapter;
import com.talrivex.hsbmclient.util.ComparatorCharItem;
import com.talrivex.hsbmclient.util.TelePhoneUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.CustomSpeechSearchView;
import com.talrivex.projectlib.component.CustomView.SortSideBar;
import com.talrivex.projectlib.component.ListView.XPinnedHeaderListView;
import com.talrivex.projectlib.entity.Item;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.entity.PhoneNumber;
import com.talrivex.projectlib.entity.SortSection;
import com.talrivex.projectlib.util.HanziToPinyin;
import com.talrivex.projectlib.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

/**
 * 手机通讯录
 */

public class MobileContactActivity extends BaseActivity implements View.OnClickListener{

    private XPinnedHeaderListView mSingleListView = null;
    private ContactSingleListAdapter mSingleAdapter = null;

    private TextView mTvContactNum = null;
    /**
     * Sections shown by the adapter; switchSingleOrExpand replaces this reference, so code should
     * read the field each time instead of keeping an older list.
     */
    private List<SortSection<Item>> mContactDepList = new ArrayList<SortSection<Item>>();
    /**
     * Letter overlay that the side bar shows while a letter is being touched.
     */
    private TextView mTextDialog = null;

    /**
     * Panel shown when no contacts can be read; it is hidden once the permission check passes or
     * when a load returns at least one section.
     */
    private View rl_no_permission = null;
    private ExecutorService mThreadPool = null;

    /**
     * Request code passed to the permission request and matched again in mPermissionGrant.
     */
    private final static int REQ_PERMISSION_CONTACT = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mobile_contact);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();

        findViewById(R.id.tvNavBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvNavTitle)).setText("手机通讯录");

        mSingleListView = (XPinnedHeaderListView) findViewById(R.id.my_listview_single);
        mSingleListView.setCacheColorHint(0);
        mSingleListView.setOnItemClickListener(mOnChildItemClick);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.fragment_contact_list_footer_view, null);
        // The footer sits below all contacts and holds the contact count written by
        // switchSingleOrExpand.
        mSingleListView.addFooterView(footerView);
        mTvContactNum = (TextView) footerView.findViewById(R.id.tv_mem_list_size);

        //右侧字母导航栏
        SortSideBar mSideBar = (SortSideBar) findViewById(R.id.sort_sidr_bar);
        mTextDialog = (TextView) findViewById(R.id.text_dialog);
        mSideBar.setTextView(mTextDialog);
        mSideBar.setTextColor(Color.rgb(66, 66, 66));
        mSideBar.setOnTouchingLetterChangedListener(new SortSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = mSingleAdapter.getPositionForSection(s);
                // A position of -1 means no section has that letter, so the list only jumps for
                // letters that are present. The header count is added because setSelection counts
                // header rows too.
                if (position != -1) {
                    try {
                        mSingleListView.requestFocusFromTouch();
                        mSingleListView.setSelection(mSingleListView.getHeaderViewsCount() + position);
                    } catch (Exception e) {
                    }
                }
            }
        });

        CustomSpeechSearchView mSearchView = (CustomSpeechSearchView) findViewById(R.id.custom_speech_view);
        // 设置hint
        mSearchView.setHintText("搜索");
        EditText etSearch = (EditText) mSearchView.findViewById(R.id.search_edit);
        // The search box is made unfocusable, so a tap goes to onClick and opens the search screen
        // instead of allowing typing here.
        etSearch.setFocusable(false);
        etSearch.setOnClickListener(this);
        etSearch.setBackgroundResource(R.drawable.shape_radius_light_white_rect);
        View rl_main_search_layout = mSearchView.findViewById(R.id.rl_main_search_layout);
        rl_main_search_layout.setBackgroundColor(Color.rgb(200,200,200));
        TextView search_logo_speech = (TextView) mSearchView.findViewById(R.id.search_logo_speech);
        search_logo_speech.setTextColor(Color.rgb(171,171,171));

        rl_no_permission = findViewById(R.id.rl_no_permission);

    }

    @Override
    protected void initData() {
        mSingleAdapter = new ContactSingleListAdapter(this, mContactDepList, false);
        mSingleListView.setAdapter(mSingleAdapter);

        // Contacts are only loaded from the grant callback, so nothing is read until the
        // permission result is known.
        PermissionUtils.requestPermission(this, REQ_PERMISSION_CONTACT, mPermissionGrant);

        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_filter_string_hsbmclient_update_head_img");
        filter.addAction("intent_action_hsbmclient_select_local_contacts");
        // Registered here and unregistered in onDestroy; the select-contacts action is the same
        // one an item tap sends.
        registerReceiver(receiver, filter);
    }

    /** 加载联系人 */
    private static final int LOAD_CONTACTLIST = 2001;
    /**
     * Second request, started after the contacts load, that walks the loaded sections.
     */
    private static final int INTENT_FILTER_STRING_HSBMCLIENT_SENT_SMS = 2002;

    @Override
    protected Object loadData(int messageId, Object params) {
        // Every branch returns this Msg. The contact branch marks it successful with the grouped
        // sections as its data, while the second branch leaves it with default content.
        Msg data = new Msg();
        switch (messageId) {
            case LOAD_CONTACTLIST:// 加载手机通讯录
                List<Item> memberLocalList = TelePhoneUtil.getContactsFromLocal(this, "");
                data.setSuccess(true);
                // The raw contact list goes through getData, so refresh receives sections that are
                // already sorted and grouped.
                data.setData(getData(memberLocalList));
                break;
            case INTENT_FILTER_STRING_HSBMCLIENT_SENT_SMS:
                if (params != null) {
                    List<Item> itemList = new ArrayList<Item>();
                    StringBuilder builder = new StringBuilder();
                    // params is the section list that refresh passed to runLoadThread, the same
                    // object that is installed as the adapter's data.
                    List<SortSection<Item>> sectionList = (List<SortSection<Item>>) params;
                    int count = sectionList.size();
                    for(int i = 0; i < count;i++){
                        List<Item> tempList = sectionList.get(i).getSectionList();
                        itemList.addAll(tempList);

                        int size = tempList.size();
                        for (int j = 0; j < size; j++) {
                            // Each item's contactOther value is turned into phone numbers by
                            // TelePhoneUtil, and each number is appended followed by a comma.
                            List<PhoneNumber> listTemp = TelePhoneUtil.getLocalPhoneNumbers(tempList.get(j).getContactOther());
                            int sizeTemp = listTemp.size();
                            for (int k = 0; k < sizeTemp; k++) {
                                builder.append(listTemp.get(k).getPhoneNumber());
                                builder.append(",");
                            }
                        }
                    }

                    // Drops the final comma, so the numbers "111" and "222" become "111,222"; an
                    // empty builder is left as it is.
                    if (builder.length() > 0) {
                        builder.deleteCharAt(builder.length() - 1);
                    }
                }
                break;
        }
        return data;
    }

    @Override
    public void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        switch (messageId) {
            case LOAD_CONTACTLIST:
                // Cancels the loading dialog shown in the permission callback.
                mDialog.cancel();
                if (msg.getData() != null) {
                    List<SortSection<Item>> data = (List<SortSection<Item>>) msg.getData();
                    // The second request receives the same list that switchSingleOrExpand then
                    // installs in the adapter.
                    runLoadThread(INTENT_FILTER_STRING_HSBMCLIENT_SENT_SMS, data);
                    switchSingleOrExpand(data);
                    // The no-permission panel also serves as the empty state: it is shown whenever
                    // the load yields no sections.
                    if(data.size() > 0){
                        rl_no_permission.setVisibility(View.GONE);
                    }else{
                        rl_no_permission.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case INTENT_FILTER_STRING_HSBMCLIENT_SENT_SMS:
                if(mSingleAdapter != null){
                    // When the second request finishes, its only effect here is to repaint the
                    // list.
                    mSingleAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * 替换联系人列表数据并更新联系人数量
     */
    private void switchSingleOrExpand(List<SortSection<Item>> data) {
        // The old list is cleared only after the adapter points at the new one, so the adapter
        // never shows a cleared list. data must be a different list object from the current one,
        // or that clear would empty it too.
        List<SortSection<Item>> temp = mContactDepList;

        mContactDepList = data;

        if (mSingleAdapter == null) {
            mSingleAdapter = new ContactSingleListAdapter(this, mContactDepList, false);
            mSingleListView.setAdapter(mSingleAdapter);
        } else {
            mSingleAdapter.setList(mContactDepList);
        }

        if (temp != null) {
            temp.clear();
        }

        // Example: sections of 3 and 2 contacts give "5位联系人", while zero contacts leave the footer
        // text empty.
        int count = 0;
        for (SortSection<Item> section : mContactDepList) {
            if (section.getSectionList() != null) {
                count += section.getSectionList().size();
            }
        }
        if (count > 0) {
            mTvContactNum.setText(count + "位联系人");
        } else {
            mTvContactNum.setText("");
        }
    }

    /**
     * 组装联系人列表数据
     */
    private List<SortSection<Item>> getData(List<Item> mList) {
        // A null input is treated as an empty list and yields no sections.
        if (mList == null) {
            mList = new ArrayList<Item>();
        }
        List<SortSection<Item>> depList = new ArrayList<SortSection<Item>>();
        //排序(实现了中文排序)
        if (mList != null && mList.size() > 0) {
            //汉字转换成拼音
            HanziToPinyin hanziToPinyin = HanziToPinyin.getInstance();
            // The loop order does not matter, because the list is sorted afterwards.
            for (int i = mList.size() - 1; i >= 0; i--) {
                Item mem = mList.get(i);
                String name = mem.getName();
                // Index 0 of the pinyin result is stored as the pinyin, index 1 as abbr and index
                // 2 as the first abbreviation.
                String[] pyInfo = hanziToPinyin.getPinYinAndFirstSpell(name);
                mem.setPinyin(pyInfo[0]);
                String abbr = pyInfo[1];
                if (abbr != null && !abbr.equals("")) {
                    char c = abbr.charAt(0);
                    // An abbreviation is kept only if it starts with an ASCII letter. Anything
                    // else, including an empty one, is filed under "#", so every item ends up with
                    // a non-empty abbr.
                    if (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z') {
                        mem.setAbbr(abbr);
                    } else {
                        mem.setAbbr("#");
                    }
                } else {
                    mem.setAbbr("#");
                }
                mem.setFirstAbbr(pyInfo[2]);

            }
            //根据a-z进行排序源数据
            ComparatorCharItem comparator = new ComparatorCharItem();
            Collections.sort(mList, comparator);

            //添加个人对应的分组（汉字转拼音后，第一个拼音字母）
            int size = mList.size();
            String groupName = "";
            List<Item> childList = null;
            // Sections are formed from runs of items that share the same uppercase initial, so a
            // letter gets a single section only if the comparator keeps those items next to each
            // other. Example: the sorted abbreviations "ls", "lw" and "zs" give section L with two
            // items and section Z with one.
            for (int i = 0; i < size; i++) {
                Item mem = mList.get(i);
                if (mem.getAbbr() == null || mem.getAbbr().equals("")) {
                    continue;
                }
                String firstChar = mem.getAbbr().substring(0, 1).toUpperCase();
                if (firstChar.equalsIgnoreCase(groupName)) {
                    if(childList != null){
                        childList.add(mem);
                    }
                } else {
                    // groupName starts empty, so the first item always opens a section, and
                    // childList is set before anything is added to it.
                    groupName = firstChar;
                    SortSection<Item> section = new SortSection<Item>();
                    section.setName(groupName);

                    childList = new ArrayList<Item>();
                    childList.add(mem);

                    section.setSectionList(childList);
                    depList.add(section);
                }
            }

        }
        return depList;
    }

    /**
     * 修改联系人头像
     */
    public void modifyHeadImg(final String phone, final String newImgurl) {
        // Walks every section on a new thread and sets the new image on each contact whose phone
        // matches, so several matching entries are all updated; it then posts a repaint through
        // mHandler.
        new Thread() {
            @Override
            public void run() {
                if (mContactDepList != null) {
                    for (SortSection<Item> ssItem : mContactDepList) {
                        List<Item> empList = ssItem.getSectionList();
                        if (empList != null) {
                            for (Item emp : empList) {
                                if (phone.equals(emp.getPhone())) {
                                    emp.setImgUrl(newImgurl);
                                }
                            }
                        }
                    }
                }
                // The adapter notification is posted to mHandler instead of being called from this
                // thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSingleAdapter != null) {
                            mSingleAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }.start();
    }


    /**
     * 通讯录接收头像更改刷新
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An update-head-image broadcast carries the phone and img_urls extras; a
            // select-contacts broadcast closes this screen.
            if (intent != null) {

                if ("intent_filter_string_hsbmclient_update_head_img".equals(intent.getAction())) {
                    String phone = intent.getStringExtra("phone");
                    String imgUrls = intent.getStringExtra("img_urls");
                    modifyHeadImg(phone, imgUrls);
                }else if("intent_action_hsbmclient_select_local_contacts".equals(intent.getAction())){
                    //选择本地联系人
                    back();
                }
            }
        }
    };

    /**
     * 列表选择点击监听事件
     */
    private XPinnedHeaderListView.OnItemClickListener mOnChildItemClick = new XPinnedHeaderListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int section, int position, long id) {
            // Looks up the tapped contact by its section and by its row within that section.
            Item item = (Item) mSingleAdapter.getItem(section, position);
            if (item != null) {
                Intent intent = new Intent("intent_action_hsbmclient_select_local_contacts");
                intent.putExtra("phone", item.getPhone());
                // Setting the package limits delivery to receivers in this app; this screen's own
                // receiver also catches the broadcast and calls back().
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
            }
        }

        @Override
        public void onSectionClick(AdapterView<?> parent, View view, int section, long id) {

        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvNavBack:
                back();
                break;

            // Opens the contact search limited to local contacts.
            case R.id.search_edit: //搜索
                Intent intent = new Intent(this,SearchContactActivity.class);
                intent.putExtra("only_search_local",true);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null) {
            mDialog.dismiss();
        }

        // Balances the registerReceiver call made in initData.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        if (mThreadPool != null) {
            try {
                mThreadPool.shutdown();
                mThreadPool.shutdownNow();
            } catch (Exception e) {

            }
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the results to PermissionUtils, which reports through the same mPermissionGrant
        // used for the initial request.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode, String msg) {
            switch (requestCode) {
                case REQ_PERMISSION_CONTACT:
                    //读取联系人权限
                    boolean isGranted = PermissionUtils.getAppOps(MobileContactActivity.this, "android:read_contacts", 4);
                    if (isGranted) {
                        rl_no_permission.setVisibility(View.GONE);
                    }
                    mDialog.show();
                    runLoadThread(LOAD_CONTACTLIST, null);
                    break;
            }
        }

        @Override
        public void onPermissionDeny(int requestCode, String msg) {

        }
    };
}
