/*
 * Backend replacement (stand-in for the app's server): coupons on offer (from seed.json), claimed by
 * members and used by orders. A member's coupon is "1" unused, "2" used or "3" expired (userStaute).
 */
package com.talrivex.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talrivex.backend.ApiServer.flag;
import static com.talrivex.backend.ApiServer.integer;
import static com.talrivex.backend.ApiServer.number;
import static com.talrivex.backend.ApiServer.page;
import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.rows;
import static com.talrivex.backend.ApiServer.text;
import static com.talrivex.backend.ApiServer.visible;

class Coupons {
    private static final String[] COPIED = {"Title", "RMB", "MinRMB", "Types", "TypesName", "GoodsId", "GoodsName", "Remark", "StartTime", "EndTime", "ImgUrl"};

    private final List<JsonObject> offers;
    private final List<JsonObject> held = new ArrayList<>();
    private int nextId = 1;

    Coupons(ApiServer s) {
        offers = rows(s.seed.getAsJsonArray("coupons"));
        s.on("Coupon/GetList", false, this::offerList);
        s.on("Coupon/ReceiveCoupon", true, this::receive);
        s.on("Member/GetMyCoupon", true, this::heldList);
    }

    private static boolean current(JsonObject coupon) {
        String now = ApiServer.now();
        return text(coupon, "StartTime").compareTo(now) <= 0 && now.compareTo(text(coupon, "EndTime")) <= 0;
    }

    private Object offerList(ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject offer : offers) {
            if (current(offer) && integer(offer, "Count") > 0) {
                list.add(offer);
            }
        }
        return page(list, c.body);
    }

    /** The offer with this id, or null. */
    private JsonObject offer(String id) {
        JsonObject offer = null;
        for (JsonObject candidate : offers) {
            if (text(candidate, "Id").equals(id)) {
                offer = candidate;
            }
        }
        return offer;
    }

    private Object receive(ApiServer.Call c) {
        JsonObject offer = offer(c.q("couponId"));
        if (offer == null || !current(offer) || integer(offer, "Count") <= 0) {
            throw refuse("优惠券已领完或已过期");
        }
        for (JsonObject coupon : held) {
            if (integer(coupon, "UserId") == c.memberId() && integer(coupon, "CouponId") == integer(offer, "Id")) {
                throw refuse("您已经领取过该优惠券");
            }
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("Id", nextId++);
        coupon.addProperty("CouponId", integer(offer, "Id"));
        coupon.addProperty("UserId", c.memberId());
        for (String key : COPIED) {
            if (offer.has(key)) {
                coupon.add(key, offer.get(key));
            }
        }
        coupon.addProperty("IsAvailable", true);
        coupon.addProperty("CreateTime", ApiServer.now());
        held.add(coupon);
        offer.addProperty("Count", integer(offer, "Count") - 1);
        c.message = "领取成功";
        return null;
    }

    private Object heldList(ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : held) {
            if (integer(coupon, "UserId") == c.memberId()) {
                JsonObject view = visible(coupon);
                boolean enabled = current(coupon);
                view.addProperty("IsEnabled", enabled);
                view.addProperty("userStaute", !flag(coupon, "IsAvailable") ? "2" : enabled ? "1" : "3");
                view.add("Count", offer(text(coupon, "CouponId")).get("Count"));
                list.add(0, view);
            }
        }
        return page(list, c.body);
    }

    /** Uses the member's coupon of this offer for goods costing payable; returns the coupon. */
    JsonObject use(int memberId, int offerId, int goodsId, double payable) {
        for (JsonObject coupon : held) {
            if (integer(coupon, "UserId") == memberId && integer(coupon, "CouponId") == offerId
                    && flag(coupon, "IsAvailable") && current(coupon)) {
                if (integer(coupon, "Types") == 2 && !Arrays.asList(text(coupon, "GoodsId").split(",")).contains(String.valueOf(goodsId))) {
                    throw refuse("该优惠券不适用于此商品");
                }
                if (number(coupon, "MinRMB") > payable) {
                    throw refuse("订单金额未满足优惠券使用条件");
                }
                coupon.addProperty("IsAvailable", false);
                return coupon;
            }
        }
        throw refuse("优惠券不可用");
    }

    void release(int couponId) {
        for (JsonObject coupon : held) {
            if (integer(coupon, "Id") == couponId) {
                coupon.addProperty("IsAvailable", true);
            }
        }
    }
}
