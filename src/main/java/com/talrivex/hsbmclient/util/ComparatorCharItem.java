/*
 * Orders entities by abbreviation for alphabetic listing. Items whose abbreviation starts with '#'
 * go after the rest, and items with an empty abbreviation go last. Other items compare by first
 * abbreviation, then by the first character of the name, then by the whole abbreviation, all
 * ignoring case.
 */
package com.talrivex.hsbmclient.util;

import android.text.TextUtils;

import com.talrivex.projectlib.entity.BaseEntity;

import java.util.Comparator;

public class ComparatorCharItem implements Comparator<Object> {

	@Override
	/**
	 * 按拼音排序，#放在最后：
	 * 1）首字母不同的，以首字母排序
	 * 2）首字母相同的，以姓排序，姓也相同的，以拼音排序
	 */
	public int compare(Object object1, Object object2) {
		// Stays 0 when either object is not a BaseEntity, because the cast failure is swallowed
		// below, so such pairs compare equal.
		int flag = 0;
		try {
			BaseEntity item1 = (BaseEntity) object1;
			BaseEntity item2 = (BaseEntity) object2;
			// Items with a null or empty abbreviation sort after all others, and two such items
			// compare equal.
			if (item1.getAbbr() != null && !item1.getAbbr().equals("")&&item2.getAbbr() != null && !item2.getAbbr().equals("")) {
				String firstChar1=item1.getAbbr().substring(0, 1);
				String firstChar2=item2.getAbbr().substring(0, 1);
				if (firstChar1.equalsIgnoreCase("#") && !firstChar2.equalsIgnoreCase("#")) {// 将#放在最后面
					flag = 1;
				} else if (!firstChar1.equalsIgnoreCase("#") && firstChar2.equalsIgnoreCase("#")) {
					flag = -1;
				} else if (firstChar1.equalsIgnoreCase("#") && firstChar2.equalsIgnoreCase("#")) {
					flag = 0;
				} else {
					String firstAbbr1=item1.getFirstAbbr();
					String firstAbbr2=item2.getFirstAbbr();
					if (!TextUtils.isEmpty(firstAbbr1) && !TextUtils.isEmpty(firstAbbr2)) {
						// Case is ignored, so "Z" and "z" tie and fall through to the name check.
						flag = firstAbbr1.compareToIgnoreCase(firstAbbr2);
						if(flag==0){//首字母相同
							String name1=item1.getName();
							String name2=item2.getName();
							if(!TextUtils.isEmpty(name1) && !TextUtils.isEmpty(name2)){
								// Only the first character of each name is compared, and a tie
								// goes on to the full abbreviation.
								flag=name1.substring(0, 1).compareToIgnoreCase(name2.substring(0, 1));
								if(flag==0){//姓相同
									flag=item1.getAbbr().compareToIgnoreCase(item2.getAbbr());
								}
							}
						}
					} else {
						// If either first abbreviation is empty, the whole abbreviations are
						// compared and the name tie-breaks are skipped.
						flag = item1.getAbbr().compareToIgnoreCase(item2.getAbbr());
					}
				}
			} else if (!TextUtils.isEmpty(item1.getAbbr()) || !TextUtils.isEmpty(item2.getAbbr())) {
				flag = TextUtils.isEmpty(item1.getAbbr()) ? 1 : -1;
			}
		} catch (Exception e) {
		}
		return flag;
	}
}
