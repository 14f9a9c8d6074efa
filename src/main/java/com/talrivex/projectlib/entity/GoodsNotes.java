/*
 * Holds the purchase notes of a goods item as six plain strings, filled by Gson from keys that
 * match the snake_case field names. getInfo converts one org.json object by printing it back to
 * text for Gson, and getInfoList applies getInfo to each object element of a JSONArray. When this
 * class is nested in GoodsExtend, Gson fills it directly during that parse instead of through
 * these methods.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购买须知
 */

public class GoodsNotes {
    private String  appointment_mod;
    private String  available_scope;
    private String  available_time;
    /**
     * Dates and times are kept as the JSON text; nothing here parses or compares them, and a
     * missing key leaves null.
     */
    private String  expiry_date;
    private String  inavailable_time;
    private String  use_rule;

    public String getAppointment_mod() {
        return appointment_mod;
    }

    public void setAppointment_mod(String appointment_mod) {
        this.appointment_mod = appointment_mod;
    }

    public String getAvailable_scope() {
        return available_scope;
    }

    public void setAvailable_scope(String available_scope) {
        this.available_scope = available_scope;
    }

    public String getAvailable_time() {
        return available_time;
    }

    public void setAvailable_time(String available_time) {
        this.available_time = available_time;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public String getInavailable_time() {
        return inavailable_time;
    }

    public void setInavailable_time(String inavailable_time) {
        this.inavailable_time = inavailable_time;
    }

    public String getUse_rule() {
        return use_rule;
    }

    public void setUse_rule(String use_rule) {
        this.use_rule = use_rule;
    }
    public static GoodsNotes getInfo(JSONObject object) {
        String jsonString = object.toString();
        Gson gson = new Gson();
        GoodsNotes info = gson.fromJson(jsonString, GoodsNotes.class);
        return info;
    }


    /**
     * A JSONException for a non-object element is printed and that element is dropped, so
     * positions in the result may not line up with positions in the input array. An empty array
     * gives an empty list.
     */
    public static ArrayList<GoodsNotes> getInfoList(JSONArray jsonArray) {
        ArrayList<GoodsNotes> infoList = new ArrayList<GoodsNotes>();
        for (int i = 0, count = jsonArray.length(); i < count; i++) {
            GoodsNotes info = new GoodsNotes();
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                info = GoodsNotes.getInfo(jsonObject);
                infoList.add(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return infoList;
    }
}
