/*
 * Holds one point entry parsed from JSON by Gson (UserId, Point, Title, Source, SourceId,
 * SourceTitle), together with order and appraisal details that arrive in the same object. Payable
 * amounts, scores and times are kept as the raw strings from the JSON, while ids and points are
 * int, so a missing id reads as 0 rather than null. The static factories parse either one object
 * or a list, and Gson matches keys to these field names exactly.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyPointInfo extends BaseEntity {

    private String ServiceStartTime;/*服务开始时间*/
    private String SerialNumber;/*编号*/
    private String MemberLevel;/*用户角色*/
    private String TechnicianAppraisal;/*客户对技师评价 */
    /**
     * Kept as text, so any sum or comparison needs parsing first.
     */
    private String Payable;/* 应付款 */

    /**
     * Defaults to false when the JSON omits the key; its accessor is named isIsOut after the
     * field.
     */
    private boolean IsOut;
    private String MemberAppraisalDate;/*客户评价订单时间 */
    /**
     * Stored as a string, so a numeric or text score passes through without conversion.
     */
    private String OrderScore;/*订单评分 */
    private String GoodsName;/*商品名称 */
    private int OrderId;/*订单ID */
    private String CreateTime;/*时间 */
    private String ImgUrl;/*订单图片 */

    private int UserId;
    /**
     * Declared as int, so a fractional JSON value fails to parse instead of being rounded.
     */
    private int Point;
    private String Title;
    private String Source;
    private int SourceId;
    private String SourceTitle;

    /**
     * Each call builds a new Gson; a malformed string makes it throw JsonSyntaxException.
     */
    public static MyPointInfo objectFromData(String str) {

        return new Gson().fromJson(str, MyPointInfo.class);
    }

    public static List<MyPointInfo> arrayFromData(String str) {

        // The TypeToken subclass keeps the element type past erasure, so the list holds
        // MyPointInfo objects.
        Type listType = new TypeToken<ArrayList<MyPointInfo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getPoint() {
        return Point;
    }

    public void setPoint(int Point) {
        this.Point = Point;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public int getSourceId() {
        return SourceId;
    }

    public void setSourceId(int SourceId) {
        this.SourceId = SourceId;
    }

    public String getSourceTitle() {
        return SourceTitle;
    }

    public void setSourceTitle(String SourceTitle) {
        this.SourceTitle = SourceTitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getOrderScore() {
        return OrderScore;
    }

    public void setOrderScore(String OrderScore) {
        this.OrderScore = OrderScore;
    }

    public String getMemberAppraisalDate() {
        return MemberAppraisalDate;
    }

    public void setMemberAppraisalDate(String MemberAppraisalDate) {
        this.MemberAppraisalDate = MemberAppraisalDate;
    }

    public boolean isIsOut() {
        return IsOut;
    }

    public void setIsOut(boolean IsOut) {
        this.IsOut = IsOut;
    }

    public String getServiceStartTime() {
        return ServiceStartTime;
    }

    /**
     * From here down the setter parameters start in lower case, so each field is assigned without
     * a this qualifier.
     */
    public void setServiceStartTime(String serviceStartTime) {
        ServiceStartTime = serviceStartTime;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public String getMemberLevel() {
        return MemberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        MemberLevel = memberLevel;
    }

    public String getTechnicianAppraisal() {
        return TechnicianAppraisal;
    }

    public void setTechnicianAppraisal(String technicianAppraisal) {
        TechnicianAppraisal = technicianAppraisal;
    }

    public String getPayable() {
        return Payable;
    }

    public void setPayable(String payable) {
        Payable = payable;
    }
}
