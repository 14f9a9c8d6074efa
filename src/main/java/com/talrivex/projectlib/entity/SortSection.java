package com.talrivex.projectlib.entity;

import java.util.List;

/**
 * One section of a sorted list: its name (an index letter or "#") and its entries.
 */
public class SortSection<T> {

    private String name;
    private List<T> sectionList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<T> getSectionList() {
        return sectionList;
    }

    public void setSectionList(List<T> sectionList) {
        this.sectionList = sectionList;
    }
}
