/*
 * Product review record that Gson fills from JSON by exact field name: buyer details, three
 * scores, a complaint and merchant reply, visibility, a nested follow-up review and goods details.
 * objectFromData and arrayFromData parse one review or a JSON array of them. When a review is
 * parsed, Gson also builds AgainAppraisalBean from the nested object under the AgainAppraisal key,
 * and the nested class has its own parsers for that JSON alone. Absent keys leave 0, false or
 * null.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Comment extends BaseEntity {

    /**
     * Field names are the JSON keys, capitals included; renaming one stops that key from loading.
     */
    private String Avatar;
    private String Phone;
    /**
     * GoodsId is an int here, while CardCouponInfo keeps it as a String.
     */
    private int GoodsId;
    private int OrderId;
    private String Content;
    /**
     * Kept as a single string; nothing here splits it into several images.
     */
    private String Img;
    /**
     * The scores are doubles, so fractional values such as 4.5 keep their fraction.
     */
    private double QualityScore;
    private double AttitudeScore;

    private double MatchScore;
    /**
     * IsComplaint and ComplaintReason belong together, but nothing here requires a reason when the
     * flag is true.
     */
    private boolean IsComplaint;

    private String ComplaintReason;
    private String Reply;
    private String ReplyTime;

    /**
     * ReplyUser is an int id; Reply and ReplyTime stay null when those keys are absent.
     */
    private int ReplyUser;
    private boolean IsShow;
    private String CreateTime;

    /**
     * Null when the JSON has no AgainAppraisal object.
     */
    private AgainAppraisalBean AgainAppraisal;
    private int UserId;
    private int LevelId;
    private String GoodsSpecTitle;

    private String GoodsName;
    private String GoodsSubtitle;
    private String CategoryTitle;
    private String GoodsImgUrl;
    /**
     * Quantity is an int while GoodsPrice is text, so a price such as "12.50" keeps its formatting
     * as written.
     */
    private int GoodsAmount;

    private String GoodsPrice;

    public String getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        GoodsPrice = goodsPrice;
    }

    public int getGoodsAmount() {
        return GoodsAmount;
    }

    public void setGoodsAmount(int goodsAmount) {
        GoodsAmount = goodsAmount;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getGoodsSubtitle() {
        return GoodsSubtitle;
    }

    public void setGoodsSubtitle(String goodsSubtitle) {
        GoodsSubtitle = goodsSubtitle;
    }

    public String getCategoryTitle() {
        return CategoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        CategoryTitle = categoryTitle;
    }

    public String getGoodsImgUrl() {
        return GoodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        GoodsImgUrl = goodsImgUrl;
    }

    /**
     * Gson returns null for null or empty input; malformed JSON throws JsonSyntaxException.
     */
    public static Comment objectFromData(String str) {
        return new Gson().fromJson(str, Comment.class);
    }

    public static List<Comment> arrayFromData(String str) {

        // The anonymous TypeToken keeps ArrayList<Comment> at runtime, so elements are built as
        // Comment objects rather than maps.
        Type listType = new TypeToken<ArrayList<Comment>>() {
        }.getType();

        List<Comment> objects = new Gson().fromJson(str, listType);
        return objects;

    }


    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getGoodsSpecTitle() {
        return GoodsSpecTitle;
    }

    public void setGoodsSpecTitle(String GoodsSpecTitle) {
        this.GoodsSpecTitle = GoodsSpecTitle;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public double getQualityScore() {
        return QualityScore;
    }

    public void setQualityScore(double QualityScore) {
        this.QualityScore = QualityScore;
    }

    public double getAttitudeScore() {
        return AttitudeScore;
    }

    public void setAttitudeScore(double AttitudeScore) {
        this.AttitudeScore = AttitudeScore;
    }

    public double getMatchScore() {
        return MatchScore;
    }

    public void setMatchScore(double MatchScore) {
        this.MatchScore = MatchScore;
    }

    /**
     * The accessor names follow the capitalised fields, giving isIsComplaint and isIsShow; Gson
     * ignores them and reads the fields directly.
     */
    public boolean isIsComplaint() {
        return IsComplaint;
    }

    public void setIsComplaint(boolean IsComplaint) {
        this.IsComplaint = IsComplaint;
    }

    public String getComplaintReason() {
        return ComplaintReason;
    }

    public void setComplaintReason(String ComplaintReason) {
        this.ComplaintReason = ComplaintReason;
    }

    public String getReply() {
        return Reply;
    }

    public void setReply(String Reply) {
        this.Reply = Reply;
    }

    public String getReplyTime() {
        return ReplyTime;
    }

    public void setReplyTime(String ReplyTime) {
        this.ReplyTime = ReplyTime;
    }

    public int getReplyUser() {
        return ReplyUser;
    }

    public void setReplyUser(int ReplyUser) {
        this.ReplyUser = ReplyUser;
    }

    public boolean isIsShow() {
        return IsShow;
    }

    public void setIsShow(boolean IsShow) {
        this.IsShow = IsShow;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public AgainAppraisalBean getAgainAppraisal() {
        return AgainAppraisal;
    }

    public void setAgainAppraisal(AgainAppraisalBean AgainAppraisal) {
        this.AgainAppraisal = AgainAppraisal;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getLevelId() {
        return LevelId;
    }

    public void setLevelId(int LevelId) {
        this.LevelId = LevelId;
    }


    /**
     * Declared static so Gson can create it without an enclosing Comment instance, and
     * Serializable so Java serialization can write it.
     */
    public static class AgainAppraisalBean implements Serializable {

        private String Content;
        private String Img;
        /**
         * The date is kept as text and not parsed; the field name is the JSON key.
         */
        private String Date;

        public static AgainAppraisalBean objectFromData(String str) {
            return new Gson().fromJson(str, AgainAppraisalBean.class);
        }

        /**
         * Same list parsing as the outer class, for a top-level JSON array of follow-up reviews.
         */
        public static List<AgainAppraisalBean> arrayFromData(String str) {

            Type listType = new TypeToken<ArrayList<AgainAppraisalBean>>() {
            }.getType();

            List<AgainAppraisalBean> objects = new Gson().fromJson(str, listType);
            return objects;

        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getImg() {
            return Img;
        }

        public void setImg(String Img) {
            this.Img = Img;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
