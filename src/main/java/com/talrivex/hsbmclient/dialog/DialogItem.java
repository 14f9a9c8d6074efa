package com.talrivex.hsbmclient.dialog;

/**
 * 列表对话框的一项：标题、文字颜色和背景颜色（颜色资源id）
 */
public class DialogItem {

    private String title;
    private int foreColorVal;
    private int backColorVal;

    public DialogItem(String title, int foreColorVal, int backColorVal) {
        this.title = title;
        this.foreColorVal = foreColorVal;
        this.backColorVal = backColorVal;
    }

    public String getTitle() {
        return title;
    }

    public int getForeColorVal() {
        return foreColorVal;
    }

    public int getBackColorVal() {
        return backColorVal;
    }
}
