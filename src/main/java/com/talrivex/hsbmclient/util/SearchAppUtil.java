/*
 * Matches contacts, groups and news against a typed query and highlights the hit in a TextView. A
 * filter method clears each entity's highlight range and filter type, then tries compareInfo field
 * by field. compareInfo hands one field to an isContain overload, which on a match writes the hit
 * range and field type into the entity. Plain fields match as case-insensitive substrings with
 * character offsets, while the pinyin array matches syllable by syllable with syllable indices.
 * setTextViewLightShow reads the stored range to color that span red, so it depends on filtering
 * having run on the same entity.
 */
package com.talrivex.hsbmclient.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.talrivex.projectlib.entity.BaseEntity;
import com.talrivex.projectlib.entity.Group;
import com.talrivex.projectlib.entity.Item;
import com.talrivex.projectlib.entity.News;
import com.talrivex.projectlib.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索相关的工具类
 *
 */
public class SearchAppUtil {

	/**
	 * 将汉字转化为拼音和首字母两个属性
	 * @return void
	 */
	public static void setToPinyinStr(BaseEntity baseEntity, String strToConvert){
		// formatPinyin returns an array whose element 0 is the syllable array, stored as is;
		// elements 1 and 2 are strings stored as abbr and firstAbbr, with null replaced by an
		// empty string.
		Object[] rets  = HanziToPinyin.getInstance().formatPinyin(strToConvert);
		String[] pyArr = (String[]) rets[0];
		String str = ((String) rets[1]);
		String allPy =((String) rets[2]);
		baseEntity.setPinyinArray(pyArr);

		if(str == null) str = "";
		baseEntity.setAbbr(str);

		if(allPy == null) allPy = "";
		baseEntity.setFirstAbbr(allPy);
	}

