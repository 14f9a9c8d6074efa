/*
 * Holds one followed-goods record that Gson parses from JSON through the two static factories,
 * matching JSON keys to these field names exactly.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyFollowInfo extends BaseEntity {

    private String GoodsName;
    private String ImgUrl;
    private String UnitName;
    /**
     * The price arrives as a string and is stored unparsed, so any arithmetic or formatting has to
     * convert it first.
     */
    private String Price;
    private int UserId;
    private int GoodsId;
    private String CreateTime;
    private boolean IsOnlinePay;

    public boolean isIsOnlinePay() {
        return IsOnlinePay;
    }

    /**
     * The parameter name differs from the field, so no this qualifier is needed; it still writes
     * IsOnlinePay.
     */
    public void setIsOnlinePay(boolean onlinePay) {
        IsOnlinePay = onlinePay;
    }

    /**
     * Each call builds a new Gson; a malformed string makes it throw JsonSyntaxException.
     */
    public static MyFollowInfo objectFromData(String str) {

        return new Gson().fromJson(str, MyFollowInfo.class);
    }

    public static List<MyFollowInfo> arrayFromData(String str) {

        // TypeToken keeps ArrayList<MyFollowInfo> as the target type; without it Gson would not
        // know which element class to build.
        Type listType = new TypeToken<ArrayList<MyFollowInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String UnitName) {
        this.UnitName = UnitName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
