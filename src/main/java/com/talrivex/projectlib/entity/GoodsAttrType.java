/*
 * Holds one specification kind: its id, its name and its list of GoodsAttr choices, with plain
 * accessors.
 */
package com.talrivex.projectlib.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A kind of goods specification with its choices.
 */
public class GoodsAttrType implements Serializable {

    private String AttrTypeID;
    private String AttrTypeName;
    /**
     * Null until setAttrs is called; serializing this object also needs each GoodsAttr to be
     * serializable.
     */
    private List<GoodsAttr> Attrs;

    public void setAttrTypeID(String attrTypeID) {
        AttrTypeID = attrTypeID;
    }

    public String getAttrTypeName() {
        return AttrTypeName;
    }

    public void setAttrTypeName(String attrTypeName) {
        AttrTypeName = attrTypeName;
    }

    public List<GoodsAttr> getAttrs() {
        return Attrs;
    }

    public void setAttrs(List<GoodsAttr> attrs) {
        Attrs = attrs;
    }
}
