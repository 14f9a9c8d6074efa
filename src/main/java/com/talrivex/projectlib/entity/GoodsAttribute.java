/*
 * Pairs a GoodsAttrType with a GoodsAttr in one holder. Unlike its siblings it has no JSON
 * factory, so here its two fields are set only through the setters.
 */
package com.talrivex.projectlib.entity;

public class GoodsAttribute extends BaseEntity {
    private GoodsAttrType goodsAttrType;
    private GoodsAttr goodsAttr;

    public GoodsAttrType getGoodsAttrType() {
        return goodsAttrType;
    }

    public void setGoodsAttrType(GoodsAttrType goodsAttrType) {
        this.goodsAttrType = goodsAttrType;
    }


    public GoodsAttr getGoodsAttr() {
        return goodsAttr;
    }

    public void setGoodsAttr(GoodsAttr goodsAttr) {
        this.goodsAttr = goodsAttr;
    }
}
