/*
 * Holds one news item parsed from JSON by Gson through the two static factories, matching JSON
 * keys to these field names. The boolean IsClick has two accessor pairs, isClick/setClick and
 * isIsClick/setIsClick, and both pairs read and write the same field. A value set through either
 * setter is therefore seen by both getters.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class News extends BaseEntity {

    private String Title;
    private String ImgUrl;
    private boolean IsClick;
    /**
     * Int action code; ClickActionText is stored separately and nothing here derives it from this
     * value.
     */
    private int ClickAction;
    private String ExtInfo;
    private String ClickActionText;
    private String NewsAuthor;// 作者
    private String Content;// 内容
    private int CommodityId;// 商品ID
    private boolean IsShop;// 是否店铺
    private String TargetURL;// 跳转的地址

    public String getTargetURL() {
        return TargetURL;
    }

    public void setTargetURL(String targetURL) {
        TargetURL = targetURL;
    }

    public String getNewsAuthor() {
        return NewsAuthor;
    }

    public void setNewsAuthor(String newsAuthor) {
        NewsAuthor = newsAuthor;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public int getCommodityId() {
        return CommodityId;
    }

    public void setCommodityId(int commodityId) {
        CommodityId = commodityId;
    }

    /**
     * Reads the same field as isIsClick below.
     */
    public boolean isClick() {
        return IsClick;
    }

    public void setClick(boolean click) {
        IsClick = click;
    }

    /**
     * Each call builds a new Gson; a malformed string makes it throw JsonSyntaxException.
     */
    public static News objectFromData(String str) {

        return new Gson().fromJson(str, News.class);
    }

    public static List<News> arrayFromData(String str) {

        // The TypeToken subclass keeps ArrayList<News> as the target type, so Gson builds News
        // elements.
        Type listType = new TypeToken<ArrayList<News>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getClickActionText() {
        return ClickActionText;
    }

    public void setClickActionText(String ClickActionText) {
        this.ClickActionText = ClickActionText;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public boolean isIsClick() {
        return IsClick;
    }

    public void setIsClick(boolean IsClick) {
        this.IsClick = IsClick;
    }

    public int getClickAction() {
        return ClickAction;
    }

    public void setClickAction(int ClickAction) {
        this.ClickAction = ClickAction;
    }

    public String getExtInfo() {
        return ExtInfo;
    }

    public void setExtInfo(String ExtInfo) {
        this.ExtInfo = ExtInfo;
    }

    /**
     * Reads IsShop, which stays false when the JSON has no IsShop key.
     */
    public boolean isShop() {
        return IsShop;
    }

    public void setShop(boolean shop) {
        IsShop = shop;
    }
}
