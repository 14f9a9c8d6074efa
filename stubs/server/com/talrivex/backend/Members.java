/*
 * Backend replacement (stand-in for the app's server): members and tokens, SMS codes and the
 * one-time tickets that stand for them, login, profile, phone change, login and pay passwords,
 * addresses with one default each.
 */
package com.talrivex.backend;

import com.google.gson.JsonObject;

import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import static com.talrivex.backend.ApiServer.flag;
import static com.talrivex.backend.ApiServer.integer;
import static com.talrivex.backend.ApiServer.md5;
import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.text;
import static com.talrivex.backend.ApiServer.visible;

class Members {
    private static final long CODE_MILLIS = 10 * 60 * 1000L;
    private static final long TICKET_MILLIS = 30 * 60 * 1000L;
    private static final String[] WEEK = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    /** RoomType codes 1, 2, 3 in the order of the app's room type picker. */
    private static final String[] ROOM_TYPES = {"平层", "复式", "别墅"};
    private static final String[] ADDRESS_TEXTS = {"Contact", "Sex", "Phone", "Address", "Community", "HouseNumber", "Latitude", "Longitude"};

    private final ApiServer server;
    final Map<Integer, JsonObject> byId = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> tickets = new HashMap<>();
    private final Map<String, Long> ticketExpiry = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1;
    private int nextAddressId = 1;

    Members(ApiServer s) {
        server = s;
        s.on("Home/GetSmsVerifyCode", false, c -> sendCode(c, false));
        s.on("Home/GetVerifyCodeForUpdateMobile", false, c -> sendCode(c, true));
        s.on("Home/CheckSmsVerfiyCode", false, this::checkCode);
        s.on("Home/AppLogin", false, this::login);
        s.on("Member/GetById", true, c -> visible(c.member));
        s.on("Users/UpdateByApp", true, this::updateProfile);
        s.on("Users/UpdateLoginPass", true, c -> setPassword(c, "_loginPass"));
        s.on("Member/ModifyPayPass", true, c -> setPassword(c, "_payPass"));
        s.on("Users/UpdatePhone", true, this::updatePhone);
        s.on("Member/GetMyHomeAddress", true, this::addressList);
        s.on("Member/AddHomeAddres", true, c -> saveAddress(c, new JsonObject()));
        s.on("Member/UpdateHomeAddress", true, c -> saveAddress(c, address(c, integer(c.body, "Id"))));
        s.on("Member/DeleteHomeAddress", true, this::deleteAddress);
    }

    JsonObject byToken(String token) {
        Integer id = tokens.get(token);
        return id == null ? null : byId.get(id);
    }

    JsonObject byPhone(String phone) {
        for (JsonObject member : byId.values()) {
            if (text(member, "Phone").equals(phone)) {
                return member;
            }
        }
        return null;
    }

    private Object sendCode(ApiServer.Call c, boolean forNewPhone) {
        String phone = c.q("mobile");
        if (!phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号码");
        }
        if (!signed(c)) {
            throw refuse("请求签名无效");
        }
        if (forNewPhone && byPhone(phone) != null) {
            throw refuse("该手机号码已被使用");
        }
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        codeExpiry.put(phone, System.currentTimeMillis() + CODE_MILLIS);
        lastCodes.put(phone, code);
        System.out.println("ApiServer: SMS code for " + phone + ": " + code);
        c.message = "验证码已发送";
        return null;
    }

    /**
     * The rule of Network.paramJiaMi: sign = upper(md5(reverse(timespan + uuid + English weekday of
     * timespan + 1 day))). The weekday is the device's, so each zone's weekday is accepted.
     */
    private static boolean signed(ApiServer.Call c) {
        String timespan = c.header("timespan");
        String uuid = c.header("uuid");
        String sign = c.header("sign");
        if (timespan == null || uuid == null || sign == null) {
            return false;
        }
        for (int hours = -12; hours <= 14; hours++) {
            Calendar day = Calendar.getInstance(TimeZone.getTimeZone(ZoneOffset.ofHours(hours)));
            day.setTimeInMillis(Long.parseLong(timespan.trim()));
            day.add(Calendar.DAY_OF_YEAR, 1);
            String signed = new StringBuilder(timespan + uuid + WEEK[day.get(Calendar.DAY_OF_WEEK) - 1]).reverse().toString();
            if (md5(signed).replaceFirst("^0+", "").equalsIgnoreCase(sign.trim().replaceFirst("^0+", ""))) {
                return true;
            }
        }
        return false;
    }

