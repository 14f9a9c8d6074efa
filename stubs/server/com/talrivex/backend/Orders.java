/*
 * Backend replacement (stand-in for the app's server): orders made from goods and spec, their status
 * values as the app's screens read them (100 to pay, 101 cancelled, 102 expired, 200 paid: service to
 * book or shop goods on the way, 201 booked, 202 refund asked, 203 refunded, 300 staff assigned,
 * 301 in service, 400 to appraise, 401 appraised, 402 follow-up given), payment, appointment,
 * receipt, deletion, renewals and appraisals.
 */
package com.talrivex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static com.talrivex.backend.ApiServer.GSON;
import static com.talrivex.backend.ApiServer.flag;
import static com.talrivex.backend.ApiServer.integer;
import static com.talrivex.backend.ApiServer.money;
import static com.talrivex.backend.ApiServer.number;
import static com.talrivex.backend.ApiServer.page;
import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.sameMoney;
import static com.talrivex.backend.ApiServer.text;
import static com.talrivex.backend.ApiServer.visible;

class Orders {
    /** Seconds an order may wait for payment before it expires (status 102). */
    static final int PAY_WINDOW_SECONDS = 30 * 60;
    private static final List<Integer> FINAL = Arrays.asList(101, 102, 203, 402, 500);

    private final ApiServer server;
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> renewals = new ArrayList<>();
    private int nextId = 1;
    /** Appraisals made here are numbered after the seeded ones. */
    private int nextAppraisalId = 1000;

    Orders(ApiServer s) {
        server = s;
        s.on("Orders/Add", true, this::add);
        s.on("Orders/GetById", true, c -> view(own(c, c.queryInt("id"))));
        s.on("Orders/GetList", true, this::list);
        s.on("Orders/CancleOrder", true, this::cancel);
        s.on("Orders/ApplyRefund", true, this::applyRefund);
        s.on("Orders/Appointment", true, this::appoint);
        s.on("Orders/AuditService", true, this::confirm);
        s.on("Orders/Delete", true, this::delete);
        s.on("Orders/getPayInfo", true, this::payInfo);
        s.on("Orders/UpdatePayInfo", true, this::payByBalance);
        s.on("Alipay/Pay", true, c -> payOnline(c, Wallet.ALIPAY));
        s.on("Wx/Pay", true, c -> payOnline(c, Wallet.WECHAT));
        s.on("Orders/UpdatePayInfoByOnlinePay", true, this::paidOnline);
        s.on("Orders/Renewal", true, this::renewByBalance);
        s.on("Alipay/Renewal", true, c -> renewOnline(c, Wallet.ALIPAY));
        s.on("Wx/Renewal", true, c -> renewOnline(c, Wallet.WECHAT));
        s.on("OrdersRenewal/UpdateByOnlinePay", true, this::renewalPaid);
        s.on("OrdersRenewal/GetList", true, this::renewalList);
        s.on("GoodsAppraisal/Add", true, this::appraise);
        s.on("Technician/GetAppraisal", true, c -> Catalogue.appraisalView(appraisalOf(own(c, c.queryInt("orderId")))));
    }

    JsonObject find(int id) {
        for (JsonObject order : orders) {
            if (integer(order, "Id") == id) {
                expire(order);
                return order;
            }
        }
        return null;
    }

    /** The member's order with this id, not deleted; refuses otherwise. */
    private JsonObject own(ApiServer.Call c, int id) {
        JsonObject order = find(id);
        if (order == null || integer(order, "UserId") != c.memberId() || order.has("_deleted")) {
            throw refuse("订单不存在");
        }
        return order;
    }

    private static long secondsLeft(JsonObject order) {
        return Math.max(0, (order.get("_deadline").getAsLong() - System.currentTimeMillis()) / 1000);
    }

    private void expire(JsonObject order) {
        if (integer(order, "Status") == 100 && secondsLeft(order) <= 0) {
            setStatus(order, 102);
            releaseCoupon(order);
        }
    }

    private void releaseCoupon(JsonObject order) {
        if (order.has("_coupon")) {
            server.coupons.release(integer(order, "_coupon"));
        }
    }

    private JsonObject view(JsonObject order) {
        JsonObject view = visible(order);
        view.addProperty("Duration", integer(order, "Status") == 100 ? secondsLeft(order) : 0);
        return view;
    }

