/*
 * Holds one record tying a UserId and OrderId to an RMB amount, a payment channel and text fields,
 * read from JSON by Gson with keys matching the capitalized field names. objectFromData parses a
 * single object and arrayFromData a JSON array; the rest are plain accessors that store values
 * unchecked.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RenewalInfo extends BaseEntity {

    private int UserId;
    private int OrderId;
    private String SerialNumber;
    /**
     * A binary double, so a value like 0.1 is stored approximately and exact-cent comparisons need
     * rounding.
     */
    private double RMB;
    private int PayChannelId;
    private String ChannelNumber;
    private String Remark;
    private String CreateTime;

    /**
     * Null input yields null, malformed JSON throws JsonSyntaxException, and unknown keys are
     * ignored.
     */
    public static RenewalInfo objectFromData(String str) {
        return new Gson().fromJson(str, RenewalInfo.class);
    }

    public static List<RenewalInfo> arrayFromData(String str) {
        // The TypeToken subclass keeps ArrayList<RenewalInfo> past erasure so each element is
        // built as RenewalInfo.
        Type listType = new TypeToken<ArrayList<RenewalInfo>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public int getOrderId() {
        return OrderId;
    }

    public void setOrderId(int OrderId) {
        this.OrderId = OrderId;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String SerialNumber) {
        this.SerialNumber = SerialNumber;
    }

    public double getRMB() {
        return RMB;
    }

    public void setRMB(double RMB) {
        this.RMB = RMB;
    }

    public int getPayChannelId() {
        return PayChannelId;
    }

    public void setPayChannelId(int PayChannelId) {
        this.PayChannelId = PayChannelId;
    }

    public String getChannelNumber() {
        return ChannelNumber;
    }

    public void setChannelNumber(String ChannelNumber) {
        this.ChannelNumber = ChannelNumber;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    /**
     * Returned as the raw string from the JSON, never parsed here.
     */
    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
