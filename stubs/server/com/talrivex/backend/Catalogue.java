/*
 * Backend replacement (stand-in for the app's server): the catalogue from seed.json (categories,
 * goods, specs, slides, splash ads, home modules, about texts, member level text, service cities,
 * app version), goods appraisals and the members' favourites.
 */
package com.talrivex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.talrivex.backend.ApiServer.flag;
import static com.talrivex.backend.ApiServer.integer;
import static com.talrivex.backend.ApiServer.number;
import static com.talrivex.backend.ApiServer.page;
import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.rows;
import static com.talrivex.backend.ApiServer.text;
import static com.talrivex.backend.ApiServer.visible;

class Catalogue {
    private final ApiServer server;
    private final List<JsonObject> categories;
    private final List<JsonObject> goods;
    private final List<JsonObject> specs;
    final List<JsonObject> appraisals;
    private final List<JsonObject> follows = new ArrayList<>();
    private int nextFollowId = 1;

    Catalogue(ApiServer s) {
        server = s;
        categories = rows(s.seed.getAsJsonArray("categories"));
        goods = rows(s.seed.getAsJsonArray("goods"));
        specs = rows(s.seed.getAsJsonArray("specs"));
        appraisals = rows(s.seed.getAsJsonArray("appraisals"));
        s.on("Slide/GetList", false, c -> page(rows(s.seed.getAsJsonArray("slides")), c.body));
        s.on("AppAd/GetList", false, this::ads);
        s.on("Category/GetList", false, this::categoryList);
        s.on("AppHome/GetModule", false, c -> s.seed.get("home"));
        s.on("AppHome/GetMemberLevelDesc", false, c -> s.seed.get("levelDesc"));
        s.on("Home/GetServiceCity", false, c -> s.seed.get("cities"));
        s.on("Home/AppVersionCheck", false, this::versionCheck);
        s.on("About/GetList", false, this::about);
        s.on("Goods/GetList", false, this::goodsList);
        s.on("Goods/Search", false, this::search);
        s.on("Goods/GetById", false, c -> view(goods(c.queryInt("id")), c.member));
        s.on("GoodsSpec/GetList", false, c -> specs(integer(c.parameter(), "goodsId")));
        s.on("GoodsAppraisal/GetList", false, c -> appraisalList(c, 0));
        s.on("GoodsAppraisal/GetAgainAppraisal", false, c -> appraisalList(c, 1));
        s.on("GoodsAppraisal/GetAppraisalByImg", false, c -> appraisalList(c, 2));
        s.on("GoodsAppraisal/GetMyAppreaise", true, this::myAppraisals);
        s.on("MyFollow/CheckFollow", true, c -> follows(c.memberId(), c.queryInt("goodsId")));
        s.on("MyFollow/Add", true, this::follow);
        s.on("MyFollow/DeleteByGoodsId", true, this::unfollow);
        s.on("MyFollow/GetList", true, this::followList);
    }

    JsonObject goods(int id) {
        for (JsonObject item : goods) {
            if (integer(item, "Id") == id) {
                return item;
            }
        }
        throw refuse("商品不存在");
    }

