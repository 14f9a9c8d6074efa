/*
 * Holds one goods record read from JSON. Gson fills each private field by reflection and matches
 * each JSON key to the field name exactly, so a key such as "StatusText" or "IsFollow" lands in
 * the field of that name. The getters and setters only read or replace the stored values.
 * objectFromData parses a single JSON object and arrayFromData parses a JSON array of them, each
 * with a fresh Gson and no shared state. Keys missing from the input leave fields at their Java
 * defaults (null, 0, 0.0 or false). Fields that BaseEntity declares, if any, are filled the same
 * way.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Goods extends BaseEntity {

    /**
     * Field names double as JSON keys. Renaming one, even just its capital letter, silently stops
     * that key from being read, and the field stays at its default.
     */
    private String StatusText;
    private int CategoryId;
    private String CategoryTitle;
    private String SpecInfo;
    private String Subtitle;
    private String ImgUrl;
    private String Summary;
    private String Tags;
    private String Slide;
    /**
     * Price is kept as the parsed double, and PriceRange below is a separate string; nothing here
     * derives one from the other.
     */
    private double Price;
    private int UnitId;
    private String UnitText;
    private boolean IsOnlinePay;
    private int Inventory;
    private int VirtualVolume;
    private int Status;
    private boolean IsHot;
    private boolean IsTop;
    private boolean IsShop;
    private int Sort;
    private int TemplateId;
    private String TemplateContent;
    /**
     * MinLimit and MaxLimit are stored independently. Nothing here checks that MinLimit is at most
     * MaxLimit, and both read as 0 when their keys are missing.
     */
    private int MinLimit;
    private int MaxLimit;
    /**
     * CreateTime and PublishTime stay as the raw JSON text; no date parsing happens in this class.
     */
    private String CreateTime;
    /**
     * Held as a string, so a JSON number under this key is kept as its text rather than as a
     * numeric value.
     */
    private String NotAllowedAmount;
    private String Remark;
    private boolean IsQuality;
    private String PriceRange;
    private String PublishTime;
    /**
     * The accessors for IsFollow are named isFollow/setFollow, unlike the isIs... pattern of the
     * other flags. Gson ignores accessors, so the JSON key is still "IsFollow".
     */
    private boolean IsFollow;

    public boolean isFollow() {
        return IsFollow;
    }

    public void setFollow(boolean follow) {
        IsFollow = follow;
    }

    /**
     * A null or empty string gives null. Malformed JSON makes Gson throw JsonSyntaxException
     * rather than return a partial object.
     */
    public static Goods objectFromData(String str) {

        return new Gson().fromJson(str, Goods.class);
    }

    public static List<Goods> arrayFromData(String str) {

        // The empty braces make an anonymous TypeToken subclass, so the element type Goods
        // survives erasure; with a raw ArrayList Gson would build maps instead. For
        // [{"Price":9.5}] the result is a one-element ArrayList whose Price is 9.5 and whose other
        // fields are defaults.
        Type listType = new TypeToken<ArrayList<Goods>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getUnitText() {
        return UnitText;
    }

    public void setUnitText(String UnitText) {
        this.UnitText = UnitText;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String StatusText) {
        this.StatusText = StatusText;
    }

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public void setCategoryTitle(String CategoryTitle) {
        this.CategoryTitle = CategoryTitle;
    }

    public String getSpecInfo() {
        return SpecInfo;
    }

    public void setSpecInfo(String SpecInfo) {
        this.SpecInfo = SpecInfo;
    }

    public String getPriceRange() {
        return PriceRange;
    }

    public void setPriceRange(String PriceRange) {
        this.PriceRange = PriceRange;
    }

    public boolean isIsShop() {
        return IsShop;
    }

    public void setIsShop(boolean IsShop) {
        this.IsShop = IsShop;
    }

    public int getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(int CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getSlide() {
        return Slide;
    }

    public void setSlide(String Slide) {
        this.Slide = Slide;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public int getUnitId() {
        return UnitId;
    }

    public void setUnitId(int UnitId) {
        this.UnitId = UnitId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public boolean isIsHot() {
        return IsHot;
    }

    public void setIsHot(boolean IsHot) {
        this.IsHot = IsHot;
    }

    public boolean isIsTop() {
        return IsTop;
    }

    public void setIsTop(boolean IsTop) {
        this.IsTop = IsTop;
    }

    public int getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(int TemplateId) {
        this.TemplateId = TemplateId;
    }

    public String getTemplateContent() {
        return TemplateContent;
    }

    public void setTemplateContent(String TemplateContent) {
        this.TemplateContent = TemplateContent;
    }

    public int getMinLimit() {
        return MinLimit;
    }

    public void setMinLimit(int MinLimit) {
        this.MinLimit = MinLimit;
    }

    public int getMaxLimit() {
        return MaxLimit;
    }

    public void setMaxLimit(int MaxLimit) {
        this.MaxLimit = MaxLimit;
    }

    public String getNotAllowedAmount() {
        return NotAllowedAmount;
    }

    public void setNotAllowedAmount(String notAllowedAmount) {
        NotAllowedAmount = notAllowedAmount;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public boolean isIsQuality() {
        return IsQuality;
    }

    public void setIsQuality(boolean IsQuality) {
        this.IsQuality = IsQuality;
    }

    public String getPublishTime() {
        return PublishTime;
    }

    public void setPublishTime(String PublishTime) {
        this.PublishTime = PublishTime;
    }

    public boolean isIsOnlinePay() {
        return IsOnlinePay;
    }

    public void setIsOnlinePay(boolean IsOnlinePay) {
        this.IsOnlinePay = IsOnlinePay;
    }

    public int getVirtualVolume() {
        return VirtualVolume;
    }

    public void setVirtualVolume(int VirtualVolume) {
        this.VirtualVolume = VirtualVolume;
    }

    public int getInventory() {
        return Inventory;
    }

    public void setInventory(int Inventory) {
        this.Inventory = Inventory;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getTags() {
        return Tags;
    }

    public void setTags(String tags) {
        Tags = tags;
    }

}
