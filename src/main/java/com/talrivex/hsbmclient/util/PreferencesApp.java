/*
 * Keeps per-user settings in a private SharedPreferences file: a string switch value, a
 * most-recently-used list of up to ten contact ids stored as one comma-joined string, and a JSON
 * object mapping each book id to its manager phone. Each setter rewrites the whole stored value
 * with a synchronous commit. Each getter builds a fresh list or map from the stored string, so the
 * result is never null and editing it does not change what is stored.
 */
package com.talrivex.hsbmclient.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.talrivex.projectlib.entity.Book;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PreferencesApp {

	private SharedPreferences mySetting;

	/**
	 * 最频联系人id数组，各个后台id之间用“,”分割
	 */
	private final static String KEY_FREQUENCY_CONTACTS = "frequency_contacts";


	// 订阅信息
	private final static String KEY_BOOK_MANAGER_INFO = "book_manager_info";


	/**
	 * 
	 * @param context
	 * @param userId
	 *            如果已经登录，那么这里就传入当前登录用户的ID，否则传入空
	 */
	public PreferencesApp(Context context, String userId) {
		// The file name ends with the user id, so each user id gets its own store; a null id is
		// concatenated as the text "null".
		mySetting = context.getSharedPreferences("setting_each_" + userId, Context.MODE_PRIVATE);
	}

	/**
	 * 设置订阅开关
	 * 
	 * @param bookSwitch
	 */
	 public void setBookSwitch(String bookSwitch) {
	 mySetting.edit().putString("book_switch", bookSwitch).commit();
	 }
	
	 /**
	  * 取得订阅开关
	  */
	 public String getBookSwitch() {
	 return mySetting.getString("book_switch", "");
	 }

	/**
	 * 设置最频联系人，其中contactId为联系人id
	 * 
	 * @param contactId
	 */
	public void setFrequencyContacts(String contactId) {
		// 先取得当前最频联系人列表
		List<String> contactList = getFrequencyContactList();
		// getFrequencyContactList never returns null, so this check always passes.
		if (contactList != null) {
			int index = contactList.indexOf(contactId);
			if (index != -1) {
				// 找到了，则移到当前联系人到第一位
				String temp = contactList.remove(index);
				contactList.add(0, temp);
			} else {
				// 没找到，则移除最后的一个，如果没满，则直接添加到第一位即可
				if (contactList.size() >= 10) {
					// Trims the list to nine entries so the insert below brings it to at most ten;
					// e.g. with ten stored ids only index 9, the oldest, is removed.
					for (int i = contactList.size() - 1; i >= 9; i--) {
						contactList.remove(i);
					}
				}

				contactList.add(0, contactId);
			}

			// 从新保存到配置文件中
			String str = "";
			// Joins ids as "a,b,c," and the next step drops the trailing comma; an empty list is
			// stored as an empty string.
			for (int i = 0, m = contactList.size(); i < m; i++) {
				str += contactList.get(i) + ",";
			}
			if (!TextUtils.isEmpty(str)) {
				str = str.substring(0, str.length() - 1);
			}
			mySetting.edit().putString(KEY_FREQUENCY_CONTACTS, str).commit();
		}
	}

	public List<String> getFrequencyContactList() {
		List<String> contactList = new ArrayList<String>();
		try {
			String idStr = mySetting.getString(KEY_FREQUENCY_CONTACTS, "");
			if (!TextUtils.isEmpty(idStr)) {
				// String.split drops trailing empty strings, so "a,b" yields [a, b]; an empty
				// stored value never reaches here and gives an empty list.
				String[] ids = idStr.split(",");
				if (ids != null) {
					for (int i = 0; i < ids.length; i++) {
						contactList.add(ids[i]);
					}
				}
			}
		} catch (Exception e) {
		}

		return contactList;
	}

	/**
	 * 保存订阅信息
	 * 
	 * @param mBookList
	 */
	public void saveBookManagerInfo(List<Book> mBookList) {
		try {
			JSONObject bookInfoObj = new JSONObject();
			for (int i = 0; i < mBookList.size(); i++) {
				Book bookItem = mBookList.get(i);
				// JSONObject.put replaces an existing key, so when two books share an id the later
				// phone wins; any exception skips the commit and leaves the old stored value in
				// place.
				bookInfoObj.put(bookItem.getId(), bookItem.getManagerPhone());
			}

			mySetting.edit().putString(KEY_BOOK_MANAGER_INFO, bookInfoObj.toString()).commit();
		} catch (Exception e) {
		}
	}

	/**
	 * 取得用户当前本地存储的订阅信息
	 * 
	 * @return
	 */
	public Map<String, String> getBookManagerInfo() {
		Map<String, String> map = new HashMap<String, String>();
		String bookManagerInfo = mySetting.getString(KEY_BOOK_MANAGER_INFO, "");

		try {
			if (!TextUtils.isEmpty(bookManagerInfo)) {
				JSONObject jsonObject = new JSONObject(bookManagerInfo);
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String keyStr = iterator.next();
					// getString turns a non-string JSON value into its text form; if parsing fails
					// part way, the entries read so far are returned.
					String valueStr = jsonObject.getString(keyStr);
					map.put(keyStr, valueStr);
				}
			}
		} catch (Exception e) {
		}

		return map;
	}
}
