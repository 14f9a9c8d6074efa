/*
 * Coupon record that Gson maps from JSON keys matching the field names exactly, including case;
 * objectFromData parses a single coupon and arrayFromData a JSON array of them. Amounts, validity
 * times, the goods binding and the per-user claim state userStaute are carried as raw values with
 * no checking or conversion here. Callers interpret the time strings and state codes.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CardCouponInfo extends BaseEntity {

    private int UserId;
    private int CouponId;
    private boolean IsAvailable;
    private String Title;
    /**
     * RMB holds a whole-number amount while MinRMB is a double, so the two differ in precision.
     */
    private int RMB;
    private int Types;
    private double MinRMB;
    private String StartTime;
    private String EndTime;
    /**
     * GoodsId is text here, whereas Comment keeps it as an int.
     */
    private String GoodsId;
    private String GoodsName;
    private String Remark;
    private String Deadline;
    private boolean IsEnabled;
    /**
     * Count and Types arrive as int codes without range checks.
     */
    private int Count;
    private String CreateTime;
    private String ImgUrl;
    private String TypesName;
    /**
     * null : 未领取
     * received 已经领取
     * available  可以领取
     * unavailable 不可领取
     * claimAll  可领取全部没领的
     * overdue 过期
     */
    private String userStaute;//当前用户 优惠券状态: null为可以领取, received为已领取,

    /**
     * Throws JsonSyntaxException on malformed input.
     */
    public static CardCouponInfo objectFromData(String str) {
        return new Gson().fromJson(str, CardCouponInfo.class);
    }

    /**
     * Same TypeToken pattern as BalanceLog: the captured ArrayList type makes Gson build
     * CardCouponInfo elements, and null or empty input yields null.
     */
    public static List<CardCouponInfo> arrayFromData(String str) {

        Type listType = new TypeToken<ArrayList<CardCouponInfo>>() {
        }.getType();

        List<CardCouponInfo> objects = new Gson().fromJson(str, listType);
        return objects;

    }

    /**
     * isEnabled and setEnabled drop the Is prefix but still use the field IsEnabled, which is what
     * Gson fills.
     */
    public boolean isEnabled() {
        return IsEnabled;
    }

    public void setEnabled(boolean enabled) {
        IsEnabled = enabled;
    }

    public String getTypesName() {
        return TypesName;
    }

    public void setTypesName(String TypesName) {
        this.TypesName = TypesName;
    }

    public int getRMB() {
        return RMB;
    }

    public void setRMB(int RMB) {
        this.RMB = RMB;
    }

    public int getTypes() {
        return Types;
    }

    public void setTypes(int Types) {
        this.Types = Types;
    }

    public double getMinRMB() {
        return MinRMB;
    }

    public void setMinRMB(double MinRMB) {
        this.MinRMB = MinRMB;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(String GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getDeadline() {
        return Deadline;
    }

    public void setDeadline(String Deadline) {
        this.Deadline = Deadline;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getCouponId() {
        return CouponId;
    }

    public void setCouponId(int CouponId) {
        this.CouponId = CouponId;
    }

    /**
     * isIsAvailable doubles the prefix because the field itself is called IsAvailable.
     */
    public boolean isIsAvailable() {
        return IsAvailable;
    }

    public void setIsAvailable(boolean IsAvailable) {
        this.IsAvailable = IsAvailable;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getUserStaute() {
        return userStaute;
    }

    public void setUserStaute(String userStaute) {
        this.userStaute = userStaute;
    }
}
