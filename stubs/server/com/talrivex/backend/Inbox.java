/*
 * Backend replacement (stand-in for the app's server): what the app sends in. Uploaded images
 * (base64) are stored and served back under HOST + "Files/<name>", as are the seed's files (images
 * and the app package the version check names); feedback, cooperation requests and the app's log
 * lines are kept.
 */
package com.talrivex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.talrivex.backend.ApiServer.refuse;
import static com.talrivex.backend.ApiServer.text;

class Inbox {
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> cooperation = new ArrayList<>();
    final List<String> appLog = new ArrayList<>();
    private final ApiServer server;

    Inbox(ApiServer s) {
        server = s;
        for (Map.Entry<String, JsonElement> file : s.seed.getAsJsonObject("files").entrySet()) {
            files.put(file.getKey(), Base64.getDecoder().decode(file.getValue().getAsString()));
        }
        s.on("Home/AppUploadFiles", true, this::upload);
        s.on("Home/Applog", false, this::log);
        s.on("Feedback/Add", false, this::addFeedback);
        s.on("Cooperate/Add", false, this::cooperate);
    }

    private Object upload(ApiServer.Call c) {
        String data = text(c.body, "img64");
        data = data.substring(data.indexOf(',') + 1);
        byte[] bytes = Base64.getMimeDecoder().decode(data);
        if (bytes.length == 0) {
            throw refuse("图片为空");
        }
        String name = (files.size() + 1) + "-" + text(c.body, "fileName").replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, bytes);
        JsonObject value = new JsonObject();
        value.addProperty("FilePath", ApiServer.HOST + "Files/" + name);
        return value;
    }

    private Object log(ApiServer.Call c) {
        appLog.add(ApiServer.now() + " " + c.q("content"));
        return null;
    }

    private Object addFeedback(ApiServer.Call c) {
        if (text(c.body, "Content").trim().isEmpty()) {
            throw refuse("请填写反馈内容");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("UserId", c.member == null ? 0 : c.memberId());
        entry.addProperty("Content", text(c.body, "Content"));
        entry.addProperty("CreateTime", ApiServer.now());
        feedback.add(entry);
        c.message = "感谢您的反馈";
        return null;
    }

    private Object cooperate(ApiServer.Call c) {
        String phone = text(c.body, "Phone");
        server.members.useTicket(text(c.body, "Code"), phone);
        JsonObject entry = new JsonObject();
        entry.addProperty("UserId", c.member == null ? 0 : c.memberId());
        entry.addProperty("Phone", phone);
        entry.addProperty("CreateTime", ApiServer.now());
        cooperation.add(entry);
        c.message = "提交成功，我们会尽快与您联系";
        return null;
    }
}