	/**
	 * 联系人搜索过滤（筛选出符合条件的Item类型的数据）
	 * @param filterStr 过滤条件
	 * @param allList 退过滤的列表
	 * @return List<Item>
	 */
	public static List<Item> filterContacts(String filterStr, List<Item> allList){
		List<Item> newItemList = new ArrayList<Item>();
		int size = allList.size();
		for (int j = 0; j < size; j++) {
			Item item = allList.get(j);
			// Clearing first keeps a highlight from an earlier query from surviving on items that
			// no longer match; every item is cleared, including those that are dropped.
			item.setLightShowIndex(new int[0]);
			item.setFilterType("");
			// The || chain stops at the first matching field, so field order decides which field
			// the highlight refers to; an item also needs type "0" to be kept, and an empty query
			// keeps nothing because each compareInfo then returns false.
			if((compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_NAME)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_ABBR)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_PINYIN)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_ROOM_NUMBER)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_POSITION)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_NAME_GROUP)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_PHONE)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_TEL)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_SHORT_NUMBER)
					|| compareInfo(item, filterStr, BaseEntity.FILTER_TYPE_FAX))
					&& item.getType().equals("0")){
				newItemList.add(item);
			}
		}
		return newItemList;
	}

	/**
	 * 组搜索过滤（筛选出符合条件的Group类型的数据）
	 * @param filterStr 过滤条件
	 * @param allList 退过滤的列表
	 * @return List<Group>
	 */
	public static List<Group> filterGroups(String filterStr,List<Group> allList){
		List<Group> newGroupList = new ArrayList<Group>();
		int size = allList.size();
		for (int j = 0; j < size; j++) {
			Group group = allList.get(j);
			group.setLightShowIndex(new int[0]);
			group.setFilterType("");
			if(compareInfo(group, filterStr, BaseEntity.FILTER_TYPE_NAME_GROUP)
					|| compareInfo(group, filterStr, BaseEntity.FILTER_TYPE_ABBR)
					|| compareInfo(group, filterStr, BaseEntity.FILTER_TYPE_PINYIN)){
				newGroupList.add(group);
			}
		}
		return newGroupList;
	}

	/**
	 * 资讯搜索过滤（判断是否符合筛选条件）
	 * @param filterStr 过滤条件
	 * @return boolean
	 */
	public static boolean filterNews(String filterStr, News news){
		news.setLightShowIndex(new int[0]);
		news.setFilterType("");
		boolean isFilter = false;
		// Title, abbr, pinyin and content are tried in that order, so the first field that matches
		// owns the highlight.
		isFilter = compareInfo(news, filterStr, BaseEntity.FILTER_TYPE_NAME)
				|| compareInfo(news, filterStr, BaseEntity.FILTER_TYPE_ABBR)
				|| compareInfo(news, filterStr, BaseEntity.FILTER_TYPE_PINYIN)
				|| compareInfo(news, filterStr, BaseEntity.FILTER_TYPE_NOTICE_CONTENT);
		return isFilter;
	}

	/****** start 搜索过滤时，设置item中的值有关判断 ************/
	/**
	 * 某个字段与过滤条件比较是否符合
	 * @param item item
	 * @param filterStr 过滤条件
	 * @param filterType 所属字段
	 * @return boolean 是否符合
	 */
	public static boolean compareInfo(Item item, String filterStr, String filterType) {
		if (item == null) return false;
		if (TextUtils.isEmpty(filterStr)) return false;
		// Each branch tests one field and runs only when filterType equals its constant, so one
		// call checks a single field; here the group-name type reads the item's getGroupName.
		boolean isAchieve = false;
		// 电话，姓名，座机，职务，组名，短号，房间号，传真，简拼，全拼
		if(filterType.equals(BaseEntity.FILTER_TYPE_PHONE)
				&& isContain(item, item.getPhone(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_NAME)
				&& isContain(item, item.getName(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_TEL)
				&& isContain(item, item.getTel(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_POSITION)
				&& isContain(item, item.getPostition(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_NAME_GROUP)
				&& isContain(item, item.getGroupName(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_SHORT_NUMBER)
				&& isContain(item, item.getShortNumber(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_ROOM_NUMBER)
				&& isContain(item, item.getRoomnumber(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_FAX)
				&& isContain(item, item.getFax(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_ABBR)
				&& isContain(item, item.getAbbr(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_PINYIN)
				&& isContain(item, item.getPinyinArray(), filterStr, filterType)){
			isAchieve = true;
		}
		return isAchieve;
	}

	/**
	 * 某个字段与过滤条件比较是否符合(群组)
	 * @param item item
	 * @param filterStr 过滤条件
	 * @param filterType 所属字段
	 * @return boolean 是否符合
	 */
	public static boolean compareInfo(Group item, String filterStr, String filterType) {
		if (item == null) return false;
		if (TextUtils.isEmpty(filterStr)) return false;
		// For a group, the group-name filter type reads the group's own name.
		boolean isAchieve = false;
		// 组名，简拼，全拼
		if(filterType.equals(BaseEntity.FILTER_TYPE_NAME_GROUP)
				&& isContain(item, item.getName(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_ABBR)
				&& isContain(item, item.getAbbr(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_PINYIN)
				&& isContain(item, item.getPinyinArray(), filterStr, filterType)){
			isAchieve = true;
		}
		return isAchieve;
	}

	/**
	 * 判断某个字段与过滤条件比较是否符合(资讯)
	 * @param item item
	 * @param filterStr 过滤条件
	 * @param filterType 所属字段
	 * @return boolean 是否符合
	 */
	public static boolean compareInfo(News item, String filterStr, String filterType) {
		if (item == null) return false;
		if (TextUtils.isEmpty(filterStr)) return false;
		boolean isAchieve = false;
		// For news, the name filter type reads the title.
		if(filterType.equals(BaseEntity.FILTER_TYPE_NAME)
				&& isContain(item, item.getTitle(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_ABBR)
				&& isContain(item, item.getAbbr(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_PINYIN)
				&& isContain(item, item.getPinyinArray(), filterStr, filterType)){
			isAchieve = true;
		}else if(filterType.equals(BaseEntity.FILTER_TYPE_NOTICE_CONTENT)
				&& isContain(item, item.getContent(), filterStr, filterType)){
			isAchieve = true;
		}
		return isAchieve;
	}

	/**
	 * 判断是否字段包含了筛选字符串
	 * @param item 要过滤的item
	 * @param compareStr  被比较字符串
	 * @param filterStr 过滤条件
	 * @param filterType 所属字段
	 * @return boolean 是否有包含
	 */
	public static boolean isContain(BaseEntity item, String compareStr, String filterStr, String filterType) {
		// An empty or null field never matches and leaves the entity's highlight untouched.
		if (TextUtils.isEmpty(compareStr)) return false;
		boolean isContain = false;
		// Both sides are lowercased before indexOf, so case is ignored; e.g. field "Zhang San"
		// with query "San" finds index 6 and stores [6, 9], an end-exclusive character range of
		// the first occurrence.
		compareStr = compareStr.toLowerCase();
		String filterStrNew = filterStr.toLowerCase();
		int index = compareStr.indexOf(filterStrNew);
		if(index >= 0){
			item.setLightShowIndex(new int[]{index, index + filterStrNew.length()});
			item.setFilterType(filterType);
			isContain = true;
		}
		return isContain;
	}

	/**
	 * 判断是否字段包含了筛选字符串(拼音比较情况)
	 * @param item 需过滤的item
	 * @param compareStr
	 * @param filterStr
	 * @param filterType
	 * @return boolean
	 */
	public static boolean isContain(BaseEntity item, String[] compareStr, String filterStr, String filterType) {
		boolean isContain = false;
		if(compareStr == null || compareStr.length <= 0) return false;
		// Only the query is lowercased, so syllables must already be lowercase to match; the query
		// is consumed from the front as whole syllables match, and filterStrNew2 keeps the full
		// query for restarting.
		String filterStrNew = filterStr.toLowerCase();
		String filterStrNew2 = filterStrNew;
		// These hold syllable indices, not character offsets; -1 means no run has started.
		int lightStartIndex = -1;
		int lightEndIndex = -1;
		for (int i = 0; i < compareStr.length; i++) {
			String _pinyin = compareStr[i];
			// A query shorter than the syllable that it starts must end inside this syllable, so
			// the run ends here; e.g. remaining "d" against "de" at index 1 sets the end to 1 and
			// stops.
			if(filterStrNew.length() < _pinyin.length()){ // 要过滤的关键字长度小于拼音长度（刘德华，lde = liu?,de?,hua? ；ld = liu?,de?）
				if(_pinyin.startsWith(filterStrNew)){ // 以关键字开头
					int index = _pinyin.indexOf(filterStrNew);
					if(index >= 0){
						if(lightStartIndex < 0){
							lightStartIndex = i;
							lightEndIndex = i;
						}else{
							lightEndIndex = i;
						}
						break;
					}
				}else{ // 以关键字开头则继续判断，否则往前面找（刘德华，lhd : liu?, de?, ua?）
					// Resetting restores the full query but does not retest the current syllable
					// with it; scanning goes on with the next one.
					if(lightStartIndex >= 0){ // 如果lightStartIndex已经从前面找到的话，而在后面又找不到了，则说明后面都不用找了
						lightStartIndex = -1;
						lightEndIndex = -1;
						filterStrNew = filterStrNew2;
					}
				}
			}else if(filterStrNew.length() == _pinyin.length()){
				// With equal lengths indexOf succeeds only when the strings are equal; e.g. query
				// "de" against [liu, de, hua] fails at liu, matches de at index 1 and stores [1,
				// 2].
				int index = _pinyin.indexOf(filterStrNew);
				if(index >= 0){
					if(lightStartIndex < 0){
						lightStartIndex = i;
						lightEndIndex = i;
						break;
					}else{
						lightEndIndex = i;
						break;
					}
				}else{
					if(lightStartIndex >= 0){ // 如果lightStartIndex已经从前面找到的话，而在后面又找不到了，则说明后面都不用找了
						lightStartIndex = -1;
						lightEndIndex = -1;
						filterStrNew = filterStrNew2;
					}
				}
			}else{ // 要过滤的关键字长度（刘德华，lde),大于当前的拼音字符串的长度（刘，l）
				// A query still longer than the final syllable cannot be finished, so any run
				// found so far is dropped; e.g. "liudeh" against [liu, de] consumes liu, then
				// fails at de.
				if(i == compareStr.length - 1){
					lightStartIndex = -1;
					lightEndIndex = -1;
				}else{
					// The syllable must equal the query's leading characters of the same length;
					// on a hit those are cut off, e.g. "liud" against [liu, de, hua] consumes liu,
					// leaves "d", then ends at de giving [0, 2].
					String filterStrSubstring = filterStrNew.substring(0, _pinyin.length());
					int index = _pinyin.indexOf(filterStrSubstring);
					if(index >= 0){
						if(lightStartIndex < 0){
							lightStartIndex = i;
							lightEndIndex = i;
						}else{
							lightEndIndex = i;
						}
						filterStrNew = filterStrNew.substring(filterStrSubstring.length()); // 去掉已经过滤过的，剩下未过滤的部分
					}else{
						if(lightStartIndex >= 0){ // 如果lightStartIndex已经从前面找到的话，而在后面又找不到了，则说明后面都不用找了
							lightStartIndex = -1;
							lightEndIndex = -1;
							filterStrNew = filterStrNew2;
						}
					}
				}
			}
		}
		if(lightStartIndex >= 0 && lightEndIndex >= 0){
			// The end is made exclusive; these syllable indices line up with text characters only
			// when each syllable stands for one character of the shown text.
			item.setLightShowIndex(new int[]{lightStartIndex, lightEndIndex + 1});
			item.setFilterType(filterType);
			isContain = true;
		}
		return isContain;
	}

	/** End 搜索过滤时，设置item中的值有关判断 ************/

	/** Start TextView展示过滤结果文字高亮时有关判断 ************/
	/**
	 * 展示过滤后的文字时部分文字高亮（如果在lightShowIndex数组不仅为0，表示过滤结果中有过滤的关键字时）
	 * @param memInfo item
	 * @param showValue 需要显示在TextView上的文字
	 * @param textView TextView
	 */
	public static void setTextViewLightShow(BaseEntity memInfo, String showValue, TextView textView) {
		// Offset 0 applies the stored range to showValue as is; with no highlight the plain string
		// is set instead of the builder.
		SpannableStringBuilder builder=new SpannableStringBuilder(showValue);
		if(setTextViewForeColorSpan(memInfo, builder, 0)){
			textView.setText(builder);
		}else{
			textView.setText(showValue);
		}
	}

	/**
	 * 设置textview文字部分高亮
	 * @param memInfo item
	 * @param builder SpannableStringBuilder
	 * @param whichTextView 高亮位置的偏移量
	 * @return boolean 是否高亮过
	 */
	public static boolean setTextViewForeColorSpan(BaseEntity memInfo, SpannableStringBuilder builder, int whichTextView){
		boolean isSetLightShow = false;
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
		// An empty range, as a filter leaves on no match, sets no span; otherwise [start, end) is
		// colored after shifting by whichTextView, and the shifted end must not exceed the text
		// length or setSpan throws.
		if(memInfo.getLightShowIndex().length > 0){
			int start = memInfo.getLightShowIndex()[0];
			int end = memInfo.getLightShowIndex()[1];
			if(start >= 0 && end >= 0){
				builder.setSpan(colorSpan, start + whichTextView, end + whichTextView, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
				isSetLightShow = true;
			}
		}
		return isSetLightShow;
	}

	/** End TextView展示过滤结果文字高亮时有关判断 ************/
}
