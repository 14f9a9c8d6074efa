/*
 * Reads the Android contacts provider into app objects and JSON strings, and writes such strings
 * back into it. Reading loads each data kind (phones, emails, names, photos, group memberships and
 * so on) into a flat list tagged with the contact's lookup key. It then walks the contact rows and
 * pulls the matching entries out of those lists, building one JSON string per contact plus one per
 * group. addContactsToLocal turns the same strings into batched provider inserts, so the JSON keys
 * written by getContactsFromLocal and the keys read there must stay in step. Provider failures are
 * swallowed and give empty or partial results.
 */
package com.talrivex.hsbmclient.util;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.Website;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.util.Base64;

import com.talrivex.hsbmclient.config.Constant;
import com.talrivex.projectlib.entity.Group;
import com.talrivex.projectlib.entity.Item;
import com.talrivex.projectlib.entity.PhoneNumber;
import com.talrivex.projectlib.util.HanziToPinyin;
import com.talrivex.projectlib.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机通讯录相关操作类
 * 
 */
public class TelePhoneUtil {

	/**
	 * Looks up this app's own package and returns its versionName, or "" when the lookup throws.
	 */
	public static String getVersionName(Context context) {
		String result = "";
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			result = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 将对象集合转化为json格式字符串
	 * 
	 * @param phoneNumberList
	 * @return
	 */
	public static String getPhoneNumbers(ArrayList<PhoneNumber> phoneNumberList) {
		// Builds the server-style form: each entry with a non-empty number becomes
		// {"type":"mobile","type_title":label,"content":number}, and entries with empty numbers
		// are dropped, so an empty list gives "[]". The "type" value is the same for every entry,
		// whatever its label.
		JSONArray JsonArray = new JSONArray();
		for (PhoneNumber phoneNumber : phoneNumberList) {
			if (!StringUtil.isStringEmpty(phoneNumber.getPhoneNumber())) {
				JSONObject jsonObj = new JSONObject();
				try {
					jsonObj.put("type", "mobile");
					jsonObj.put("type_title", phoneNumber.getNumberText());
					jsonObj.put("content", phoneNumber.getPhoneNumber());
					JsonArray.put(jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return JsonArray.toString();
	}

	/**
	 * 将json格式字符串转化为对象集合
	 * 
	 * @param jsonResult
	 * @return
	 */
	public static ArrayList<PhoneNumber> getPhoneNumbers(String jsonResult) {
		// Reverses the list-to-JSON overload by reading type_title and content from each object. A
		// missing key or a non-object element throws, which ends parsing and returns the entries
		// read so far. Null or empty input gives an empty list.
		ArrayList<PhoneNumber> list = new ArrayList<PhoneNumber>();
		if (!StringUtil.isStringEmpty(jsonResult)) {
			try {
				JSONArray jsonArray = new JSONArray(jsonResult);
				for (int i = 0; i < jsonArray.length(); i++) {
					PhoneNumber phoneNumber = new PhoneNumber();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					phoneNumber.setNumberText(jsonObj.getString("type_title"));
					phoneNumber.setPhoneNumber(jsonObj.getString("content"));
					list.add(phoneNumber);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 获取系统通讯录的联系人
	 * 
	 * @param context
	 * @return
	 */
	public static List<Item> getPhoneContacts(Context context) {
		// Groups the Phone rows into one Item per contact. Each Item's main phone is one number,
		// and contactOther holds the others as JSON. Any exception leaves the list empty, because
		// Items are only copied into it in the final loop.
		List<Item> list = new ArrayList<Item>();
		Cursor phoneCursor = null;
		try {
			// The map is keyed by LOOKUP_KEY because the Phone table has one row per number, so
			// one contact can span several rows.
			HashMap<String, Item> map = new HashMap<String, Item>();
			ContentResolver resolver = context.getContentResolver();
			// 1.获取手机联系人
			phoneCursor = resolver.query(Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
			Item mem;
			// If the query returns null, moveToFirst throws and the catch returns the still-empty
			// list.
			if (phoneCursor.moveToFirst()) {
				mem = getMemberInfo(phoneCursor);
				map.put(mem.getId(), mem);
				while (phoneCursor.moveToNext()) {
					String id = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.LOOKUP_KEY));
					// The first row seen for a key builds the Item with that row's number as its
					// main phone. Later rows for the same key are appended to contactOther under
					// label index 8 of CONTACT_PHONE_TYPES. A contact whose rows hold A, B and C
					// in that order gets phone A and a contactOther holding only B and C.
					if (!map.containsKey(id)) {
						mem = getMemberInfo(phoneCursor);
						map.put(mem.getId(), mem);
						continue;
					}
					mem = map.get(id);
					String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
					if (phoneNumber != null && !phoneNumber.equals("")) {
						phoneNumber = phoneNumber.replace(" ", "").replace("-", "").trim();
						PhoneNumber pn = new PhoneNumber();
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						pn.setPhoneNumber(phoneNumber);
						// Each append parses the current JSON, adds one entry and serializes the
						// list again. A null contactOther parses to an empty list.
						ArrayList<PhoneNumber> listCon = TelePhoneUtil.getPhoneNumbers(mem.getContactOther());
						listCon.add(pn);
						mem.setContactOther(TelePhoneUtil.getPhoneNumbers(listCon));
					}
				}
			}
			// 集合添加
			Item item;
			// The result follows HashMap iteration order, not the provider's row order.
			Iterator<Map.Entry<String, Item>> iter = map.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, Item> entry = iter.next();
				item = entry.getValue();
				// 判断是否有中文拼音，无则设置为#
				String pinyin = item.getPinyin();
				// This overwrites the initials that getMemberInfo set. A pinyin starting with an
				// ASCII letter becomes the abbr in full, so "zhangsan" gives abbr "zhangsan". "#",
				// or a pinyin starting with any other character, gives "#".
				if (pinyin == null || pinyin.equals("")) {
					item.setAbbr("#");
				} else {
					char index = pinyin.charAt(0);
					if ((index >= 'a' && index <= 'z') || (index >= 'A' && index <= 'Z')) {
						item.setAbbr(pinyin);
					} else {
						item.setAbbr("#");
					}
				}
				list.add(entry.getValue());
			}
		} catch (Exception e) {
		} finally {
			// The cursor is closed on both the normal path and the exception path.
			if (phoneCursor != null) {
				phoneCursor.close();
			}
		}
		return list;
	}

	// 联系人的电话号码的条件，部分字段
	private static final String[] PHONES_PROJECTION = new String[] { Phone.NUMBER, Phone.DISPLAY_NAME, Phone.LOOKUP_KEY };

	/**
	 * Reads only the cursor's current row and never moves the cursor; the caller controls its
	 * position. Spaces and hyphens are stripped from the number, so "12-34 56" is stored as
	 * "123456".
	 */
	private static Item getMemberInfo(Cursor phoneCursor) {
		Item item = new Item();
		String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
		String displayName = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.DISPLAY_NAME));
		String id = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.LOOKUP_KEY));
		item.setId(id);
		item.setName(displayName);
		if (phoneNumber != null && !phoneNumber.equals("")) {
			phoneNumber = phoneNumber.replace(" ", "").replace("-", "").trim();
		}
		item.setPhone(phoneNumber);
		String[] pinyins = null;
		try {
			// The display name is converted to pinyin here. A null name or any conversion failure
			// is swallowed and left to the fallback below.
			pinyins = HanziToPinyin.getInstance().getPinYinAndFirstSpell(item.getName());
		} catch (Exception e) {
		}
		// Reads [full pinyin, first letters, ...]. A missing or empty part becomes "#", and so does a
		// conversion that threw.
		if (pinyins != null && pinyins.length >= 2) {
			item.setPinyin(!TextUtils.isEmpty(pinyins[0]) ? pinyins[0] : "#");
			item.setAbbr(!TextUtils.isEmpty(pinyins[1]) ? pinyins[1] : "#");
		} else {
			item.setAbbr("#");
			item.setPinyin("#");
		}
		return item;
	}

	/**
	 * 获取本地联系人信息
	 * 
	 * @param context
	 * @return
	 */
	public static List<Item> getContactsFromLocal(Context context, String groupId) {
		// Returns only the Item list; the JSON strings built alongside it are discarded. An empty
		// or null groupId keeps every contact. "-1" keeps only contacts with no group. Any other
		// value keeps contacts that belong to the group with that row id. The result is empty when
		// the contacts cursor cannot be opened.
		List<Item> list = new ArrayList<Item>();
		Cursor contactCursor = getAllContactsCursor(context);
		if (contactCursor != null) {
			getContactsFromLocal(context, contactCursor, false, list, groupId);
			if (contactCursor != null) {
				contactCursor.close();
			}
		}
		return list;
	}

	/**
	 * 获取本地联系人信息
	 * 
	 * @param context
	 * @param contactCursor
	 * @param isdistinctContactInDiffGroup
	 *            是否需要去除不同分组的联系人
	 * @return
	 */
	public static List<String> getContactsFromLocal(Context context, Cursor contactCursor, boolean isdistinctContactInDiffGroup) {
		// A null Item list makes the worker skip building Items and return only JSON strings: one
		// per contact, then one per group.
		return getContactsFromLocal(context, contactCursor, isdistinctContactInDiffGroup, null, "");
	}

	/**
	 * Loads every data kind once and then matches the entries to contact rows by lookup key. It
	 * fills memList when one is given and returns the JSON strings. An empty contacts cursor
	 * returns an empty list without loading any data-kind list.
	 */
	private static List<String> getContactsFromLocal(Context context, Cursor contactCursor, boolean isdistinctContactInDiffGroup, List<Item> memList, String groupId) {
		List<String> list = new ArrayList<String>();
		if (contactCursor != null) {
			try {
				if (contactCursor.moveToFirst()) {
					// 获取分组信息
					List<Group> groupList = TelePhoneUtil.getGroupList(context);

					// 获取联系人信息及电话号码
					List<PhoneNumber> phoneList = TelePhoneUtil.getContactPhoneList(context);

					// 获取联系人对应的分组信息
					List<Group> groupIdList = TelePhoneUtil.getGroupIdList(context);

					// 获取联系人头像信息
					List<Object[]> photoList = TelePhoneUtil.getContactPhotoList(context);

					// 获取联系人姓名信息
					List<String[]> nameList = TelePhoneUtil.getContactNameList(context);

					// 获取联系人邮箱信息
					List<PhoneNumber> emailList = TelePhoneUtil.getContactEmailList(context);

					// 获取联系人组织信息
					List<String[]> organizationList = TelePhoneUtil.getContactOrganizationList(context);

					// 获取联系人网址信息
					List<PhoneNumber> websiteList = TelePhoneUtil.getContactWebsiteList(context);

					// 获取联系人日期信息
					List<PhoneNumber> dateList = TelePhoneUtil.getContactDateList(context);

					// 获取联系人备注信息
					List<String[]> noteList = TelePhoneUtil.getContactNoteList(context);

					// Each lookup below scans a list from its end and removes the entries it
					// matches. A data row is therefore used by at most one contact, and later
					// contacts scan shorter lists. Scanning backwards keeps remove(i) from
					// shifting entries that have not been visited yet. The cost still grows with
					// the number of contacts times the number of data rows.
					do {
						Item item = new Item();
						String name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
						int phoneCount = contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
						// The lookup key is the join key. It sits in PhoneNumber.type for phones,
						// emails, websites and dates, in slot 0 of the String[] lists, and in
						// Group.name for group memberships.
						String id = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
						item.setName(name);
						// HAS_PHONE_NUMBER gates the phone scan. A contact reporting 0 leaves any
						// phone rows with its key in phoneList.
						if (phoneCount > 0) {
							int count = phoneList.size();
							for (int i = count - 1; i >= 0; i--) {
								PhoneNumber pn = phoneList.get(i);
								if (pn.getType().equals(id)) {
									phoneList.remove(i);
									String number = pn.getPhoneNumber();
									String numberText = pn.getNumberText();
									if (!TextUtils.isEmpty(number)) {
										number = number.replace(" ", "").replace("-", "").trim();
									}
									// Because the scan runs from the end, the main phone is the
									// last matching row in query order. Every matched number, the
									// main one included, also goes into contactOther with its
									// label.
									if (TextUtils.isEmpty(item.getPhone())) {
										item.setPhone(number);
									}
									PhoneNumber p = new PhoneNumber();
									p.setNumberText(numberText);
									p.setPhoneNumber(number);
									ArrayList<PhoneNumber> listCon = TelePhoneUtil.getLocalPhoneNumbers(item.getContactOther());
									listCon.add(p);
									item.setContactOther(TelePhoneUtil.getLocalPhoneNumbers(listCon));
								}
							}
						}
						List<Group> multiGroupList = new ArrayList<Group>();
						int countGroup = groupIdList.size();
						for (int i = countGroup - 1; i >= 0; i--) {
							Group gp = groupIdList.get(i);
							// A membership row matches when its lookup key equals id. Its group
							// row id is then looked up in groupList, so a membership of a group
							// missing from groupList, such as a deleted group, adds nothing.
							if (gp.getName().equals(id)) {
								groupIdList.remove(i);
								for (Group g : groupList) {
									if (!g.getId().equals(gp.getId())) {
										continue;
									}
									Group item1 = new Group();
									item1.setId(g.getId());
									item1.setName(g.getName());
									multiGroupList.add(item1);
									break;
								}
								// With isdistinctContactInDiffGroup set, the scan stops after the
								// first matching membership, which is the last one in query order,
								// so the contact is listed under a single group.
								if (isdistinctContactInDiffGroup) {
									break;
								}
							}
						}

						String base64 = "";
						int countPhoto = photoList.size();
						// Only one photo row per contact is used. A null blob leaves base64 empty,
						// so no "photo" key is written.
						for (int i = countPhoto - 1; i >= 0; i--) {
							Object[] obj = photoList.get(i);
							if (((String)obj[0]).equals(id)) {
								photoList.remove(i);
								byte[] bt = (byte[])obj[1];
								if (bt != null) {
									base64 = Base64.encodeToString(bt, Base64.DEFAULT);
								}
								break;
							}
						}

						// name2 is the 10-slot array from getContactNameList. Slots 1 to 9 feed
						// the name keys below in that order.
						String[] name2 = null;
						int count = nameList.size();
						for (int i = count - 1; i >= 0; i--) {
							String[] nameItem = nameList.get(i);
							if (nameItem[0].equals(id)) {
								nameList.remove(i);
								name2 = nameItem;
								break;
							}
						}

						// 获取联系人邮箱信息
						int countEmail = emailList.size();
						// Emails collect in item.email as a JSON string of {label: value} objects,
						// the form getLocalPhoneNumbers reads and writes.
						for (int i = countEmail - 1; i >= 0; i--) {
							PhoneNumber pn = emailList.get(i);
							if (pn.getType().equals(id)) {
								emailList.remove(i);
								PhoneNumber p = new PhoneNumber();
								p.setNumberText(pn.getNumberText());
								p.setPhoneNumber(pn.getPhoneNumber());
								ArrayList<PhoneNumber> listCon = TelePhoneUtil.getLocalPhoneNumbers(item.getEmail());
								listCon.add(p);
								item.setEmail(TelePhoneUtil.getLocalPhoneNumbers(listCon));
							}
						}

						// 获取联系人组织信息
						String[] organ = null;
						int countOrganization = organizationList.size();
						// Only one organization row per contact is used: slot 1 is company, 2
						// department and 3 title.
						for (int i = countOrganization - 1; i >= 0; i--) {
							String[] organizationItem = organizationList.get(i);
							if (organizationItem[0].equals(id)) {
								organizationList.remove(i);
								organ = organizationItem;
								break;
							}
						}

						// 获取联系人网址信息
						int count3 = websiteList.size();
						// Websites collect in the item's abbr field as a {label: value} JSON
						// string. The field is only used as scratch space here and becomes "urls"
						// below.
						for (int i = count3 - 1; i >= 0; i--) {
							PhoneNumber pn = websiteList.get(i);
							if (pn.getType().equals(id)) {
								websiteList.remove(i);
								PhoneNumber p = new PhoneNumber();
								p.setNumberText(pn.getNumberText());
								p.setPhoneNumber(pn.getPhoneNumber());
								ArrayList<PhoneNumber> listCon = TelePhoneUtil.getLocalPhoneNumbers(item.getAbbr());
								listCon.add(p);
								item.setAbbr(TelePhoneUtil.getLocalPhoneNumbers(listCon));
							}
						}

						// 获取联系人日期信息
						int countDate = dateList.size();
						// Dates collect in the item's pinyin field in the same way. Below they are
						// split into "birthday" and "dates".
						for (int i = countDate - 1; i >= 0; i--) {
							PhoneNumber pn = dateList.get(i);
							if (pn.getType().equals(id)) {
								dateList.remove(i);
								PhoneNumber p = new PhoneNumber();
								p.setNumberText(pn.getNumberText());
								p.setPhoneNumber(pn.getPhoneNumber());
								ArrayList<PhoneNumber> listCon = TelePhoneUtil.getLocalPhoneNumbers(item.getPinyin());
								listCon.add(p);
								item.setPinyin(TelePhoneUtil.getLocalPhoneNumbers(listCon));
							}
						}

						// 获取联系人备注信息
						String[] note = null;
						int counNote = noteList.size();
						// Only one note row per contact is used; slot 1 holds its text.
						for (int i = counNote - 1; i >= 0; i--) {
							String[] noteItem = noteList.get(i);
							if (noteItem[0].equals(id)) {
								noteList.remove(i);
								note = noteItem;
								break;
							}
						}
						// addContactsToLocal reads these JSON keys back, so renaming one needs the
						// same change there. A key whose value is empty is left out, except
						// "name", which is always written.
						JSONObject jsonObj = new JSONObject();
						if (!TextUtils.isEmpty(base64)) {
							jsonObj.put("photo", base64.trim());
						}
						jsonObj.put("name", name);
						if (name2 != null) {
							if (!TextUtils.isEmpty(name2[1])) {
								jsonObj.put("family_name", name2[1]);
							}
							if (!TextUtils.isEmpty(name2[2])) {
								jsonObj.put("given_name", name2[2]);
							}
							if (!TextUtils.isEmpty(name2[3])) {
								jsonObj.put("name_prefix", name2[3]);
							}
							if (!TextUtils.isEmpty(name2[4])) {
								jsonObj.put("middle_name", name2[4]);
							}
							if (!TextUtils.isEmpty(name2[5])) {
								jsonObj.put("suffix_name", name2[5]);
							}
							if (!TextUtils.isEmpty(name2[6])) {
								jsonObj.put("phonetic_family_name", name2[6]);
							}
							if (!TextUtils.isEmpty(name2[7])) {
								jsonObj.put("phonetic_given_name", name2[7]);
							}
							if (!TextUtils.isEmpty(name2[8])) {
								jsonObj.put("phonetic_middle_name", name2[8]);
							}
							if (!TextUtils.isEmpty(name2[9])) {
								jsonObj.put("nick_name", name2[9]);
							}
						}
						if (!TextUtils.isEmpty(item.getContactOther())) {
							jsonObj.put("tels", new JSONArray(item.getContactOther()));
						}
						if (!TextUtils.isEmpty(item.getEmail())) {
							jsonObj.put("emails", new JSONArray(item.getEmail()));
						}
						if (organ != null) {
							if (!TextUtils.isEmpty(organ[1])) {
								jsonObj.put("company", organ[1]);
							}
							if (!TextUtils.isEmpty(organ[2])) {
								jsonObj.put("department", organ[2]);
							}
							if (!TextUtils.isEmpty(organ[3])) {
								jsonObj.put("job", organ[3]);
							}
						}
						if (!TextUtils.isEmpty(item.getAbbr())) {
							jsonObj.put("urls", new JSONArray(item.getAbbr()));
						}
						// 生日
						ArrayList<PhoneNumber> dateListTemp = TelePhoneUtil.getLocalPhoneNumbers(item.getPinyin());
						int countDate2 = dateListTemp.size();
						PhoneNumber dateBirthday = null;
						// The last entry labelled with index 1 of CONTACT_DATE_TYPES is taken out
						// as the single birthday. From dates [anniversary, birthdayA, birthdayB],
						// birthdayB becomes "birthday" and the other two go to "dates".
						for (int i = countDate2 - 1; i >= 0; i--) {
							PhoneNumber pn = dateListTemp.get(i);
							if (pn.getNumberText().equals(Constant.CONTACT_DATE_TYPES[1])) {
								dateBirthday = dateListTemp.remove(i);
								break;
							}
						}
						if (dateListTemp.size() > 0) {
							String strDate = TelePhoneUtil.getLocalPhoneNumbers(dateListTemp);
							if (!TextUtils.isEmpty(strDate)) {
								jsonObj.put("dates", new JSONArray(strDate));
							}
						}
						if (dateBirthday != null) {
							jsonObj.put("birthday", dateBirthday.getPhoneNumber());
						}

						if (note != null && !TextUtils.isEmpty(note[1])) {
							jsonObj.put("note", note[1]);
						}

						// strGroupName joins the group names with commas for the Item, for example
						// "A,B". arrayGroup keeps the same names as a JSON array for
						// "group_title".
						String strGroupName = "";
						JSONArray arrayGroup = new JSONArray();
						for (Group gp : multiGroupList) {
							String gpName = gp.getName();
							if (!TextUtils.isEmpty(gpName)) {
								arrayGroup.put(gpName);
								strGroupName += gpName + ",";
							}
						}
						// Removes the trailing comma left by the join, so "A,B," becomes "A,B".
						if (!TextUtils.isEmpty(strGroupName) && strGroupName.endsWith(",")) {
							strGroupName = strGroupName.substring(0, strGroupName.length() - 1);
						}
						if (arrayGroup.length() > 0) {
							jsonObj.put("group_title", arrayGroup);
						}
						String strItem = jsonObj.toString();
						list.add(strItem);
						// memList is null when the public three-argument overload is the caller.
						if (memList != null) {
							Item memNew = new Item();
							memNew.setName(name);
							// imgUrl carries the Base64 photo text itself, or "" when the contact
							// has no photo.
							memNew.setImgUrl(base64);
							memNew.setPhone(item.getPhone());
							memNew.setGroupName(strGroupName);
							memNew.setContactOther(item.getContactOther());
							// For "-1", a contact is added only when it has no memberships, and
							// its group name is set to the fixed default label. For any other id,
							// it is added once if any of its groups has that row id.
							if (!TextUtils.isEmpty(groupId)) {
								if (!groupId.equals("-1")) {
									for (Group g : multiGroupList) {
										if (g.getId().equals(groupId)) {
											memList.add(memNew);
											break;
										}
									}
								} else {
									if (multiGroupList.size() == 0) {
										memNew.setGroupName("默认分组");
										memList.add(memNew);
									}
								}
							} else {
								memList.add(memNew);
							}
						}
					} while (contactCursor.moveToNext());
					// After all contacts, one extra JSON per group holds only group_title.
					// addContactsToLocal recreates these groups, memberless ones included, without
					// inserting a contact for them.
					for (Group g : groupList) {
						JSONArray arrayGroup = new JSONArray();
						arrayGroup.put(g.getName());
						JSONObject jsonObj = new JSONObject();
						jsonObj.put("group_title", arrayGroup);
						list.add(jsonObj.toString());
					}
				}
			} catch (Exception e) {
			}
		}
		// Any exception ends the walk and returns the strings built so far, and memList may be
		// partly filled.
		return list;
	}

	/**
	 * 将item元素转化为jsonstring
	 * 
	 * @param item
	 * @return
	 */
	public static List<String> formatItemToJsonStr(Item item) {
		// Builds one JSON string in the getContactsFromLocal format from a single Item, so it can
		// be passed to addContactsToLocal. An exception returns an empty list.
		List<String> list = new ArrayList<String>();
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject();
			jsonObj.put("name", item.getName());
			// 增加电话号码和电子邮箱
			ArrayList<PhoneNumber> listPhone = new ArrayList<PhoneNumber>();
			// 手机号
			PhoneNumber pn = new PhoneNumber();
			// The four numbers take fixed labels: phone index 3, tel index 1, shortNumber index 0
			// and fax index 6. getLocalPhoneNumbers drops the empty ones, so an Item with only a
			// phone yields a one-entry "tels".
			pn.setNumberText(Constant.CONTACT_PHONE_TYPES[3]);
			pn.setPhoneNumber(item.getPhone());
			listPhone.add(pn);

			// 座机号
			PhoneNumber pn2 = new PhoneNumber();
			pn2.setNumberText(Constant.CONTACT_PHONE_TYPES[1]);
			pn2.setPhoneNumber(item.getTel());
			listPhone.add(pn2);

			// 短号
			PhoneNumber pn3 = new PhoneNumber();
			pn3.setNumberText(Constant.CONTACT_PHONE_TYPES[0]);
			pn3.setPhoneNumber(item.getShortNumber());
			listPhone.add(pn3);

			// 传真电话
			PhoneNumber pn4 = new PhoneNumber();
			pn4.setNumberText(Constant.CONTACT_PHONE_TYPES[6]);
			pn4.setPhoneNumber(item.getFax());
			listPhone.add(pn4);

			String tels = TelePhoneUtil.getLocalPhoneNumbers(listPhone);
			if (!TextUtils.isEmpty(tels)) {
				jsonObj.put("tels", new JSONArray(tels));
			}

			// 添加电子邮箱
			PhoneNumber emailNum = new PhoneNumber();
			emailNum.setNumberText(Constant.CONTACT_EMAIL_TYPES[1]);
			emailNum.setPhoneNumber(item.getEmail());

			ArrayList<PhoneNumber> emailList = TelePhoneUtil.getLocalPhoneNumbers(item.getEmail());
			emailList.add(emailNum);
			String emails = TelePhoneUtil.getLocalPhoneNumbers(emailList);
			if (!TextUtils.isEmpty(emails)) {
				jsonObj.put("emails", new JSONArray(emails));
			}

			// Slot 0 is unused, matching the organization arrays: company comes from bookName,
			// department from groupName and job from postition.
			String[] organ = { "", item.getBookName(), item.getGroupName(), item.getPostition() };
			if (organ != null) {
				if (!TextUtils.isEmpty(organ[1])) {
					jsonObj.put("company", organ[1]);
				}
				if (!TextUtils.isEmpty(organ[2])) {
					jsonObj.put("department", organ[2]);
				}
				if (!TextUtils.isEmpty(organ[3])) {
					jsonObj.put("job", organ[3]);
				}
			}
			String strItem = jsonObj.toString();
			list.add(strItem);
		} catch (Exception e) {
		}

		return list;
	}

	/**
	 * 获取手机分组
	 * 
	 * @param context
	 * @return
	 */
	public static List<Group> getGroupList(Context context) {
		// Returns the groups sorted by title, each with its _ID as id and its title as name. Rows
		// whose DELETED value is "1" are skipped. A null cursor or a read error ends the loop, and
		// the groups read so far are returned.
		List<Group> list = new ArrayList<Group>();
		Cursor cursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			cursor = resolver.query(Groups.CONTENT_URI, new String[] { Groups._ID, Groups.TITLE, Groups.DELETED }, null, null, Groups.TITLE + " asc");
			while (cursor.moveToNext()) {
				String id = cursor.getString(cursor.getColumnIndex(Groups._ID));
				String name = cursor.getString(cursor.getColumnIndex(Groups.TITLE));
				String str = cursor.getString(cursor.getColumnIndex(Groups.DELETED));
				if (str.equals("1")) {
					continue;
				}
				Group entry = new Group();
				entry.setId(id);
				entry.setName(name);
				list.add(entry);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Makes one PhoneNumber per Phone row, storing the contact's lookup key in its type field for
	 * the join in getContactsFromLocal.
	 */
	private static List<PhoneNumber> getContactPhoneList(Context context) {
		List<PhoneNumber> list = new ArrayList<PhoneNumber>();
		Cursor phoneCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			// 获取手机联系人
			phoneCursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.LOOKUP_KEY }, null, null, null);
			while (phoneCursor.moveToNext()) {
				PhoneNumber pn = new PhoneNumber();
				String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
				String id = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.LOOKUP_KEY));
				int type = phoneCursor.getInt(phoneCursor.getColumnIndex(Phone.TYPE));
				// Type 0 is a custom type, so the row's own LABEL is used. The listed platform
				// types map onto indices of CONTACT_PHONE_TYPES, several of them onto 8. Unlisted
				// types, and custom rows with an empty label, leave the label unset.
				switch (type) {
					case 0:
						String label = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.LABEL));
						if (!TextUtils.isEmpty(label)) {
							pn.setNumberText(label);
						}
						break;
					case Phone.TYPE_HOME:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[0]);
						break;
					case Phone.TYPE_MOBILE:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[3]);
						break;
					case Phone.TYPE_WORK:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[1]);
						break;
					case Phone.TYPE_FAX_WORK:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[6]);
						break;
					case Phone.TYPE_FAX_HOME:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[5]);
						break;
					case Phone.TYPE_PAGER:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[7]);
						break;
					case Phone.TYPE_OTHER:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_CALLBACK:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_CAR:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_COMPANY_MAIN:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[1]);
						break;
					case Phone.TYPE_ISDN:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_MAIN:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[4]);
						break;
					case Phone.TYPE_OTHER_FAX:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[5]);
						break;
					case Phone.TYPE_RADIO:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_TELEX:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_TTY_TDD:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_WORK_MOBILE:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[1]);
						break;
					case Phone.TYPE_WORK_PAGER:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[7]);
						break;
					case Phone.TYPE_ASSISTANT:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
					case Phone.TYPE_MMS:
						pn.setNumberText(Constant.CONTACT_PHONE_TYPES[8]);
						break;
				}
				pn.setPhoneNumber(phoneNumber);
				pn.setType(id);
				list.add(pn);
			}
		} catch (Exception e) {
		} finally {
			if (phoneCursor != null) {
				phoneCursor.close();
			}
		}
		return list;
	}

	/**
	 * 根据指定的联系人查询联系人
	 * 
	 * @param item
	 * @return
	 */
	public static List<PhoneNumber> getContactInfoListByItem(Context context, Item item) {
		// Finds the contacts that hold any of the Item's phone, tel or short number. Each result
		// carries the matched number, the lookup key in type, and the contact's display name in
		// numberText.
		List<PhoneNumber> list = new ArrayList<PhoneNumber>();
		if (item != null) {
			Cursor phoneCursor = null;
			try {
				// The selection strips hyphens and spaces from the stored numbers in SQL before
				// comparing, so a stored "12-34 56" matches the argument "123456". The arguments
				// themselves are passed as given.
				String numStr = " REPLACE(REPLACE(" + Phone.NUMBER + ",'-','')," + "' ','')";
				String select = numStr + " in (?,?,?) ";
				String[] arg = { item.getPhone(), item.getTel(), item.getShortNumber() };
				ContentResolver resolver = context.getContentResolver();
				// Sorting by lookup key puts each contact's rows next to each other, so the id2
				// check keeps only the first matching row per contact.
				phoneCursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.NUMBER, Phone.TYPE, Phone.LABEL, Phone.LOOKUP_KEY }, select, arg, Phone.LOOKUP_KEY + " asc");
				String id2 = "";
				while (phoneCursor.moveToNext()) {
					String phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.NUMBER));
					String lookKeyId = phoneCursor.getString(phoneCursor.getColumnIndex(Phone.LOOKUP_KEY));
					int type = phoneCursor.getInt(phoneCursor.getColumnIndex(Phone.TYPE));
					if (!id2.equals(lookKeyId)) {
						id2 = lookKeyId;
						PhoneNumber pn = new PhoneNumber();
						pn.setPhoneNumber(phoneNumber);
						pn.setType(lookKeyId);
						// A second query fetches the display name by lookup key. If it returns
						// several rows, numberText ends up with the last one.
						Cursor contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts.DISPLAY_NAME,
								ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.LOOKUP_KEY }, ContactsContract.Contacts.LOOKUP_KEY + "=?",
								new String[] { lookKeyId }, null);

						while (contactCursor.moveToNext()) {
							String contactName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
							pn.setNumberText(contactName);
						}
						contactCursor.close();
						list.add(pn);
					}
				}
			} catch (Exception e) {
			} finally {
				if (phoneCursor != null) {
					phoneCursor.close();
				}
			}
		}
		return list;
	}

	/**
	 * Reads group-membership data rows by raw column name. For this MIME type "data1" holds the
	 * group row id and "lookup" the contact's lookup key. Group.id gets the group row id and
	 * Group.name gets the lookup key, which is how the matching in getContactsFromLocal reads
	 * them.
	 */
	public static List<Group> getGroupIdList(Context context) {
		List<Group> list = new ArrayList<Group>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { "data1", "lookup" }, ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/group_membership'", null,
					null);
			while (dataCursor.moveToNext()) {
				Group gp = new Group();
				String groupId = dataCursor.getString(dataCursor.getColumnIndex("data1"));
				String groupKey = dataCursor.getString(dataCursor.getColumnIndex("lookup"));
				gp.setId(groupId);
				gp.setName(groupKey);
				list.add(gp);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * For photo rows, "data15" is the photo blob column. obj[0] holds the lookup key and obj[1]
	 * the bytes, which may be null.
	 */
	private static List<Object[]> getContactPhotoList(Context context) {
		List<Object[]> list = new ArrayList<Object[]>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { "data15", "lookup" }, ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/photo'", null,
					null);
			while (dataCursor.moveToNext()) {
				Object[] obj = new Object[2];
				obj[0] = dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
				obj[1] = dataCursor.getBlob(dataCursor.getColumnIndex("data15"));
				list.add(obj);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * Each array has 10 slots: [0] lookup key, [1] family, [2] given, [3] prefix, [4] middle, [5]
	 * suffix, then [6] to [8] the phonetic family, given and middle names, and [9] the
	 * nickname-row value. Both cursors stay open for the whole loop and are closed together in
	 * finally.
	 */
	private static List<String[]> getContactNameList(Context context) {
		List<String[]> list = new ArrayList<String[]>();
		Cursor dataCursor = null;
		Cursor dataNickCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME, StructuredName.PREFIX, StructuredName.MIDDLE_NAME,
					StructuredName.SUFFIX, StructuredName.PHONETIC_FAMILY_NAME, StructuredName.PHONETIC_GIVEN_NAME, StructuredName.PHONETIC_MIDDLE_NAME, StructuredName.LOOKUP_KEY }, ContactsContract.Data.MIMETYPE
					+ "='vnd.android.cursor.item/name'", null, null);
			dataNickCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { StructuredName.DISPLAY_NAME, StructuredName.LOOKUP_KEY }, ContactsContract.Data.MIMETYPE
					+ "='vnd.android.cursor.item/nickname'", null, null);
			while (dataCursor.moveToNext()) {
				String[] strArray = new String[10];
				strArray[0] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.LOOKUP_KEY));
				strArray[1] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.FAMILY_NAME));
				strArray[2] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.GIVEN_NAME));
				strArray[3] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.PREFIX));
				strArray[4] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.MIDDLE_NAME));
				strArray[5] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.SUFFIX));
				strArray[6] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.PHONETIC_FAMILY_NAME));
				strArray[7] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.PHONETIC_GIVEN_NAME));
				strArray[8] = dataCursor.getString(dataCursor.getColumnIndex(StructuredName.PHONETIC_MIDDLE_NAME));
				// 每个联系人都从头查找昵称
				dataNickCursor.moveToPosition(-1);
				// The first nickname row with the same lookup key fills slot 9. With no such row,
				// slot 9 stays null and no "nick_name" is written.
				while (dataNickCursor.moveToNext()) {
					String lookUp = dataNickCursor.getString(dataNickCursor.getColumnIndex(StructuredName.LOOKUP_KEY));
					if (lookUp.equals(strArray[0])) {
						strArray[9] = dataNickCursor.getString(dataNickCursor.getColumnIndex(StructuredName.DISPLAY_NAME));
						break;
					}
				}
				list.add(strArray);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
			if (dataNickCursor != null) {
				dataNickCursor.close();
			}
		}
		return list;
	}

	/**
	 * Makes one PhoneNumber per email row: the address, its label and the lookup key in type. Type
	 * 0 uses the row's own LABEL, the four listed types map onto CONTACT_EMAIL_TYPES, and other
	 * types leave the label unset.
	 */
	private static List<PhoneNumber> getContactEmailList(Context context) {
		List<PhoneNumber> list = new ArrayList<PhoneNumber>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Email.DATA1, Email.TYPE, Email.LABEL, Email.LOOKUP_KEY }, ContactsContract.Data.MIMETYPE
					+ "='vnd.android.cursor.item/email_v2'", null, null);
			while (dataCursor.moveToNext()) {
				PhoneNumber pn = new PhoneNumber();
				String lookKey = dataCursor.getString(dataCursor.getColumnIndex(Email.LOOKUP_KEY));
				String address = dataCursor.getString(dataCursor.getColumnIndex(Email.DATA1));
				int type = dataCursor.getInt(dataCursor.getColumnIndex(Email.TYPE));
				switch (type) {
					case 0:
						String label = dataCursor.getString(dataCursor.getColumnIndex(Email.LABEL));
						if (!TextUtils.isEmpty(label)) {
							pn.setNumberText(label);
						}
						break;
					case Email.TYPE_HOME:
						pn.setNumberText(Constant.CONTACT_EMAIL_TYPES[0]);
						break;
					case Email.TYPE_WORK:
						pn.setNumberText(Constant.CONTACT_EMAIL_TYPES[1]);
						break;
					case Email.TYPE_OTHER:
						pn.setNumberText(Constant.CONTACT_EMAIL_TYPES[3]);
						break;
					case Email.TYPE_MOBILE:
						pn.setNumberText(Constant.CONTACT_EMAIL_TYPES[2]);
						break;
				}
				pn.setPhoneNumber(address);
				pn.setType(lookKey);
				list.add(pn);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * Each array holds [0] lookup key, [1] company, [2] department and [3] title, in the slot
	 * order that getContactsFromLocal reads.
	 */
	private static List<String[]> getContactOrganizationList(Context context) {
		List<String[]> list = new ArrayList<String[]>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Organization.COMPANY, Organization.DEPARTMENT, Organization.TITLE, Organization.LOOKUP_KEY },
					ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/organization'", null, null);
			while (dataCursor.moveToNext()) {
				String[] strArray = new String[4];
				strArray[0] = dataCursor.getString(dataCursor.getColumnIndex(Organization.LOOKUP_KEY));
				strArray[1] = dataCursor.getString(dataCursor.getColumnIndex(Organization.COMPANY));
				strArray[2] = dataCursor.getString(dataCursor.getColumnIndex(Organization.DEPARTMENT));
				strArray[3] = dataCursor.getString(dataCursor.getColumnIndex(Organization.TITLE));
				list.add(strArray);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * Makes one PhoneNumber per website row. The default branch maps every unlisted type onto
	 * index 3, so every website gets a label.
	 */
	private static List<PhoneNumber> getContactWebsiteList(Context context) {
		List<PhoneNumber> list = new ArrayList<PhoneNumber>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Website.URL, Website.TYPE, Website.LOOKUP_KEY }, ContactsContract.Data.MIMETYPE
					+ "='vnd.android.cursor.item/website'", null, null);
			while (dataCursor.moveToNext()) {
				PhoneNumber pn = new PhoneNumber();
				String lookKey = dataCursor.getString(dataCursor.getColumnIndex(Website.LOOKUP_KEY));
				String address = dataCursor.getString(dataCursor.getColumnIndex(Website.URL));
				int type = dataCursor.getInt(dataCursor.getColumnIndex(Website.TYPE));
				switch (type) {
					case Website.TYPE_HOME:
						pn.setNumberText(Constant.CONTACT_WEBSITE_TYPES[0]);
						break;
					case Website.TYPE_HOMEPAGE:
						pn.setNumberText(Constant.CONTACT_WEBSITE_TYPES[2]);
						break;
					case Website.TYPE_WORK:
						pn.setNumberText(Constant.CONTACT_WEBSITE_TYPES[1]);
						break;
					case Website.TYPE_OTHER:
						pn.setNumberText(Constant.CONTACT_WEBSITE_TYPES[3]);
						break;
					default:
						pn.setNumberText(Constant.CONTACT_WEBSITE_TYPES[3]);
						break;
				}
				pn.setPhoneNumber(address);
				pn.setType(lookKey);
				list.add(pn);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * The START_DATE text is kept unchanged in phoneNumber. Type 0 takes the row's own LABEL, and
	 * unlisted types leave the label unset.
	 */
	private static List<PhoneNumber> getContactDateList(Context context) {
		List<PhoneNumber> list = new ArrayList<PhoneNumber>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Event.START_DATE, Event.TYPE, Event.LABEL, Event.LOOKUP_KEY },
					ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/contact_event'", null, null);
			while (dataCursor.moveToNext()) {
				PhoneNumber pn = new PhoneNumber();
				String lookKey = dataCursor.getString(dataCursor.getColumnIndex(Event.LOOKUP_KEY));
				String date = dataCursor.getString(dataCursor.getColumnIndex(Event.START_DATE));
				int type = dataCursor.getInt(dataCursor.getColumnIndex(Event.TYPE));
				switch (type) {
					case 0:
						String label = dataCursor.getString(dataCursor.getColumnIndex(Event.LABEL));
						if (!TextUtils.isEmpty(label)) {
							pn.setNumberText(label);
						}
						break;
					case Event.TYPE_ANNIVERSARY:
						pn.setNumberText(Constant.CONTACT_DATE_TYPES[0]);
						break;
					case Event.TYPE_BIRTHDAY:
						pn.setNumberText(Constant.CONTACT_DATE_TYPES[1]);
						break;
					case Event.TYPE_OTHER:
						pn.setNumberText(Constant.CONTACT_DATE_TYPES[2]);
						break;
				}
				pn.setPhoneNumber(date);
				pn.setType(lookKey);
				list.add(pn);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * Each array holds [0] lookup key and [1] the note text.
	 */
	private static List<String[]> getContactNoteList(Context context) {
		List<String[]> list = new ArrayList<String[]>();
		Cursor dataCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI, new String[] { Note.NOTE, Note.LOOKUP_KEY }, ContactsContract.Data.MIMETYPE + "='vnd.android.cursor.item/note'", null,
					null);
			while (dataCursor.moveToNext()) {
				String[] note = new String[2];
				note[0] = dataCursor.getString(dataCursor.getColumnIndex(Note.LOOKUP_KEY));
				note[1] = dataCursor.getString(dataCursor.getColumnIndex(Note.NOTE));
				list.add(note);
			}
		} catch (Exception e) {
		} finally {
			if (dataCursor != null) {
				dataCursor.close();
			}
		}
		return list;
	}

	/**
	 * 获取系统本地通讯录的所有联系人Cursor
	 * 
	 * @param context
	 * @return
	 */
	public static Cursor getAllContactsCursor(Context context) {
		// The caller owns the returned cursor and must close it. It is sorted by display name, and
		// it is null when the query throws or the provider returns none.
		Cursor contactCursor = null;
		try {
			ContentResolver resolver = context.getContentResolver();
			contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER,
					ContactsContract.Contacts.LOOKUP_KEY }, null, null, ContactsContract.Contacts.DISPLAY_NAME + " asc");
		} catch (Exception e) {
		}
		return contactCursor;
	}

	/**
	 * 获取lookup key不在指定范围内的联系人数量
	 * 
	 * @param context
	 * @param lookupKeys
	 *            拼接进 not in (...) 条件的lookup key列表
	 * @return
	 */
	public static int getContactNumNotInGroup(Context context, String lookupKeys) {
		// lookupKeys is placed into the selection as given, so it must already be a quoted,
		// comma-separated list such as 'k1','k2'. Null or empty lookupKeys means no selection,
		// which counts every contact. A failed query counts 0.
		String select = null;
		Cursor contactCursor = null;
		if (!TextUtils.isEmpty(lookupKeys)) {
			select = ContactsContract.Contacts.LOOKUP_KEY + " not in (" + lookupKeys + ")";
		}
		try {
			ContentResolver resolver = context.getContentResolver();
			contactCursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[] { ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER,
					ContactsContract.Contacts.LOOKUP_KEY }, select, null, null);
		} catch (Exception e) {
		}
		int count = contactCursor != null ? contactCursor.getCount() : 0;
		if (contactCursor != null) {
			contactCursor.close();
		}
		return count;
	}

	/**
	 * 本地电话号集合转换为string
	 * 
	 * @param phoneNumberList
	 * @return
	 */
	public static String getLocalPhoneNumbers(ArrayList<PhoneNumber> phoneNumberList) {
		// Writes each entry as a one-key object {label: number}, for example [{"L":"123"}].
		// Entries with an empty number are dropped, and two entries with the same label stay
		// separate objects.
		JSONArray JsonArray = new JSONArray();
		for (PhoneNumber phoneNumber : phoneNumberList) {
			if (!StringUtil.isStringEmpty(phoneNumber.getPhoneNumber())) {
				try {
					JSONObject jsonObj = new JSONObject();
					jsonObj.put(phoneNumber.getNumberText(), phoneNumber.getPhoneNumber());
					JsonArray.put(jsonObj);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return JsonArray.toString();
	}

	/**
	 * 本地string转换为电话号集合
	 * 
	 * @param jsonResult
	 * @return
	 */
	public static ArrayList<PhoneNumber> getLocalPhoneNumbers(String jsonResult) {
		// Reads only the first key of each object as the label and its value as the number.
		// Objects with no keys are skipped. A parse error returns the entries read so far, and
		// null or empty input gives an empty list.
		ArrayList<PhoneNumber> list = new ArrayList<PhoneNumber>();
		if (!StringUtil.isStringEmpty(jsonResult)) {
			try {
				JSONArray jsonArray = new JSONArray(jsonResult);
				for (int i = 0; i < jsonArray.length(); i++) {
					PhoneNumber phoneNumber = new PhoneNumber();
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					Iterator<String> keyIter = jsonObj.keys();
					if (keyIter.hasNext()) {
						String key = keyIter.next();
						phoneNumber.setNumberText(key);
						phoneNumber.setPhoneNumber(jsonObj.getString(key));
						list.add(phoneNumber);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}

	/**
	 * 删除本地通讯录的联系人及分组
	 * 
	 * @param context
	 * @return
	 */
	public static boolean deleteLocalContacts(Context context) {
		// Deletes every raw contact and every group in one batch, since neither delete has a
		// selection. Returns true only when applyBatch returns without throwing.
		boolean isSuccess = false;
		try {

			ContentResolver cr = context.getContentResolver();
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			ContentProviderOperation op1 = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).build();
			operations.add(op1);

			ContentProviderOperation op2 = ContentProviderOperation.newDelete(Groups.CONTENT_URI).build();
			operations.add(op2);

			cr.applyBatch(ContactsContract.AUTHORITY, operations);
			isSuccess = true;
		} catch (Exception e) {
		}
		return isSuccess;
	}

	/**
	 * 增加联系人到本地
	 * 
	 * @param context
	 * @param list
	 * @param isCreateGroup
	 * @return
	 */
	public static boolean addContactsToLocal(Context context, List<String> list, boolean isCreateGroup) {
		// Each string becomes a raw contact with its data rows, and each group_title name becomes
		// a group when isCreateGroup is set. Returns false if parsing or any batch throws. Batches
		// already applied by then stay applied.
		boolean isSuccess = false;
		try {
			ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
			// groupJson maps each group title to its new row id for the whole call, so each title
			// is created once even when many entries name it.
			JSONObject groupJson = new JSONObject();
			Uri CONTENT_URI = ContactsContract.Data.CONTENT_URI;
			int listTotalSize = list.size();
			for (int i = 0; i < listTotalSize; i++) {
				String member = list.get(i);
				JSONObject jsonObj = new JSONObject(member);
				// previousResult is the index the raw-contact insert takes in the current batch.
				// Every data insert for this entry back-references that index to get the new
				// RAW_CONTACT_ID. Batches are flushed only between entries, so the index stays
				// valid.
				int previousResult = operations.size();
				// 如果只包含分组属性，则不新增联系人
				if (jsonObj.length() > 1 || (jsonObj.length() == 1 && !jsonObj.has("group_title"))) {
					ContentProviderOperation op;
					// With aggregation disabled, the provider keeps the new raw contact separate
					// from existing ones. Yield points let the provider split the long batch into
					// smaller transactions.
					op = ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).withValue(ContactsContract.RawContacts.AGGREGATION_MODE, ContactsContract.RawContacts.AGGREGATION_MODE_DISABLED).withYieldAllowed(true).withValue(RawContacts.ACCOUNT_NAME, null).build();
					operations.add(op);

					// 获取照片信息
					if (jsonObj.has("photo")) {
						String photo = jsonObj.getString("photo");
						if (!TextUtils.isEmpty(photo)) {
							// The photo is the Base64 text produced by getContactsFromLocal,
							// decoded back into the bytes stored in Photo.PHOTO.
							byte[] bt = Base64.decode(photo, Base64.DEFAULT);
							if (bt != null) {
								op = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(StructuredName.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE).withValue(Photo.PHOTO, bt).build();
								operations.add(op);
							}
						}
					}
					// 获取名称信息
					ContentProviderOperation.Builder opBuilder = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(StructuredName.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
					// The name row is inserted even when none of the name keys is present.
					if (jsonObj.has("name")) {
						opBuilder = opBuilder.withValue(StructuredName.DISPLAY_NAME, jsonObj.getString("name"));
					}
					if (jsonObj.has("family_name")) {
						opBuilder = opBuilder.withValue(StructuredName.FAMILY_NAME, jsonObj.getString("family_name"));
					}
					if (jsonObj.has("given_name")) {
						opBuilder = opBuilder.withValue(StructuredName.GIVEN_NAME, jsonObj.getString("given_name"));
					}
					if (jsonObj.has("name_prefix")) {
						opBuilder = opBuilder.withValue(StructuredName.PREFIX, jsonObj.getString("name_prefix"));
					}
					if (jsonObj.has("middle_name")) {
						opBuilder = opBuilder.withValue(StructuredName.MIDDLE_NAME, jsonObj.getString("middle_name"));
					}
					if (jsonObj.has("suffix_name")) {
						opBuilder = opBuilder.withValue(StructuredName.SUFFIX, jsonObj.getString("suffix_name"));
					}
					if (jsonObj.has("phonetic_family_name")) {
						opBuilder = opBuilder.withValue(StructuredName.PHONETIC_FAMILY_NAME, jsonObj.getString("phonetic_family_name"));
					}
					if (jsonObj.has("phonetic_given_name")) {
						opBuilder = opBuilder.withValue(StructuredName.PHONETIC_GIVEN_NAME, jsonObj.getString("phonetic_given_name"));
					}
					if (jsonObj.has("phonetic_middle_name")) {
						opBuilder = opBuilder.withValue(StructuredName.PHONETIC_MIDDLE_NAME, jsonObj.getString("phonetic_middle_name"));
					}
					op = opBuilder.build();
					operations.add(op);

					// 获取昵称信息
					if (jsonObj.has("nick_name")) {
						op = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Nickname.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Nickname.CONTENT_ITEM_TYPE).withValue(Nickname.NAME, jsonObj.getString("nick_name")).build();
						operations.add(op);
					}

					// 添加电话信息
					if (jsonObj.has("tels")) {
						ArrayList<PhoneNumber> listPhone = TelePhoneUtil.getLocalPhoneNumbers(jsonObj.getString("tels"));
						for (PhoneNumber pn : listPhone) {
							String numberText = pn.getNumberText();
							// Labels map back to platform types, with index 2 and index 8 both
							// giving TYPE_OTHER. Any other label keeps type 0 and is stored as the
							// custom LABEL, so a custom label read by getContactPhoneList is
							// restored as it was.
							int phoneType = 0;
							if (numberText.equals(Constant.CONTACT_PHONE_TYPES[0])) {
								phoneType = Phone.TYPE_HOME;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[1])) {
								phoneType = Phone.TYPE_WORK;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[2])) {
								phoneType = Phone.TYPE_OTHER;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[3])) {
								phoneType = Phone.TYPE_MOBILE;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[4])) {
								phoneType = Phone.TYPE_MAIN;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[5])) {
								phoneType = Phone.TYPE_FAX_HOME;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[6])) {
								phoneType = Phone.TYPE_FAX_WORK;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[7])) {
								phoneType = Phone.TYPE_PAGER;
							} else if (numberText.equals(Constant.CONTACT_PHONE_TYPES[8])) {
								phoneType = Phone.TYPE_OTHER;
							}
							opBuilder = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Phone.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.TYPE, phoneType).withValue(Phone.NUMBER, pn.getPhoneNumber());
							if (phoneType == 0) {
								opBuilder = opBuilder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, pn.getNumberText());
							}
							op = opBuilder.build();
							operations.add(op);
						}
					}

					// 添加邮箱信息
					if (jsonObj.has("emails")) {
						ArrayList<PhoneNumber> listEmail = TelePhoneUtil.getLocalPhoneNumbers(jsonObj.getString("emails"));
						for (PhoneNumber pn : listEmail) {
							String numberText = pn.getNumberText();
							// Email labels map back the same way, and an unmatched label stays
							// type 0 with its text as LABEL.
							int emailType = 0;
							if (numberText.equals(Constant.CONTACT_EMAIL_TYPES[0])) {
								emailType = Email.TYPE_HOME;
							} else if (numberText.equals(Constant.CONTACT_EMAIL_TYPES[1])) {
								emailType = Email.TYPE_WORK;
							} else if (numberText.equals(Constant.CONTACT_EMAIL_TYPES[2])) {
								emailType = Email.TYPE_MOBILE;
							} else if (numberText.equals(Constant.CONTACT_EMAIL_TYPES[3])) {
								emailType = Email.TYPE_OTHER;
							}
							opBuilder = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Event.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE).withValue(Email.TYPE, emailType).withValue(Email.DATA, pn.getPhoneNumber());
							if (emailType == 0) {
								opBuilder = opBuilder.withValue(ContactsContract.CommonDataKinds.Email.LABEL, pn.getNumberText());
							}
							op = opBuilder.build();
							operations.add(op);
						}
					}
					// 获取组织信息
					opBuilder = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Organization.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
					// The organization row is inserted even when none of company, department or
					// job is present.
					if (jsonObj.has("company")) {
						opBuilder = opBuilder.withValue(Organization.COMPANY, jsonObj.getString("company"));
					}
					if (jsonObj.has("department")) {
						opBuilder = opBuilder.withValue(Organization.DEPARTMENT, jsonObj.getString("department"));
					}
					if (jsonObj.has("job")) {
						opBuilder = opBuilder.withValue(Organization.TITLE, jsonObj.getString("job"));
					}
					op = opBuilder.build();
					operations.add(op);

					// 获取网址信息
					if (jsonObj.has("urls")) {
						ArrayList<PhoneNumber> listWeb = TelePhoneUtil.getLocalPhoneNumbers(jsonObj.getString("urls"));
						for (PhoneNumber pn : listWeb) {
							String numberText = pn.getNumberText();
							// A label matching none of the four website labels keeps the initial
							// value 7.
							int webType = 7;
							if (numberText.equals(Constant.CONTACT_WEBSITE_TYPES[0])) {
								webType = Website.TYPE_HOME;
							} else if (numberText.equals(Constant.CONTACT_WEBSITE_TYPES[1])) {
								webType = Website.TYPE_WORK;
							} else if (numberText.equals(Constant.CONTACT_WEBSITE_TYPES[2])) {
								webType = Website.TYPE_HOMEPAGE;
							} else if (numberText.equals(Constant.CONTACT_WEBSITE_TYPES[3])) {
								webType = Website.TYPE_OTHER;
							}
							op = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Website.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Website.CONTENT_ITEM_TYPE).withValue(Website.TYPE, webType).withValue(Website.URL, pn.getPhoneNumber()).build();
							operations.add(op);
						}
					}

					// 获取日期信息
					ArrayList<PhoneNumber> dateList = new ArrayList<PhoneNumber>();
					// The birthday is given label index 1, so it maps back to TYPE_BIRTHDAY
					// alongside any entries from "dates".
					if (jsonObj.has("birthday")) {
						PhoneNumber pn = new PhoneNumber();
						pn.setNumberText(Constant.CONTACT_DATE_TYPES[1]);
						pn.setPhoneNumber(jsonObj.getString("birthday"));
						dateList.add(pn);
					}
					if (jsonObj.has("dates")) {
						ArrayList<PhoneNumber> pnList = TelePhoneUtil.getLocalPhoneNumbers(jsonObj.getString("dates"));
						dateList.addAll(pnList);
					}
					if (dateList.size() > 0) {
						for (PhoneNumber pn : dateList) {
							String numberText = pn.getNumberText();
							int dateType = 0;
							if (numberText.equals(Constant.CONTACT_DATE_TYPES[0])) {
								dateType = Event.TYPE_ANNIVERSARY;
							} else if (numberText.equals(Constant.CONTACT_DATE_TYPES[1])) {
								dateType = Event.TYPE_BIRTHDAY;
							} else if (numberText.equals(Constant.CONTACT_DATE_TYPES[2])) {
								dateType = Event.TYPE_OTHER;
							}
							opBuilder = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Event.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE).withValue(Event.TYPE, dateType).withValue(Event.START_DATE, pn.getPhoneNumber());
							if (dateType == 0) {
								opBuilder = opBuilder.withValue(ContactsContract.CommonDataKinds.Event.LABEL, pn.getNumberText());
							}
							op = opBuilder.build();
							operations.add(op);
						}
					}

					// 获取备注信息
					if (jsonObj.has("note")) {
						op = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, Note.CONTENT_ITEM_TYPE).withValue(Note.NOTE, jsonObj.getString("note")).build();
						operations.add(op);
					}
				}
				if (isCreateGroup) {
					// group_title is read as a JSON array, and entries with empty titles are
					// ignored.
					if (jsonObj.has("group_title") && !TextUtils.isEmpty(jsonObj.getString("group_title"))) {
						JSONArray arrayGroup = jsonObj.getJSONArray("group_title");
						if (arrayGroup != null && arrayGroup.length() > 0) {
							for (int j = 0; j < arrayGroup.length(); j++) {
								String txt = arrayGroup.getString(j);
								if (!TextUtils.isEmpty(txt)) {
									if (!groupJson.has(txt)) {
										ContentProviderOperation op3 = ContentProviderOperation.newInsert(Groups.CONTENT_URI).withYieldAllowed(true).withValue(Groups.TITLE, txt).build();
										ArrayList<ContentProviderOperation> operations2 = new ArrayList<ContentProviderOperation>();
										operations2.add(op3);
										// The group insert is applied at once in its own batch
										// instead of being queued, because its row id must be
										// known before the membership row below can name it. The
										// id is read back by querying the returned URI.
										ContentProviderResult[] result = context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations2);
										String groupId = "";
										if (result != null && result.length > 0) {
											Cursor groupCursor = null;
											try {
												groupCursor = context.getContentResolver().query(result[0].uri, new String[] { ContactsContract.Groups._ID }, null, null, null);
												if (groupCursor.moveToNext()) {
													groupId = groupCursor.getString(groupCursor.getColumnIndex(ContactsContract.Groups._ID));
												}
											} catch (Exception e) {
											} finally {
												if (groupCursor != null) {
													groupCursor.close();
												}
											}
										}
										// When no id can be read, the title is not remembered. The
										// getString in the membership insert then throws, which
										// ends the call with false and leaves the queued
										// operations unapplied.
										if (!TextUtils.isEmpty(groupId)) {
											groupJson.put(txt, groupId);
										}
									}
									// 将联系人和分组相关联
									if (jsonObj.length() > 1 || (jsonObj.length() == 1 && !jsonObj.has("group_title"))) {
										ContentProviderOperation op2 = ContentProviderOperation.newInsert(CONTENT_URI).withValueBackReference(GroupMembership.RAW_CONTACT_ID, previousResult).withYieldAllowed(true).withValue(Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE).withValue(GroupMembership.GROUP_ROW_ID, groupJson.getString(txt)).build();
										operations.add(op2);
									}
								}
							}
						}
					}
				}
				// The batch is flushed when more than 1500 operations are pending after an entry,
				// or at the last entry. With 8 operations per entry, 187 entries leave 1496
				// pending, and the 188th brings 1504, which triggers the flush.
				if (operations.size() > 1500 || i == listTotalSize - 1) {
					context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
					operations.clear();
				}
			}
			isSuccess = true;
		} catch (Exception e) {
		}
		return isSuccess;
	}

	/**
	 * 获取设备唯一码
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceUniqueCode(Context context) {
		// Joins the non-empty identifiers in a fixed order and hashes them with
		// StringUtil.stringToMD5. The fallback below is used only when that hash comes back empty.
		String dongDevice = "";
		String device_id = "";
		String android_id = "";
		String serial = ""; // 序列号
		String result = "";
		try {
			// ANDROID_ID comes from Settings.Secure. A failure leaves it empty, and it is then
			// skipped in the join.
			android_id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
		}

		try {
			// Reading Build.SERIAL is wrapped so that a failure leaves serial empty instead of
			// aborting the method.
			serial = Build.SERIAL;
		} catch (Exception e) {
		}
		result = dongDevice;
		if (!TextUtils.isEmpty(device_id)) {
			result += device_id;
		}
		if (!TextUtils.isEmpty(android_id)) {
			result += android_id;
		}
		if (!TextUtils.isEmpty(serial)) {
			result += serial;
		}

		String str_md5 = StringUtil.stringToMD5(result);
		// The fallback is "dong" followed by twelve digits, each the length of a Build field mod
		// 10. A MODEL of 13 characters contributes the digit 3, so devices whose fields have
		// matching lengths mod 10 get the same code.
		if (TextUtils.isEmpty(str_md5)) {
			try {
				result = "dong" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 + Build.ID.length() % 10
						+ Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10 + Build.USER.length() % 10;
			} catch (Exception e) {
			}
			if (!TextUtils.isEmpty(result) && result.length() > 32) {
				result = result.substring(0, 32);
			}
			str_md5 = result;
		}
		return str_md5;
	}
}
