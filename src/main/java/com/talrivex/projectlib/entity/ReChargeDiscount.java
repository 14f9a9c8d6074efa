/*
 * Holds one record of a Bounty amount, an RMBMin and RMBMax pair, a Type code and descriptive
 * text, read from JSON by Gson with JSON keys matching the capitalized field names. objectFromData
 * and arrayFromData parse an object or an array string, and the remaining methods store values
 * without checks, so nothing here keeps RMBMin at or below RMBMax.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReChargeDiscount extends BaseEntity {

    private double Bounty;
    private String Title;
    private String Remark;
    private String AvailableTime;
    private String CreateTime;

    public static ReChargeDiscount objectFromData(String str) {
        return new Gson().fromJson(str, ReChargeDiscount.class);
    }

    public static List<ReChargeDiscount> arrayFromData(String str) {
        // The TypeToken subclass keeps ArrayList<ReChargeDiscount> at runtime so elements are
        // built as this class rather than as maps.
        Type listType = new TypeToken<ArrayList<ReChargeDiscount>>() {
        }.getType();
        return new Gson().fromJson(str, listType);
    }

    private double RMBMin;
    private double RMBMax;
    /**
     * A field named Type sits beside the imported java.lang.reflect.Type. In arrayFromData the
     * name stands where only a type can appear, so it resolves to the import, but where Java could
     * read it either way, the field wins.
     */
    private int Type;

    public double getRMBMin() {
        return RMBMin;
    }

    public void setRMBMin(double RMBMin) {
        this.RMBMin = RMBMin;
    }

    public double getRMBMax() {
        return RMBMax;
    }

    public void setRMBMax(double RMBMax) {
        this.RMBMax = RMBMax;
    }

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public double getBounty() {
        return Bounty;
    }

    public void setBounty(double Bounty) {
        this.Bounty = Bounty;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getAvailableTime() {
        return AvailableTime;
    }

    public void setAvailableTime(String AvailableTime) {
        this.AvailableTime = AvailableTime;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }
}
