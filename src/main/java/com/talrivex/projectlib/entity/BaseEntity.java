package com.talrivex.projectlib.entity;

import java.io.Serializable;

/**
 * Base of the entities. Id and Name are the server's JSON keys, which Gson binds by field name; a
 * numeric Id is read as its text. The other fields are filled on the client for sorting and search.
 */
public class BaseEntity implements Serializable {

    /** Values of filterType: the field in which the last search matched. */
    public static final String FILTER_TYPE_NAME = "name";
    public static final String FILTER_TYPE_ABBR = "abbr";
    public static final String FILTER_TYPE_PINYIN = "pinyin";
    public static final String FILTER_TYPE_ROOM_NUMBER = "room_number";
    public static final String FILTER_TYPE_POSITION = "position";
    public static final String FILTER_TYPE_NAME_GROUP = "name_group";
    public static final String FILTER_TYPE_PHONE = "phone";
    public static final String FILTER_TYPE_TEL = "tel";
    public static final String FILTER_TYPE_SHORT_NUMBER = "short_number";
    public static final String FILTER_TYPE_FAX = "fax";
    public static final String FILTER_TYPE_NOTICE_CONTENT = "notice_content";

    private String Id;
    private String Name;
    private boolean checked;
    /** Full pinyin, e.g. "zhangsan". */
    private String pinyin;
    /** Initials of each character, e.g. "zs". */
    private String abbr;
    /** First letter, e.g. "z". */
    private String firstAbbr;
    /** Lowercase pinyin of each character, e.g. {"zhang", "san"}. */
    private String[] pinyinArray;
    /** [start, end) of the highlighted search match, empty when nothing matched. */
    private int[] lightShowIndex = new int[0];
    private String filterType;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getFirstAbbr() {
        return firstAbbr;
    }

    public void setFirstAbbr(String firstAbbr) {
        this.firstAbbr = firstAbbr;
    }

    public String[] getPinyinArray() {
        return pinyinArray;
    }

    public void setPinyinArray(String[] pinyinArray) {
        this.pinyinArray = pinyinArray;
    }

    public int[] getLightShowIndex() {
        return lightShowIndex;
    }

    public void setLightShowIndex(int[] lightShowIndex) {
        this.lightShowIndex = lightShowIndex;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }
}
