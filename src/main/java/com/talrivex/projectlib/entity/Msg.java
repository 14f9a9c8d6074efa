package com.talrivex.projectlib.entity;

/**
 * Result of a Network call, filled from the response envelope: Success, Message, Code, and from
 * Value either a scalar (result) or a parsed object (data). A new Msg means "not successful".
 */
public class Msg {

    private boolean success;
    private String msg;
    private String code;
    private String result;
    private Object data;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
