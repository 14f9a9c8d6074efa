/*
 * Balance-change record that Gson fills from JSON by field name, so each private field, spelled
 * exactly as the server key (including CurBlance and Blance), is the mapping; the accessors are
 * only for callers. objectFromData parses one object and arrayFromData a JSON array. Keys absent
 * from the JSON leave Java defaults of 0, false or null.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 余额信息
 */

public class BalanceLog extends BaseEntity{

    /**
     * Renaming any field here silently stops its key from being read.
     */
    private double CurBlance;
    private int UserId;
    private String Title;
    private double RMB;
    private double Blance;
    private String Source;
    private int SourceId;
    private boolean IsOut;
    private String CreateTime;
    private int PayChannelId;
    private String PayChannelText;
    private boolean IsOnline;
    private String SerialNumber;

    /**
     * Gson returns null for null or empty input and throws JsonSyntaxException on malformed JSON.
     */
    public static BalanceLog objectFromData(String str) {
        return new Gson().fromJson(str, BalanceLog.class);
    }

    public static List<BalanceLog> arrayFromData(String str) {
        // The anonymous TypeToken keeps the generic element type, so list items become BalanceLog
        // objects rather than maps.
        Type listType = new TypeToken<ArrayList<BalanceLog>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    public double getCurBlance() {
        return CurBlance;
    }

    public void setCurBlance(double CurBlance) {
        this.CurBlance = CurBlance;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public double getRMB() {
        return RMB;
    }

    public void setRMB(double RMB) {
        this.RMB = RMB;
    }

    public double getBlance() {
        return Blance;
    }

    public void setBlance(double Blance) {
        this.Blance = Blance;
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

    public boolean isIsOut() {
        return IsOut;
    }

    public void setIsOut(boolean IsOut) {
        this.IsOut = IsOut;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    /**
     * The accessor names differ from the field IsOnline; Gson still binds the key IsOnline because
     * it reads fields, not methods.
     */
    public boolean isOnline() {
        return IsOnline;
    }

    public void setOnline(boolean online) {
        IsOnline = online;
    }

    public int getPayChannelId() {
        return PayChannelId;
    }

    public void setPayChannelId(int payChannelId) {
        PayChannelId = payChannelId;
    }

    public String getPayChannelText() {
        return PayChannelText;
    }

    public void setPayChannelText(String payChannelText) {
        PayChannelText = payChannelText;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }
}
