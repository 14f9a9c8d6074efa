/*
 * Backend replacement (stand-in for the app's server): a member's balance (RMB cash plus Bounty
 * gift money), bill lines, points, recharge by card (cards from seed.json) and by online pay with the
 * recharge discounts of seed.json, and payment from the balance with the pay password.
 * There is no payment gateway: the online channels get a locally made sign text, and a payment
 * counts once the app reports it back.
 */
package com.talrivex.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.talrivex.backend.ApiServer.integer;
import static com.talrivex.backend.ApiServer.md5;
import static com.talrivex.backend.ApiServer.money;
import static com.talrivex.backend.ApiServer.number;
import static com.talrivex.backend.ApiServer.page;
import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.rows;
import static com.talrivex.backend.ApiServer.sameMoney;
import static com.talrivex.backend.ApiServer.text;
import static com.talrivex.backend.ApiServer.visible;

class Wallet {
    static final int ALIPAY = 5;
    static final int WECHAT = 6;
    static final int BALANCE = 7;
    static final int CARD = 8;

    private final ApiServer server;
    private final List<JsonObject> bills = new ArrayList<>();
    private final List<JsonObject> points = new ArrayList<>();
    private final List<JsonObject> recharges = new ArrayList<>();
    private final List<JsonObject> cards;
    private int nextId = 1;

    Wallet(ApiServer s) {
        server = s;
        cards = rows(s.seed.getAsJsonArray("rechargeCards"));
        s.on("RechargeDiscount/GetList", false, c -> page(rows(s.seed.getAsJsonArray("rechargeDiscounts")), c.body));
        s.on("BillDetail/GetList", true, c -> mine(bills, c));
        s.on("Member/GetMyPoint", true, c -> mine(points, c));
        s.on("Recharge/Add", true, this::rechargeByCard);
        s.on("Alipay/Recharge", true, c -> startRecharge(c, ALIPAY));
        s.on("Wx/Recharge", true, c -> startRecharge(c, WECHAT));
        s.on("Recharge/UpdateByOnlinePay", true, this::rechargePaid);
    }

    static String channelText(int channel) {
        switch (channel) {
            case ALIPAY:
                return "支付宝支付";
            case WECHAT:
                return "微信支付";
            case BALANCE:
                return "余额支付";
            case CARD:
                return "充值卡支付";
            default:
                return "";
        }
    }

    /** What the payment SDK is handed: an Alipay order string, or the JSON text of a WeChat PayReq. */
    static String signInfo(int channel, String serialNumber, double amount, String subject) {
        String nonce = md5(serialNumber + System.nanoTime()).substring(0, 16);
        if (channel == ALIPAY) {
            String order = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + serialNumber
                    + "&total_amount=" + ApiServer.amount(amount) + "&subject=" + subject;
            // The sign is an MD5 of the order text alone, with no key and no sign_type field,
            // while Alipay app-pay order strings carry a signature made with the merchant's
            // private key (sign_type RSA or RSA2) over the sorted parameters.
            return order + "&sign=" + md5(order);
        }
        JsonObject request = new JsonObject();
        request.addProperty("appid", "stand-in");
        request.addProperty("partnerid", "stand-in");
        request.addProperty("prepayid", serialNumber);
        request.addProperty("package", "Sign=WXPay");
        request.addProperty("noncestr", nonce);
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign covers only the serial and the nonce and uses no key, while a WeChat Pay PayReq
        // sign is an uppercase MD5 or HMAC-SHA256 over all the sorted request fields plus the
        // merchant API key.
        request.addProperty("sign", md5(serialNumber + nonce).toUpperCase());
        return request.toString();
    }

