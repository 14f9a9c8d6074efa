/*
 * Makes blocking HTTP calls with HttpURLConnection and turns every failure into a null result or a
 * handler message instead of an exception. The GET and POST overloads all funnel into connect.
 * connect appends the URL-encoded query from query, sets timeouts and headers, sends a JSON body
 * for POST and reads a 2xx response as UTF-8 text. downloadFile streams a response to a file and
 * reports through a Handler. Being blocking, these calls belong off the main thread.
 */
package com.talrivex.hsbmclient.util;

import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求工具：返回响应内容，失败时返回null，不抛出异常
 */
public class HttpUtil {

    // 默认连接、读取超时（毫秒）
    private static final int TIME_OUT = 15 * 1000;
    // 上传文件的超时（毫秒）
    public static final int TIME_OUT_UPDATE_FILE = 60 * 1000;

    public static String connectByGet(String url, Map<String, String> params) {
        return connectByGet(url, params, TIME_OUT, null);
    }

    public static String connectByGet(String url, Map<String, String> params, Map<String, String> headers) {
        return connectByGet(url, params, TIME_OUT, headers);
    }

    public static String connectByGet(String url, Map<String, String> params, int timeOut, Map<String, String> headers) {
        return connect("GET", url, params, null, timeOut, headers);
    }

    /**
     * params放在url的参数里，jsonBody作为请求体（可为null）
     */
    public static String connectByPostKeyValue(String url, Map<String, String> params, String jsonBody) {
        return connectByPostKeyValue(url, params, jsonBody, TIME_OUT);
    }

    public static String connectByPostKeyValue(String url, Map<String, String> params, String jsonBody, int timeOut) {
        return connect("POST", url, params, jsonBody, timeOut, null);
    }

    private static String connect(String method, String url, Map<String, String> params, String body, int timeOut, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            // query returns "" for no parameters and otherwise a string starting with "?", so url
            // must not already carry a query string.
            conn = (HttpURLConnection) new URL(url + query(params)).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(timeOut);
            conn.setReadTimeout(timeOut);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    conn.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Only POST writes a body; a null body still sends zero bytes with the JSON content
            // type.
            if ("POST".equals(method)) {
                byte[] data = body == null ? new byte[0] : body.getBytes("UTF-8");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The fixed length is the UTF-8 byte count, not the character count, and it
                // becomes the Content-Length header.
                conn.setFixedLengthStreamingMode(data.length);
                OutputStream out = conn.getOutputStream();
                out.write(data);
                out.close();
            }
            int code = conn.getResponseCode();
            // Any non-2xx status, e.g. 404 or 500, returns null just as a network failure does, so
            // callers cannot tell them apart.
            if (code < 200 || code >= 300) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, len);
            }
            in.close();
            // Decoding the whole buffer once keeps multi-byte UTF-8 characters intact even when a
            // read splits one of them.
            return bytes.toString("UTF-8");
        } catch (Throwable e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String query(Map<String, String> params) throws Exception {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first pair gets "?" and later pairs get "&", in the map's iteration order; e.g.
            // {a=1, b=x y} gives "?a=1&b=x+y".
            sb.append(sb.length() == 0 ? "?" : "&");
            sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=");
            // A null value is sent as an empty value, "key=".
            sb.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    /**
     * 下载文件：成功发送what=2，失败发送what=0（obj为错误信息）
     */
    public static void downloadFile(String url, File saveFile, Handler handler) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIME_OUT);
            conn.setReadTimeout(TIME_OUT_UPDATE_FILE);
            int code = conn.getResponseCode();
            // A non-2xx status is thrown so that it reaches the same cleanup and failure message
            // as other errors.
            if (code < 200 || code >= 300) {
                throw new Exception("download error " + code);
            }
            InputStream in = conn.getInputStream();
            out = new FileOutputStream(saveFile);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.close();
            in.close();
            // On success, what is 2 and obj is the absolute path of the saved file.
            sendMessage(handler, 2, saveFile.getAbsolutePath());
        } catch (Throwable e) {
            // The file stream may still be open when the failure happens mid-copy, so it is closed
            // before the partial file is removed.
            closeQuietly(out);
            if (saveFile != null) {
                saveFile.delete();
            }
            // The failure message is fixed; the exception itself is not passed to the handler.
            sendMessage(handler, 0, "下载失败");
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Closes c when not null and swallows any exception from close, so it can run in finally
     * blocks without replacing the outcome.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }

    private static void sendMessage(Handler handler, int what, String obj) {
        // With a null handler the download reports nothing.
        if (handler != null) {
            Message msg = new Message();
            msg.what = what;
            msg.obj = obj;
            handler.sendMessage(msg);
        }
    }
}
