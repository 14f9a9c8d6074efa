/*
 * Backend replacement (stand-in for the app's server): push devices and the message box. Messages
 * go to all (the notices of seed.json) or to one member (made on order events); read and deleted
 * flags are kept per recipient: the token's member, else the push device token.
 */
package com.talrivex.backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.talrivex.backend.ApiServer.flag;
import static com.talrivex.backend.ApiServer.integer;
import static com.talrivex.backend.ApiServer.page;
import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.rows;
import static com.talrivex.backend.ApiServer.text;
import static com.talrivex.backend.ApiServer.visible;

class Messages {
    private static final String[] TYPES = {"", "助手", "活动", "服务", "通知"};

    private final List<JsonObject> messages;
    /** Push device token -> the member last logged in on it (0 for none). */
    final Map<String, Integer> devices = new HashMap<>();
    private final Map<String, Set<Integer>> read = new HashMap<>();
    private final Map<String, Set<Integer>> deleted = new HashMap<>();
    private int nextId;

    Messages(ApiServer s) {
        messages = rows(s.seed.getAsJsonArray("messages"));
        nextId = messages.size() + 1;
        s.on("PushDeviceInfo/Add", false, this::addDevice);
        s.on("PushMessage/GetList", false, this::list);
        s.on("PushMessage/GetById", false, this::detail);
        s.on("PushMessage/RecRead", false, c -> mark(c, read, text(c.body, "DeviceToken"), text(c.body, "Id")));
        s.on("PushMessage/ReadAll", false, c -> mark(c, read, c.q("deviceToken"), null));
        s.on("PushMessage/Delete", false, c -> mark(c, deleted, text(c.body, "DeviceToken"), text(c.body, "Id")));
    }

    void bind(String deviceToken, int memberId) {
        if (!deviceToken.isEmpty() && !deviceToken.equals("null")) {
            devices.put(deviceToken, memberId);
        }
    }

    void send(int memberId, int type, String title, String content, int orderId) {
        JsonObject message = new JsonObject();
        message.addProperty("Id", nextId++);
        message.addProperty("MsgType", type);
        message.addProperty("MsgTypeText", TYPES[type]);
        message.addProperty("Title", title);
        message.addProperty("Summary", content);
        message.addProperty("Content", content);
        message.addProperty("Logo", "");
        message.addProperty("OrderId", orderId);
        message.addProperty("IsAll", false);
        message.addProperty("CreateTime", ApiServer.now());
        message.addProperty("_to", memberId);
        messages.add(message);
    }

    private Object addDevice(ApiServer.Call c) {
        String token = text(c.body, "DeviceToken");
        if (token.isEmpty()) {
            throw refuse("设备标识为空");
        }
        if (!devices.containsKey(token)) {
            devices.put(token, 0);
        }
        return null;
    }

    /** "m12" for the token's member, "d<token>" for a push device, null for neither. */
    private static String recipient(ApiServer.Call c, String deviceToken) {
        if (c.member != null) {
            return "m" + c.memberId();
        }
        return deviceToken.isEmpty() || deviceToken.equals("null") ? null : "d" + deviceToken;
    }

    private List<JsonObject> box(ApiServer.Call c, String recipient) {
        Set<Integer> gone = deleted.getOrDefault(recipient, new HashSet<>());
        Set<Integer> seen = read.getOrDefault(recipient, new HashSet<>());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject message : messages) {
            int id = integer(message, "Id");
            if ((flag(message, "IsAll") || c.member != null && integer(message, "_to") == c.memberId()) && !gone.contains(id)) {
                JsonObject view = visible(message);
                view.addProperty("IsRead", seen.contains(id));
                list.add(0, view);
            }
        }
        return list;
    }

    private Object list(ApiServer.Call c) {
        List<JsonObject> box = box(c, recipient(c, text(c.parameter(), "Token")));
        int unread = 0;
        for (JsonObject message : box) {
            unread += flag(message, "IsRead") ? 0 : 1;
        }
        JsonObject value = new JsonObject();
        value.addProperty("UnReadCount", unread);
        value.add("Items", ApiServer.GSON.toJsonTree(page(box, c.body)));
        return value;
    }

    private Object detail(ApiServer.Call c) {
        String recipient = recipient(c, "");
        for (JsonObject message : box(c, recipient)) {
            if (text(message, "Id").equals(c.q("id"))) {
                if (recipient != null) {
                    read.computeIfAbsent(recipient, key -> new HashSet<>()).add(integer(message, "Id"));
                }
                message.addProperty("IsRead", true);
                return message;
            }
        }
        throw refuse("消息不存在");
    }

    /** Adds the ids (comma list; null = every message in the box) to the recipient's flags. */
    private Object mark(ApiServer.Call c, Map<String, Set<Integer>> flags, String deviceToken, String ids) {
        String recipient = recipient(c, deviceToken);
        if (recipient == null) {
            throw refuse("请先登录");
        }
        List<String> chosen = ids == null ? null : Arrays.asList(ids.split(","));
        for (JsonObject message : box(c, recipient)) {
            if (chosen == null || chosen.contains(text(message, "Id"))) {
                flags.computeIfAbsent(recipient, key -> new HashSet<>()).add(integer(message, "Id"));
            }
        }
        return null;
    }
}