    private static void setStatus(JsonObject order, int status) {
        String[] texts = {"100待付款", "101已取消", "102已失效", "201已预约", "202退款中", "203已退款", "300待服务",
                "301服务中", "400待评价", "401已评价", "402已追评", "500已完成"};
        String text = status == 200 ? (flag(order, "IsShop") ? "待收货" : "待预约") : "";
        for (String candidate : texts) {
            if (candidate.startsWith(String.valueOf(status))) {
                text = candidate.substring(3);
            }
        }
        order.addProperty("Status", status);
        order.addProperty("StatusText", text);
    }

    private JsonObject member(JsonObject order) {
        return server.members.byId.get(integer(order, "UserId"));
    }

    private Object add(ApiServer.Call c) {
        JsonObject item = c.body.getAsJsonArray("GoodsInfo").get(0).getAsJsonObject();
        JsonObject goods = server.catalogue.goods(integer(item, "GoodsId"));
        int goodsId = integer(goods, "Id");
        int specId = integer(item, "GoodsSpecId");
        int count = integer(item, "GoodsAmount");
        JsonObject spec = null;
        for (JsonObject candidate : server.catalogue.specs(goodsId)) {
            if (integer(candidate, "Id") == specId) {
                spec = candidate;
            }
        }
        if (spec == null && (specId != 0 || integer(goods, "UnitId") == 0)) {
            throw refuse("请选择商品规格");
        }
        int max = integer(goods, "MaxLimit");
        if (count < Math.max(1, integer(goods, "MinLimit")) || (max > 0 && count > max)
                || Arrays.asList(text(goods, "NotAllowedAmount").split(",")).contains(String.valueOf(count))) {
            throw refuse("购买数量不符合要求");
        }
        JsonObject order = new JsonObject();
        int addressId = integer(c.body, "AddressId");
        if (addressId > 0) {
            order.addProperty("Address", GSON.toJson(server.members.address(c, addressId)));
        } else if (flag(goods, "IsShop")) {
            throw refuse("请选择收货地址");
        }
        double price = spec == null ? number(goods, "Price") : number(spec, "Price");
        double payable = money(price * count);
        double couponMoney = 0;
        if (integer(c.body, "CouponId") > 0) {
            JsonObject coupon = server.coupons.use(c.memberId(), integer(c.body, "CouponId"), goodsId, payable);
            couponMoney = Math.min(payable, number(coupon, "RMB"));
            order.addProperty("CouponId", integer(coupon, "CouponId"));
            order.addProperty("_coupon", integer(coupon, "Id"));
        }
        int id = nextId++;
        order.addProperty("Id", id);
        order.addProperty("SerialNumber", "HS" + System.currentTimeMillis() + id);
        order.addProperty("UserId", c.memberId());
        order.addProperty("CategoryId", integer(goods, "CategoryId"));
        order.addProperty("CategoryTitle", text(server.catalogue.view(goods, null), "CategoryTitle"));
        order.addProperty("GoodsId", goodsId);
        order.addProperty("GoodsName", text(goods, "Name"));
        order.addProperty("GoodsSubtitle", text(goods, "Subtitle"));
        order.addProperty("GoodsSummary", text(goods, "Summary"));
        order.addProperty("GoodsImgUrl", text(goods, "ImgUrl"));
        order.addProperty("GoodsPrice", ApiServer.amount(price));
        order.addProperty("GoodsUnit", spec == null ? text(goods, "UnitText") : text(spec, "UnitText"));
        order.addProperty("GoodsAmount", count);
        order.addProperty("GoodsSpecId", specId);
        order.addProperty("GoodsSpecTitle", spec == null ? "" : text(spec, "SpecText"));
        order.addProperty("Tags", text(goods, "Tags"));
        order.addProperty("IsShop", flag(goods, "IsShop"));
        order.addProperty("IsShopText", flag(goods, "IsShop") ? "商城商品" : "家政服务");
        order.addProperty("IsBlancePay", !flag(goods, "IsShop"));
        order.addProperty("Payable", payable);
        order.addProperty("CouponMoney", couponMoney);
        order.addProperty("TotalMoney", money(payable - couponMoney));
        order.addProperty("Point", (int) (payable - couponMoney));
        order.addProperty("BuyerRemark", text(c.body, "BuyerRemark"));
        for (String time : new String[]{"PaySuccessTime", "ReservationTime", "ServiceStartTime", "ServiceEndTime", "RefundTime", "Remark", "PayChannelText", "ChannelNumber"}) {
            order.addProperty(time, "");
        }
        if (!order.has("Address")) {
            order.addProperty("Address", "");
        }
        order.add("ServiceUsers", new JsonArray());
        order.addProperty("CreateTime", ApiServer.now());
        order.addProperty("_deadline", System.currentTimeMillis() + PAY_WINDOW_SECONDS * 1000L);
        order.addProperty("_referee", text(c.body, "RefereePhone"));
        setStatus(order, 100);
        orders.add(order);
        return id;
    }