    private Object checkCode(ApiServer.Call c) {
        String phone = c.q("mobile");
        Long expiry = codeExpiry.get(phone);
        if (expiry == null || expiry < System.currentTimeMillis() || !c.q("code").equals(codes.get(phone))) {
            throw refuse("验证码不正确或已过期");
        }
        codes.remove(phone);
        codeExpiry.remove(phone);
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, phone);
        ticketExpiry.put(ticket, System.currentTimeMillis() + TICKET_MILLIS);
        return ticket;
    }

    private boolean ticketValid(String ticket, String phone) {
        Long expiry = ticketExpiry.get(ticket);
        return expiry != null && expiry >= System.currentTimeMillis() && phone.equals(tickets.get(ticket));
    }

    /** Spends the ticket that CheckSmsVerfiyCode gave for this phone; refuses when it isn't one. */
    void useTicket(String ticket, String phone) {
        if (!ticketValid(ticket, phone)) {
            throw refuse("验证码无效，请重新获取");
        }
        tickets.remove(ticket);
        ticketExpiry.remove(ticket);
    }

    /** The SMS ticket is not spent here: a first login hands the same ticket on to set a password. */
    private Object login(ApiServer.Call c) {
        if (!"3".equals(c.q("userType"))) {
            throw refuse("用户类型不正确");
        }
        String phone = c.q("mobile");
        JsonObject member = byPhone(phone);
        if ("true".equalsIgnoreCase(c.q("isSmsCode"))) {
            if (!ticketValid(c.q("value"), phone)) {
                throw refuse("验证码无效，请重新获取");
            }
            if (member == null) {
                member = create(phone);
            }
        } else if (member == null || !member.has("_loginPass") || !text(member, "_loginPass").equals(c.q("value"))) {
            throw refuse("账号或密码错误");
        }
        server.messages.bind(c.q("deviceToken"), integer(member, "Id"));
        JsonObject value = new JsonObject();
        value.addProperty("Token", token(member));
        value.addProperty("IsFirstLogin", member.has("_loginPass") ? "false" : "true");
        value.add("Value", visible(member));
        c.message = "登录成功";
        return value;
    }

    String token(JsonObject member) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, integer(member, "Id"));
        return token;
    }

    JsonObject create(String phone) {
        JsonObject member = new JsonObject();
        member.addProperty("Id", nextId++);
        member.addProperty("Phone", phone);
        member.addProperty("NickName", "");
        member.addProperty("Avatar", "");
        member.addProperty("Birthday", "");
        member.addProperty("Sex", 0);
        member.addProperty("LevelId", "1");
        member.addProperty("RMB", 0.0);
        member.addProperty("Bounty", 0.0);
        member.addProperty("Point", 0);
        byId.put(integer(member, "Id"), member);
        return member;
    }

    private Object updateProfile(ApiServer.Call c) {
        for (String key : new String[]{"Avatar", "Birthday", "NickName"}) {
            if (c.body.has(key)) {
                c.member.addProperty(key, text(c.body, key));
            }
        }
        if (c.body.has("Sex")) {
            c.member.addProperty("Sex", integer(c.body, "Sex"));
        }
        return null;
    }

    private Object setPassword(ApiServer.Call c, String key) {
        String password = c.q("newPass");
        if (key.equals("_payPass") ? !password.matches("\\d{6}") : password.length() < 8 || password.length() > 20) {
            throw refuse(key.equals("_payPass") ? "支付密码须为6位数字" : "登录密码须为8-20位");
        }
        useTicket(c.q("code"), text(c.member, "Phone"));
        c.member.addProperty(key, password);
        return null;
    }

    private Object updatePhone(ApiServer.Call c) {
        String phone = c.q("phone");
        if (byPhone(phone) != null) {
            throw refuse("该手机号码已被使用");
        }
        useTicket(c.q("code"), phone);
        c.member.addProperty("Phone", phone);
        return null;
    }

    private Object addressList(ApiServer.Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : addresses) {
            if (integer(address, "UserId") == c.memberId()) {
                list.add(flag(address, "IsDefault") ? 0 : list.size(), address);
            }
        }
        return list;
    }

    /** The member's address with this id; refuses when there is none. */
    JsonObject address(ApiServer.Call c, int id) {
        for (JsonObject address : addresses) {
            if (integer(address, "Id") == id && integer(address, "UserId") == c.memberId()) {
                return address;
            }
        }
        throw refuse("地址不存在");
    }

    private Object deleteAddress(ApiServer.Call c) {
        addresses.remove(address(c, c.queryInt("id")));
        return null;
    }

    private Object saveAddress(ApiServer.Call c, JsonObject address) {
        if (text(c.body, "Contact").isEmpty() || text(c.body, "Phone").isEmpty() || text(c.body, "Address").isEmpty()) {
            throw refuse("请填写完整的地址信息");
        }
        for (String key : ADDRESS_TEXTS) {
            address.addProperty(key, text(c.body, key));
        }
        int roomType = integer(c.body, "RoomType");
        address.addProperty("RoomType", roomType);
        address.addProperty("RoomTypeName", roomType >= 1 && roomType <= ROOM_TYPES.length ? ROOM_TYPES[roomType - 1] : "");
        address.addProperty("Size", integer(c.body, "Size"));
        address.addProperty("IsDefault", flag(c.body, "IsDefault"));
        if (!address.has("Id")) {
            address.addProperty("Id", nextAddressId++);
            address.addProperty("UserId", c.memberId());
            addresses.add(address);
        }
        if (flag(address, "IsDefault")) {
            for (JsonObject other : addresses) {
                if (other != address && integer(other, "UserId") == c.memberId()) {
                    other.addProperty("IsDefault", false);
                }
            }
        }
        return integer(address, "Id");
    }
}