    private static Object mine(List<JsonObject> lines, ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject line : lines) {
            if (integer(line, "UserId") == c.memberId()) {
                list.add(0, line);
            }
        }
        return page(list, c.body);
    }

    private void bill(JsonObject member, double amount, boolean out, String title, int channel, String serialNumber) {
        JsonObject line = new JsonObject();
        line.addProperty("Id", nextId++);
        line.addProperty("UserId", integer(member, "Id"));
        line.addProperty("Title", title);
        line.addProperty("RMB", money(amount));
        line.addProperty("IsOut", out);
        line.addProperty("CurBlance", money(number(member, "RMB") + number(member, "Bounty")));
        line.addProperty("PayChannelId", channel);
        line.addProperty("PayChannelText", channelText(channel));
        line.addProperty("SerialNumber", serialNumber);
        line.addProperty("CreateTime", ApiServer.now());
        bills.add(line);
    }

    /** Adds cash and gift money to the member's balance, with one bill line for each. */
    void credit(JsonObject member, double cash, double bounty, String title, int channel, String serialNumber) {
        member.addProperty("RMB", money(number(member, "RMB") + cash));
        bill(member, cash, false, title, channel, serialNumber);
        if (bounty > 0) {
            member.addProperty("Bounty", money(number(member, "Bounty") + bounty));
            bill(member, bounty, false, "充值赠送", channel, serialNumber);
        }
    }

    /** Pays from the balance, cash first, after checking the pay password. */
    void spend(JsonObject member, double amount, String payPassword, String title, String serialNumber) {
        if (!member.has("_payPass")) {
            throw refuse("请先设置支付密码");
        }
        if (!text(member, "_payPass").equals(payPassword)) {
            throw refuse("支付密码错误");
        }
        double cash = number(member, "RMB");
        double bounty = number(member, "Bounty");
        if (cash + bounty < amount - 0.005) {
            throw refuse("余额不足");
        }
        double fromCash = Math.min(cash, amount);
        member.addProperty("RMB", money(cash - fromCash));
        member.addProperty("Bounty", money(bounty - (amount - fromCash)));
        bill(member, amount, true, title, BALANCE, serialNumber);
    }

    /** Adds points with a points line; an order (or null) gives the line its goods and serial. */
    void points(JsonObject member, int count, String title, String source, JsonObject order) {
        if (count <= 0) {
            return;
        }
        member.addProperty("Point", integer(member, "Point") + count);
        JsonObject line = new JsonObject();
        line.addProperty("Id", nextId++);
        line.addProperty("UserId", integer(member, "Id"));
        line.addProperty("Title", title);
        line.addProperty("Point", count);
        line.addProperty("IsOut", false);
        line.addProperty("Source", source);
        line.addProperty("SourceTitle", order == null ? title : text(order, "GoodsName"));
        line.addProperty("SourceId", order == null ? 0 : integer(order, "Id"));
        line.addProperty("ImgUrl", order == null ? "" : text(order, "GoodsImgUrl"));
        line.addProperty("CreateTime", ApiServer.now());
        if (order != null) {
            line.addProperty("OrderId", integer(order, "Id"));
            line.addProperty("GoodsName", text(order, "GoodsName"));
            line.addProperty("SerialNumber", text(order, "SerialNumber"));
        }
        points.add(line);
    }

    /** The gift for a recharge: the first discount tier that matches, as the app works it out. */
    private double bounty(double amount) {
        for (JsonObject tier : rows(server.seed.getAsJsonArray("rechargeDiscounts"))) {
            double min = number(tier, "RMBMin");
            double max = number(tier, "RMBMax");
            if (max <= min ? amount >= min : amount >= min && amount < max) {
                return integer(tier, "Type") == 1 ? number(tier, "Bounty") : money(number(tier, "Bounty") / 100 * amount);
            }
        }
        return 0;
    }

    private Object rechargeByCard(ApiServer.Call c) {
        for (JsonObject card : cards) {
            if (text(card, "Number").equals(text(c.body, "ChannelNumber")) && text(card, "Password").equals(text(c.body, "Code"))
                    && !card.has("_used")) {
                card.addProperty("_used", ApiServer.now());
                double amount = number(card, "RMB");
                credit(c.member, amount, 0, "充值卡充值", CARD, text(card, "Number"));
                points(c.member, (int) amount, "充值卡充值", "Recharge", null);
                JsonObject value = new JsonObject();
                value.addProperty("PaySuccessTime", text(card, "_used"));
                value.addProperty("RMB", ApiServer.amount(amount));
                return value;
            }
        }
        throw refuse("充值卡卡号或密码错误，或已被使用");
    }

    private Object startRecharge(ApiServer.Call c, int channel) {
        double amount = ApiServer.positiveAmount(c.q("money"));
        JsonObject recharge = new JsonObject();
        recharge.addProperty("SerialNumber", "CZ" + System.currentTimeMillis() + (nextId++));
        recharge.addProperty("UserId", c.memberId());
        recharge.addProperty("RMB", amount);
        recharge.addProperty("PayChannelId", channel);
        recharge.addProperty("Remark", c.q("remark"));
        recharges.add(recharge);
        JsonObject value = new JsonObject();
        value.addProperty("SignInfo", signInfo(channel, text(recharge, "SerialNumber"), amount, "账户充值"));
        value.addProperty("SerialNumber", text(recharge, "SerialNumber"));
        return value;
    }

    private Object rechargePaid(ApiServer.Call c) {
        for (JsonObject recharge : recharges) {
            if (text(recharge, "SerialNumber").equals(text(c.body, "SerialNumber")) && integer(recharge, "UserId") == c.memberId()) {
                if (!recharge.has("PaySuccessTime")) {
                    if (!sameMoney(number(recharge, "RMB"), number(c.body, "RMB"))) {
                        throw refuse("充值金额不符");
                    }
                    String time = text(c.body, "PaySuccessTime");
                    recharge.addProperty("PaySuccessTime", time.isEmpty() ? ApiServer.now() : time);
                    recharge.addProperty("ChannelNumber", text(c.body, "ChannelNumber"));
                    recharge.addProperty("RefereePhone", text(c.body, "RefereePhone"));
                    double amount = number(recharge, "RMB");
                    credit(c.member, amount, bounty(amount), "在线充值", integer(c.body, "PayChannelId"), text(recharge, "SerialNumber"));
                    points(c.member, (int) amount, "在线充值", "Recharge", null);
                }
                return text(recharge, "PaySuccessTime");
            }
        }
        throw refuse("充值记录不存在");
    }
}