    private Object list(ApiServer.Call c) {
        int status = integer(c.parameter(), "Status");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : orders) {
            expire(order);
            if (integer(order, "UserId") == c.memberId() && !order.has("_deleted") && (status == 0 || integer(order, "Status") == status)) {
                list.add(0, view(order));
            }
        }
        return page(list, c.body);
    }

    private Object cancel(ApiServer.Call c) {
        JsonObject order = own(c, c.queryInt("orderId"));
        if (integer(order, "Status") != 100) {
            throw refuse("该订单不能取消");
        }
        order.addProperty("Remark", c.q("remark"));
        setStatus(order, 101);
        releaseCoupon(order);
        return null;
    }

    private Object applyRefund(ApiServer.Call c) {
        JsonObject order = own(c, c.queryInt("orderId"));
        if (integer(order, "Status") != 200 || flag(order, "IsShop")) {
            throw refuse("该订单不能申请退款");
        }
        order.addProperty("Remark", c.q("remark"));
        setStatus(order, 202);
        return null;
    }

    private Object appoint(ApiServer.Call c) {
        JsonObject order = own(c, integer(c.body, "Id"));
        if (integer(order, "Status") != 200 || flag(order, "IsShop")) {
            throw refuse("该订单不能预约");
        }
        String start = text(c.body, "ServiceStartTime");
        try {
            // the app proposes now + 1 h to the minute and keeps it while the member fills in the rest
            if (new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).parse(start).getTime() < System.currentTimeMillis()) {
                throw refuse("服务时间已过，请重新选择");
            }
        } catch (ParseException e) {
            throw refuse("服务时间格式不正确");
        }
        JsonObject address = server.members.address(c, integer(c.body, "AddressId"));
        if (!server.catalogue.served(text(address, "Address"))) {
            throw refuse("该地址不在服务范围内");
        }
        order.addProperty("ServiceStartTime", start);
        order.addProperty("ReservationTime", ApiServer.now());
        order.addProperty("Address", GSON.toJson(address));
        order.addProperty("IsRandom", flag(c.body, "IsRandom"));
        order.addProperty("IsRandomText", flag(c.body, "IsRandom") ? "随机安排" : "指定家政员");
        if (!text(c.body, "BuyerRemark").isEmpty()) {
            order.addProperty("BuyerRemark", text(c.body, "BuyerRemark"));
        }
        setStatus(order, 201);
        server.messages.send(c.memberId(), 3, "预约成功", "您的订单" + text(order, "SerialNumber") + "已预约，上门时间" + start + "。", integer(order, "Id"));
        return null;
    }

    /** Receipt of shop goods (200), or the end of a home service (300, 301). */
    private Object confirm(ApiServer.Call c) {
        JsonObject order = own(c, c.queryInt("orderId"));
        int status = integer(order, "Status");
        if (flag(order, "IsShop") ? status != 200 : status != 300 && status != 301) {
            throw refuse("该订单不能确认");
        }
        move(order, 400);
        return null;
    }

    private Object delete(ApiServer.Call c) {
        JsonObject order = own(c, c.queryInt("id"));
        if (!FINAL.contains(integer(order, "Status"))) {
            throw refuse("该订单不能删除");
        }
        order.addProperty("_deleted", true);
        return null;
    }

    /** Status 100 within the pay window, and (when amount >= 0) the amount the app means to pay. */
    private static void payable(JsonObject order, double amount) {
        if (integer(order, "Status") != 100) {
            throw refuse("订单当前不能支付");
        }
        if (amount >= 0 && !sameMoney(amount, number(order, "TotalMoney"))) {
            throw refuse("支付金额与订单金额不符");
        }
    }

    private Object payInfo(ApiServer.Call c) {
        payable(own(c, c.queryInt("orderId")), -1);
        return null;
    }

    private String paid(JsonObject order, int channel, String channelNumber, String time) {
        order.addProperty("PayChannelId", channel);
        order.addProperty("PayChannelText", Wallet.channelText(channel));
        order.addProperty("ChannelNumber", channelNumber);
        order.addProperty("PaySuccessTime", time.isEmpty() ? ApiServer.now() : time);
        setStatus(order, 200);
        server.messages.send(integer(order, "UserId"), 3, "支付成功", "您的订单" + text(order, "SerialNumber") + "已支付成功。", integer(order, "Id"));
        return text(order, "PaySuccessTime");
    }

    private Object payByBalance(ApiServer.Call c) {
        JsonObject order = own(c, integer(c.body, "Id"));
        payable(order, number(c.body, "Amount"));
        if (!flag(order, "IsBlancePay")) {
            throw refuse("该订单不支持余额支付");
        }
        server.wallet.spend(c.member, number(order, "TotalMoney"), text(c.body, "PayPassword"), "订单支付", text(order, "SerialNumber"));
        return paid(order, Wallet.BALANCE, "", "");
    }

    private Object payOnline(ApiServer.Call c, int channel) {
        JsonObject order = own(c, c.queryInt("orderId"));
        payable(order, -1);
        return Wallet.signInfo(channel, text(order, "SerialNumber"), number(order, "TotalMoney"), text(order, "GoodsName"));
    }

    private Object paidOnline(ApiServer.Call c) {
        for (JsonObject order : orders) {
            expire(order);
            if (text(order, "SerialNumber").equals(text(c.body, "SerialNumber")) && integer(order, "UserId") == c.memberId()) {
                if (integer(order, "Status") != 100 && integer(order, "PayChannelId") == integer(c.body, "PayChannelId")) {
                    return text(order, "PaySuccessTime");
                }
                payable(order, number(c.body, "Amount"));
                return paid(order, integer(c.body, "PayChannelId"), text(c.body, "ChannelNumber"), text(c.body, "PaySuccessTime"));
            }
        }
        throw refuse("订单不存在");
    }

    /** What the back office does: 300 assigns the staff of seed.json, 400 ends the service, 203 refunds. */
    void move(JsonObject order, int status) {
        JsonObject member = member(order);
        if (status == 300) {
            JsonArray staff = new JsonArray();
            staff.add(server.seed.getAsJsonObject("staff").deepCopy());
            order.add("ServiceUsers", staff);
            server.messages.send(integer(order, "UserId"), 3, "家政员已安排", "您的订单" + text(order, "SerialNumber") + "已安排家政员上门服务。", integer(order, "Id"));
        } else if (status == 400) {
            order.addProperty("ServiceEndTime", ApiServer.now());
            server.wallet.points(member, integer(order, "Point"), "订单完成", "Order", order);
        } else if (status == 203) {
            order.addProperty("RefundTime", ApiServer.now());
            server.wallet.credit(member, number(order, "TotalMoney"), 0, "订单退款", 0, text(order, "SerialNumber"));
        }
        setStatus(order, status);
    }

    private static void renewable(JsonObject order) {
        int status = integer(order, "Status");
        if (flag(order, "IsShop") || status != 300 && status != 301 && status != 400) {
            throw refuse("该订单不能续费");
        }
    }

    private JsonObject renewal(JsonObject order, double amount, int channel, String remark) {
        JsonObject renewal = new JsonObject();
        renewal.addProperty("Id", renewals.size() + 1);
        renewal.addProperty("OrderId", integer(order, "Id"));
        renewal.addProperty("UserId", integer(order, "UserId"));
        renewal.addProperty("SerialNumber", "XF" + System.currentTimeMillis() + (renewals.size() + 1));
        renewal.addProperty("RMB", money(amount));
        renewal.addProperty("PayChannelId", channel);
        renewal.addProperty("ChannelNumber", "");
        renewal.addProperty("Remark", remark);
        renewal.addProperty("CreateTime", ApiServer.now());
        renewals.add(renewal);
        return renewal;
    }

    private Object renewByBalance(ApiServer.Call c) {
        JsonObject order = own(c, c.queryInt("orderId"));
        renewable(order);
        double amount = ApiServer.positiveAmount(c.q("money"));
        server.wallet.spend(c.member, amount, c.q("payPass"), "订单续费", text(order, "SerialNumber"));
        JsonObject renewal = renewal(order, amount, Wallet.BALANCE, c.q("remark"));
        renewal.addProperty("_paid", true);
        JsonObject value = new JsonObject();
        value.addProperty("CreateTime", text(renewal, "CreateTime"));
        value.addProperty("SerialNumber", text(renewal, "SerialNumber"));
        return value;
    }

    private Object renewOnline(ApiServer.Call c, int channel) {
        JsonObject order = own(c, c.queryInt("orderId"));
        renewable(order);
        JsonObject renewal = renewal(order, ApiServer.positiveAmount(c.q("money")), channel, c.q("remark"));
        JsonObject value = new JsonObject();
        value.addProperty("SignInfo", Wallet.signInfo(channel, text(renewal, "SerialNumber"), number(renewal, "RMB"), "订单续费"));
        value.addProperty("SerialNumber", text(renewal, "SerialNumber"));
        return value;
    }

    private Object renewalPaid(ApiServer.Call c) {
        for (JsonObject renewal : renewals) {
            if (text(renewal, "SerialNumber").equals(text(c.body, "SerialNumber")) && integer(renewal, "UserId") == c.memberId()) {
                if (!renewal.has("_paid")) {
                    if (!sameMoney(number(renewal, "RMB"), number(c.body, "RMB"))) {
                        throw refuse("续费金额不符");
                    }
                    String time = text(c.body, "PaySuccessTime");
                    renewal.addProperty("CreateTime", time.isEmpty() ? ApiServer.now() : time);
                    renewal.addProperty("PayChannelId", integer(c.body, "PayChannelId"));
                    renewal.addProperty("ChannelNumber", text(c.body, "ChannelNumber"));
                    renewal.addProperty("_paid", true);
                }
                return text(renewal, "CreateTime");
            }
        }
        throw refuse("续费记录不存在");
    }

    private Object renewalList(ApiServer.Call c) {
        int orderId = integer(own(c, integer(c.parameter(), "orderId")), "Id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject renewal : renewals) {
            if (integer(renewal, "OrderId") == orderId && renewal.has("_paid")) {
                list.add(visible(renewal));
            }
        }
        return page(list, c.body);
    }

    private JsonObject appraisalOf(JsonObject order) {
        for (JsonObject appraisal : server.catalogue.appraisals) {
            if (integer(appraisal, "OrderId") == integer(order, "Id")) {
                return appraisal;
            }
        }
        throw refuse("该订单还没有评价");
    }

    /** Status 400 takes the appraisal (then 401); 401 takes the follow-up (then 402). */
    private Object appraise(ApiServer.Call c) {
        JsonObject order = own(c, integer(c.body, "OrderId"));
        int status = integer(order, "Status");
        if (status == 401) {
            JsonObject appraisal = appraisalOf(order);
            JsonObject again = new JsonObject();
            again.addProperty("Content", text(c.body, "Content"));
            again.addProperty("Img", text(c.body, "Img"));
            again.addProperty("Date", ApiServer.now());
            appraisal.add("AgainAppraisal", again);
            setStatus(order, 402);
            return integer(appraisal, "Id");
        }
        if (status != 400) {
            throw refuse("该订单当前不能评价");
        }
        JsonObject appraisal = new JsonObject();
        appraisal.addProperty("Id", nextAppraisalId++);
        appraisal.addProperty("OrderId", integer(order, "Id"));
        appraisal.addProperty("GoodsId", integer(order, "GoodsId"));
        appraisal.addProperty("UserId", c.memberId());
        appraisal.addProperty("Phone", text(c.member, "Phone"));
        appraisal.addProperty("Avatar", text(c.member, "Avatar"));
        appraisal.addProperty("LevelId", integer(c.member, "LevelId"));
        for (String key : new String[]{"Content", "Img", "ComplaintReason"}) {
            appraisal.addProperty(key, text(c.body, key));
        }
        for (String key : new String[]{"QualityScore", "AttitudeScore", "MatchScore"}) {
            appraisal.addProperty(key, number(c.body, key));
        }
        appraisal.addProperty("IsComplaint", flag(c.body, "IsComplaint"));
        appraisal.addProperty("IsShow", true);
        appraisal.addProperty("Reply", "");
        appraisal.addProperty("CreateTime", ApiServer.now());
        for (String key : new String[]{"GoodsSpecTitle", "GoodsName", "GoodsSubtitle", "CategoryTitle", "GoodsImgUrl", "GoodsPrice"}) {
            appraisal.addProperty(key, text(order, key));
        }
        appraisal.addProperty("GoodsAmount", integer(order, "GoodsAmount"));
        server.catalogue.appraisals.add(appraisal);
        setStatus(order, 401);
        return integer(appraisal, "Id");
    }
}
