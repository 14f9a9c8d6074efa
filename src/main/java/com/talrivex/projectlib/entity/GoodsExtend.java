/*
 * Holds the extra detail of a goods item and turns org.json objects into instances by printing
 * each JSONObject back to text and handing that to Gson. Nested values are built in the same pass:
 * notes_to_buy becomes a GoodsNotes, and the list fields become lists of Goods, Comment and
 * StoreAlbums. JSON keys must match the snake_case field names exactly.
 */
package com.talrivex.projectlib.entity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsExtend {
    private String notice;
    private String detail_url;
    private String combo;
    private GoodsNotes notes_to_buy;
    private List<Goods> nearby_goods;
    private List<Comment> comments;
    private List<StoreAlbums> albums;

    public List<StoreAlbums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<StoreAlbums> albums) {
        this.albums = albums;
    }

    public GoodsNotes getNotes_to_buy() {
        return notes_to_buy;
    }

    public void setNotes_to_buy(GoodsNotes notes_to_buy) {
        this.notes_to_buy = notes_to_buy;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCombo() {
        return combo;
    }

    public void setCombo(String combo) {
        this.combo = combo;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public List<Goods> getNearby_goods() {
        return nearby_goods;
    }

    public void setNearby_goods(List<Goods> nearby_goods) {
        this.nearby_goods = nearby_goods;
    }

    /**
     * Goes through text because Gson cannot read an org.json JSONObject directly. A null object
     * fails with NullPointerException at toString.
     */
    public static GoodsExtend getInfo(JSONObject object) {
        String jsonString = object.toString();
        Gson gson = new Gson();
        GoodsExtend info = gson.fromJson(jsonString, GoodsExtend.class);
        return info;
    }


    /**
     * An element that is not a JSON object makes getJSONObject throw JSONException, which is
     * printed and skipped. For [object, 5, object] the list holds two entries. An empty array
     * gives an empty list. Gson errors are not caught here and end the whole call.
     */
    public static ArrayList<GoodsExtend> getInfoList(JSONArray jsonArray) {
        ArrayList<GoodsExtend> infoList = new ArrayList<GoodsExtend>();
        for (int i = 0, count = jsonArray.length(); i < count; i++) {
            GoodsExtend info = new GoodsExtend();
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                info = GoodsExtend.getInfo(jsonObject);
                infoList.add(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return infoList;
    }
}
