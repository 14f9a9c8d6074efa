/*
 * Carries one message-box entry parsed from JSON by Gson, with static factories for a single
 * object or a list. Gson matches JSON keys to the field names as written, so the capitalised names
 * here are the keys it reads. Renaming a field changes which key fills it, while the getter and
 * setter names play no part in parsing. Unknown keys are ignored, and absent keys leave a field at
 * its Java default of 0, false or null.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @title: 消息盒子dto
 */

public class MessageBox extends BaseEntity {

    /**
     * Numeric type code; MsgTypeText is a separate field and nothing here derives it from this
     * value.
     */
    private int MsgType;
    private String Title;
    private String Summary;
    private String Content;
    private String CreateTime;
    private String Logo;
    private String MsgTypeText;
    private String IsAllText;
    private String Tokens;
    private String Mobiles;
    private String UserNames;
    private String IosPushResult;
    private String AndroidPushResult;
    private int OrderId;
    private boolean IsNoticeWaiter;
    /**
     * IsAll and IsAllText are filled independently from the JSON; nothing here keeps them
     * consistent.
     */
    private boolean IsAll;
    private boolean IsRead;

    /**
     * Builds a new Gson on every call; a malformed string makes it throw JsonSyntaxException.
     */
    public static MessageBox objectFromData(String str) {

        return new Gson().fromJson(str, MessageBox.class);
    }

    public static List<MessageBox> arrayFromData(String str) {

        // The anonymous TypeToken subclass keeps the element type that erasure would lose, so Gson
        // fills the list with MessageBox objects.
        Type listType = new TypeToken<ArrayList<MessageBox>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public int getMsgType() {
        return MsgType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getMsgTypeText() {
        return MsgTypeText;
    }

    public void setMsgTypeText(String MsgTypeText) {
        this.MsgTypeText = MsgTypeText;
    }

    public String getIsAllText() {
        return IsAllText;
    }

    public void setIsAllText(String IsAllText) {
        this.IsAllText = IsAllText;
    }

    public String getTokens() {
        return Tokens;
    }

    public void setTokens(String Tokens) {
        this.Tokens = Tokens;
    }

    public String getMobiles() {
        return Mobiles;
    }

    public void setMobiles(String Mobiles) {
        this.Mobiles = Mobiles;
    }

    public String getUserNames() {
        return UserNames;
    }

    public void setUserNames(String UserNames) {
        this.UserNames = UserNames;
    }

    public String getIosPushResult() {
        return IosPushResult;
    }

    public void setIosPushResult(String IosPushResult) {
        this.IosPushResult = IosPushResult;
    }

    public String getAndroidPushResult() {
        return AndroidPushResult;
    }

    public void setAndroidPushResult(String AndroidPushResult) {
        this.AndroidPushResult = AndroidPushResult;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    /**
     * Boolean accessors are named after the fields, which doubles the Is prefix; Gson reads fields
     * directly, so these names do not affect parsing.
     */
    public boolean isIsNoticeWaiter() {
        return IsNoticeWaiter;
    }

    public void setIsNoticeWaiter(boolean IsNoticeWaiter) {
        this.IsNoticeWaiter = IsNoticeWaiter;
    }

    public boolean isIsAll() {
        return IsAll;
    }

    public void setIsAll(boolean IsAll) {
        this.IsAll = IsAll;
    }

    public boolean isIsRead() {
        return IsRead;
    }

    public void setIsRead(boolean IsRead) {
        this.IsRead = IsRead;
    }
}
