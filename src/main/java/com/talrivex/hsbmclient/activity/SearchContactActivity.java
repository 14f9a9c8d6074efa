/*
 * Searches the phone's contacts as the user types and lets them pick one, which is broadcast back
 * by phone number before the screen closes. initView builds the list, the footer and the search
 * box, and registers a head-image receiver. initData reads the launch extras and starts load 1000.
 * When the only_search_local extra is true, that load fills tempMembers with local contacts tagged
 * with a fixed group id. Each text change starts load 1001, which filters tempMembers into a Msg
 * that refresh passes to the adapter and the no-result notice.
 */
package com.talrivex.hsbmclient.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.talrivex.hsbmclient.R;
import com.talrivex.hsbmclient.adapter.ContactItemListAdapter;
import com.talrivex.hsbmclient.util.SearchAppUtil;
import com.talrivex.hsbmclient.util.TelePhoneUtil;
import com.talrivex.projectlib.base.BaseActivity;
import com.talrivex.projectlib.component.CustomView.CustomSearchView;
import com.talrivex.projectlib.entity.Item;
import com.talrivex.projectlib.entity.Msg;
import com.talrivex.projectlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchContactActivity extends BaseActivity implements View.OnClickListener , AdapterView.OnItemClickListener, CustomSearchView.ICustomSearchListener{

    private String bookId = "";
    private String topGroupId = "";
    /**
     * Default notice text from the "desc" extra; it is shown again whenever a search comes back
     * empty with a blank query.
     */
    private String searchDesc = "";
    private boolean isOnlySearchLocal = false; // 是否只在本地查询联系人.

    /**
     * Full set of candidates that each query is filtered against; it stays null unless load 1000
     * ran with isOnlySearchLocal set, and modifyHeadImg edits its items in place.
     */
    private List<Item> tempMembers = null;

    private ContactItemListAdapter adapter;

    private ListView lvContactList = null;

    /**
     * Holds the "look at more" footer; showHideLookMoreView sets its visibility from the list's
     * scroll position.
     */
    LinearLayout layLookMore;
    
    private TextView search = null;

    private LinearLayout ll_no_data_container;
    private ImageView iv_no_data_tip_img;
    private TextView tv_notice_no_data;

    EditText etSearch;

	@Override
	protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_contact);
        // The receiver is registered here and unregistered in onDestroy, so it only hears
        // head-image updates while this screen exists.
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_filter_string_hsbmclient_update_head_img");
        registerReceiver(receiver, filter);

        layLookMore = (LinearLayout) findViewById(R.id.layLookMore);

        lvContactList= (ListView) findViewById(R.id.lv_search_result);
        // Touching the list hides the keyboard; returning false leaves the touch to the list, so
        // scrolling and item clicks still work.
        lvContactList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard(etSearch, v);
                return false;
            }
        });


        // listview滚动监听
        lvContactList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // The footer appears only while the list overflows the screen and its last row is
                // not yet visible. E.g. with 20 rows and 8 visible, first=5 gives 13, not 20, so
                // it shows; first=12 gives 20, so it hides; 5 rows with 5 visible never show it.
                if (totalItemCount > visibleItemCount) {
                    if ((firstVisibleItem + visibleItemCount == totalItemCount)
                            && totalItemCount > 0) {
                        showHideLookMoreView(false);
                    } else {
                        showHideLookMoreView(true);
                    }
                } else {
                    showHideLookMoreView(false);
                }
            }
        });

        layLookMore.addView(getFooterView());

        LinearLayout tv_cancel = (LinearLayout) findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(this);

        CustomSearchView mSearchView =  (CustomSearchView)findViewById(R.id.custom_speech_view);
        mSearchView.setCustomSearchListener(this);
        etSearch = (EditText) mSearchView.findViewById(R.id.search_edit);
        etSearch.setTextColor(getResources().getColor(R.color.black));
        etSearch.setBackgroundResource(R.drawable.shape_radius_gray_rect);
        // Background color 0 makes the search bar's container transparent.
        mSearchView.findViewById(R.id.rl_main_search_layout).setBackgroundColor(0);
        TextView search_logo_speech = (TextView)mSearchView.findViewById(R.id.search_logo);
        search_logo_speech.setTextColor(Color.rgb(162, 162, 162));

        ll_no_data_container = (LinearLayout) findViewById(R.id.ll_no_data_container);
        iv_no_data_tip_img = (ImageView)findViewById(R.id.iv_no_data_tip_img);
        tv_notice_no_data = (TextView) findViewById(R.id.tv_notice_no_data);

	}

    /**
     * Inflates the footer without a parent; tapping it calls toSearchMorePage, and its text is set
     * to 15sp with 4dp vertical padding converted to pixels.
     */
    private View getFooterView() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(
                R.layout.fragment_contact_list_footer_view, null);
        View layFooterView = footerView.findViewById(R.id.layFooterView);

        layFooterView.setBackgroundResource(R.color.white);
        layFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearchMorePage();
            }
        });
        TextView tvLookAll = (TextView) footerView
                .findViewById(R.id.tv_mem_list_size);
        tvLookAll.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvLookAll.setPadding(0, DensityUtil.dip2px(this, 4.0f), 0, DensityUtil.dip2px(this, 4.0f));
        return footerView;
    }

    private void showHideLookMoreView(boolean isShow) {
        // With no adapter or no rows there is nothing more to see, so the footer is hidden
        // whatever isShow says.
        if (adapter == null || adapter.getCount() <= 0) {
            layLookMore.setVisibility(View.GONE);
            return;
        }
        if (isShow) {
            if (layLookMore.getVisibility() != View.VISIBLE) {
                layLookMore.setVisibility(View.VISIBLE);
            }
        } else {
            layLookMore.setVisibility(View.GONE);
        }
    }
    private void toSearchMorePage(){
    }
	/**
	 * Extras missing from the intent give null strings; searchDesc may therefore be null, which
	 * refreshSearchTips treats as empty and hides the notice.
	 */
	@Override
	protected void initData() {
        lvContactList.setOnItemClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            bookId = intent.getStringExtra("book_id");
            topGroupId = intent.getStringExtra("group_id");
            searchDesc = intent.getStringExtra("desc");
            isOnlySearchLocal = intent.getBooleanExtra("only_search_local", false);
        }
        refreshSearchTips(searchDesc, false);
        // Loads the candidate list before any query; until tempMembers is filled, load 1001
        // returns an empty list.
        runLoadThread(1000, null);
	}

    /**
     * Shows desc in the notice area, or hides the area when desc is empty. When showSearchMore is
     * true the hint image is shown and the area becomes clickable, routed to onClick.
     */
    private void refreshSearchTips(String desc, boolean showSearchMore) {
        if (TextUtils.isEmpty(desc)) {
            ll_no_data_container.setVisibility(View.GONE);
        } else {
            ll_no_data_container.setVisibility(View.VISIBLE);
            if (showSearchMore) {
                iv_no_data_tip_img.setVisibility(View.VISIBLE);
                ll_no_data_container.setOnClickListener(SearchContactActivity.this);
            } else {
                iv_no_data_tip_img.setVisibility(View.GONE);
                ll_no_data_container.setOnClickListener(null);
            }
            // Text between the first and last double quote is painted red. E.g. in `No match for
            // "abc"` the quotes sit at 13 and 17, so characters 14 to 16 (abc) turn red; a quote
            // at index 0 fails the >0 test and leaves the text plain.
            int first = desc.indexOf("\"");
            int last = desc.lastIndexOf("\"");
            if (first > 0 && last > 0) {
                SpannableString spanText = new SpannableString(desc);
                spanText.setSpan(new ForegroundColorSpan(Color.RED), first + 1, last, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tv_notice_no_data.setText(spanText);
            } else {
                tv_notice_no_data.setText(desc);
            }
        }
    }


    /**
     * Load 1000 builds the candidate list and returns an empty Msg. Load 1001 filters that list by
     * params, the query text, and wraps the matches and the query in a Msg that refresh reads
     * back.
     */
    @Override
	protected Object loadData(int messageId, Object params) {
        Msg data = new Msg();
        switch (messageId) {
            case 1000:
                String localGroupName = "手机通讯录";
                if (isOnlySearchLocal) {
                    List<Item> memberLocalList = TelePhoneUtil
                            .getContactsFromLocal(this, "");

                    int localCount = memberLocalList.size();
                    for (int i = 0; i < localCount; i++) {
                        Item localItem = memberLocalList.get(i);
                        // The fixed group id is what onItemClick checks before returning a
                        // contact, and each name is given its pinyin form through SearchAppUtil
                        // before any filtering.
                        localItem.setGroupId("local_contact_id");
                        localItem.setGroupName(localGroupName);
                        SearchAppUtil.setToPinyinStr(localItem, localItem.getName());
                    }
                    tempMembers = memberLocalList;
                }
                break;
            case 1001:
                List<Item> listForContact = null;
                String text = (String)params;
                // params is tested before text.trim(), so a null query skips filtering; a blank
                // query or no candidates also leaves listForContact null.
                if (params != null && tempMembers != null && tempMembers.size() > 0 && !TextUtils.isEmpty(text.trim())) {
                    listForContact = SearchAppUtil.filterContacts(text.trim(), tempMembers);
                }
                // refresh calls list.size() directly, so a null result is replaced with an empty
                // list here.
                if (listForContact == null) {
                    listForContact =  new ArrayList<Item>();
                }
                data.setData(listForContact);
                data.setMsg(text);
                break;
        }
		return data;
	}

	/**
	 * Creates the adapter on the first result and swaps lists afterwards. With matches the notice
	 * hides. With none, a blank query restores the default notice without a tap target, while a
	 * real query such as "li" shows the search_result string filled with li and makes it
	 * clickable.
	 */
	@Override
	protected void refresh(int messageId, Object params) {
        Msg msg = (Msg) params;
        switch (messageId) {
            case 1001:
                List<Item> list = (List<Item>) msg.getData();

                if (adapter == null) {
                    adapter = new ContactItemListAdapter(this, list);
                    lvContactList.setAdapter(adapter);
                } else {
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }
                if (list.size() > 0) {
                    refreshSearchTips("", true);
                } else {
                    if(TextUtils.isEmpty(msg.getMsg())){
                        refreshSearchTips(searchDesc, false);
                    }else{

                        String str= getString(R.string.search_result,msg.getMsg());
                        refreshSearchTips(str, true);
                    }
                }
                break;
        }

	}


	/**
	 * Only rows tagged "local_contact_id" by load 1000 react: their phone number is broadcast and
	 * the screen closes. Other rows, and rows without a group id, are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

        Item item = (Item) adapter.getItem(position);
        if (item != null && !TextUtils.isEmpty(item.getGroupId())) {
            String groupId = item.getGroupId();
            if ("local_contact_id".equals(groupId)) {
                Intent intent = new Intent("intent_action_hsbmclient_select_local_contacts");
                intent.putExtra("phone", item.getPhone());
                sendBroadcast(intent);
                back();
            }
        }
	}


	/**
	 * Both the cancel button and the notice area are routed here; the notice only reaches it after
	 * refreshSearchTips has made it clickable.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.ll_no_data_container:
                toSearchMorePage();
               break;
		case R.id.tv_cancel:
	        back();
			break;
		}
	}



    /**
     * Each keystroke starts its own 1001 load with the whole current text.
     */
    @Override
    public void onTextChanged(String data) {
        runLoadThread(1001, data);
    }


    /**
     * 头像更新广播接收器
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        // The action is checked again even though the filter already restricts it; the phone and
        // img_urls extras are passed to modifyHeadImg unchanged.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "intent_filter_string_hsbmclient_update_head_img".equals(intent.getAction())) {
                String phone = intent.getStringExtra("phone");
                String urls = intent.getStringExtra("img_urls");
                modifyHeadImg(phone, urls);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Rewrites image URLs on a new thread. Items in both tempMembers and the adapter are scanned,
     * since the adapter holds the list from the last filter.
     */
    public void modifyHeadImg(final String phone, final String urls) {
        new Thread() {
            @Override
            public void run() {
                if (tempMembers != null) {
                    for (Item item : tempMembers) {
                        if (phone.equals(item.getPhone())) {
                            item.setImgUrl(urls);
                        }
                    }
                }

                if (adapter != null) {
                    int count = adapter.getCount();
                    for (int i = 0; i < count; i++) {
                        Item item = (Item)adapter.getItem(i);
                        if (phone.equals(item.getPhone())) {
                            item.setImgUrl(urls);
                        }
                    }
                }

                // The redraw is posted through mHandler instead of touching the adapter from the
                // worker thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }.start();
    }
}
