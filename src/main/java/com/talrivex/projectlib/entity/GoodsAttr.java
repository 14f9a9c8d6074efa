/*
 * Holds one attribute row parsed from JSON, carrying a GoodsId and a SpecId with its own price,
 * unit and remark. Gson maps each JSON key to the field of the same name, and the two static
 * factories parse either one object or an array of them.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GoodsAttr extends BaseEntity {

    private String SpecText;
    private String UnitText;
    /**
     * GoodsId and SpecId are plain ints, so a missing key reads as 0 rather than null, and callers
     * cannot tell an absent id from a literal 0.
     */
    private int GoodsId;
    private int SpecId;
    private double Price;
    private int UnitId;
    private String Remark;

    public static GoodsAttr objectFromData(String str) {

        return new Gson().fromJson(str, GoodsAttr.class);
    }

    public static List<GoodsAttr> arrayFromData(String str) {

        // The empty braces create an anonymous TypeToken subclass so the GoodsAttr element type
        // survives erasure and each element is built as a GoodsAttr.
        Type listType = new TypeToken<ArrayList<GoodsAttr>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public String getSpecText() {
        return SpecText;
    }

    public void setSpecText(String SpecText) {
        this.SpecText = SpecText;
    }

    public String getUnitText() {
        return UnitText;
    }

    public void setUnitText(String UnitText) {
        this.UnitText = UnitText;
    }

    public int getGoodsId() {
        return GoodsId;
    }

    public void setGoodsId(int GoodsId) {
        this.GoodsId = GoodsId;
    }

    public int getSpecId() {
        return SpecId;
    }

    public void setSpecId(int SpecId) {
        this.SpecId = SpecId;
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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
}