    List<JsonObject> specs(int goodsId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject spec : specs) {
            if (integer(spec, "GoodsId") == goodsId) {
                list.add(spec);
            }
        }
        return list;
    }

    private JsonObject category(int id) {
        for (JsonObject category : categories) {
            if (integer(category, "Id") == id) {
                return category;
            }
        }
        return new JsonObject();
    }

    /** Goods as the app gets them: with the category title and the member's favourite flag. */
    JsonObject view(JsonObject item, JsonObject member) {
        JsonObject view = visible(item);
        view.addProperty("CategoryTitle", text(category(integer(item, "CategoryId")), "Title"));
        view.addProperty("IsFollow", member != null && follows(integer(member, "Id"), integer(item, "Id")));
        return view;
    }

    /** Served districts are written "province,city,district"; an address holds the three joined. */
    boolean served(String address) {
        for (JsonElement city : server.seed.getAsJsonArray("cities")) {
            if (city.getAsString().replace(",", "").equals(address)) {
                return true;
            }
        }
        return false;
    }

    private Object ads(ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ad : rows(server.seed.getAsJsonArray("ads"))) {
            if (integer(ad, "AppType") == integer(c.parameter(), "AppType")) {
                list.add(ad);
            }
        }
        return page(list, c.body);
    }

    private Object categoryList(ApiServer.Call c) {
        int parent = integer(c.parameter(), "ParentId");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject category : categories) {
            if (integer(category, "ParentId") == parent) {
                items.add(category);
            }
        }
        items.sort((a, b) -> integer(a, "Sort") - integer(b, "Sort"));
        JsonObject all = new JsonObject();
        all.addProperty("Id", parent);
        all.addProperty("Title", "全部");
        all.addProperty("ImgUrl", text(category(parent), "ImgUrl"));
        JsonObject value = new JsonObject();
        value.add("Items", ApiServer.GSON.toJsonTree(page(items, c.body)));
        value.add("All", all);
        return value;
    }

    private Object versionCheck(ApiServer.Call c) {
        JsonObject version = server.seed.getAsJsonObject("version");
        int[] latest = versionParts(text(version, "AndroidVersion"));
        int[] installed = versionParts(c.q("version"));
        for (int i = 0; i < Math.max(latest.length, installed.length); i++) {
            int difference = (i < latest.length ? latest[i] : 0) - (i < installed.length ? installed[i] : 0);
            if (difference != 0) {
                if (difference < 0) {
                    break;
                }
                return version;
            }
        }
        throw refuse("已是最新版本");
    }

    private static int[] versionParts(String version) {
        String[] parts = version.split("\\.");
        int[] numbers = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            String digits = parts[i].replaceAll("\\D", "");
            numbers[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return numbers;
    }

    private Object about(ApiServer.Call c) {
        JsonObject total = new JsonObject();
        total.addProperty("GoodsCount", goods.size());
        total.addProperty("HotGoodsCount", goods.stream().filter(item -> flag(item, "IsHot")).count());
        total.addProperty("ConcernNum", follows.size());
        for (String score : new String[]{"QualityScore", "AttitudeScore", "MatchScore"}) {
            double sum = 0;
            for (JsonObject appraisal : appraisals) {
                sum += number(appraisal, score);
            }
            total.addProperty(score, appraisals.isEmpty() ? 0 : Math.round(sum / appraisals.size() * 10) / 10.0);
        }
        JsonObject value = new JsonObject();
        value.add("Total", total);
        value.add("About", server.seed.get("about"));
        return value;
    }

    private Object goodsList(ApiServer.Call c) {
        int categoryId = integer(c.parameter(), "CategoryId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goods) {
            int itemCategory = integer(item, "CategoryId");
            if (itemCategory == categoryId || integer(category(itemCategory), "ParentId") == categoryId) {
                list.add(view(item, c.member));
            }
        }
        return page(list, c.body);
    }

    private Object search(ApiServer.Call c) {
        String key = text(c.parameter(), "key").trim();
        boolean shop = flag(c.parameter(), "IsShop");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject item : goods) {
            JsonObject view = view(item, c.member);
            String words = text(view, "Name") + text(view, "Subtitle") + text(view, "Summary") + text(view, "Tags") + text(view, "CategoryTitle");
            if (flag(item, "IsShop") == shop && words.contains(key)) {
                list.add(view);
            }
        }
        return page(list, c.body);
    }

    /** type 0 all, 1 those with a follow-up, 2 those with images; newest first, Total = all matches. */
    private Object appraisalList(ApiServer.Call c, int type) {
        int goodsId = integer(c.parameter(), "GoodsId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject appraisal : appraisals) {
            if (integer(appraisal, "GoodsId") == goodsId && flag(appraisal, "IsShow")
                    && (type != 1 || appraisal.has("AgainAppraisal")) && (type != 2 || !text(appraisal, "Img").isEmpty())) {
                list.add(0, appraisalView(appraisal));
            }
        }
        c.total = String.valueOf(list.size());
        return page(list, c.body);
    }

    private Object myAppraisals(ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject appraisal : appraisals) {
            if (integer(appraisal, "UserId") == c.memberId()) {
                list.add(0, appraisalView(appraisal));
            }
        }
        c.total = String.valueOf(list.size());
        return page(list, c.body);
    }

    /** The reviewer's phone is shown masked: 138****0000. */
    static JsonObject appraisalView(JsonObject appraisal) {
        JsonObject view = visible(appraisal);
        String phone = text(appraisal, "Phone");
        view.addProperty("Phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
        return view;
    }

    private boolean follows(int memberId, int goodsId) {
        for (JsonObject follow : follows) {
            if (integer(follow, "UserId") == memberId && integer(follow, "GoodsId") == goodsId) {
                return true;
            }
        }
        return false;
    }

    private Object follow(ApiServer.Call c) {
        JsonObject item = goods(integer(c.body, "GoodsId"));
        if (!follows(c.memberId(), integer(item, "Id"))) {
            JsonObject follow = new JsonObject();
            follow.addProperty("Id", nextFollowId++);
            follow.addProperty("UserId", c.memberId());
            follow.addProperty("GoodsId", integer(item, "Id"));
            follow.addProperty("CreateTime", ApiServer.now());
            follows.add(follow);
        }
        c.message = "收藏成功";
        return null;
    }

    private Object unfollow(ApiServer.Call c) {
        List<String> ids = Arrays.asList(c.q("goodsId").split(","));
        follows.removeIf(follow -> integer(follow, "UserId") == c.memberId() && ids.contains(text(follow, "GoodsId")));
        c.message = "已取消收藏";
        return null;
    }

    private Object followList(ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject follow : follows) {
            if (integer(follow, "UserId") == c.memberId()) {
                JsonObject item = goods(integer(follow, "GoodsId"));
                JsonObject view = visible(follow);
                view.addProperty("GoodsName", text(item, "Name"));
                view.addProperty("ImgUrl", text(item, "ImgUrl"));
                view.addProperty("Price", text(item, "PriceRange"));
                view.addProperty("UnitName", text(item, "UnitText"));
                view.addProperty("IsOnlinePay", flag(item, "IsOnlinePay"));
                list.add(view);
            }
        }
        Collections.reverse(list);
        c.total = String.valueOf(list.size());
        return page(list, c.body);
    }
}
