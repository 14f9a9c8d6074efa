/*
 * Drives HttpUtil's GET and POST helpers against a local HttpServer whose handler echoes back the
 * request method, the raw query, the body and the "sign" header. The assertions can therefore
 * compare whole reply strings, and a /fail path, a stopped server and an invalid URL cover the
 * failure cases.
 */
package com.talrivex.hsbmclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpUtilTest {

    private HttpServer server;
    private String base;

    /** Echoes method, query and body; answers 500 for /fail. */
    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, so base is built afterwards from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                InputStream in = exchange.getRequestBody();
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                // Fields are joined by single spaces. An absent query or header prints as "null"
                // through string concatenation, and an empty body leaves two spaces side by side.
                String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawQuery()
                        + " " + body.toString("UTF-8") + " " + exchange.getRequestHeaders().getFirst("sign");
                byte[] bytes = reply.getBytes("UTF-8");
                // The body length is sent with the headers so the client reads exactly the reply
                // bytes. Any request to /fail gets status 500.
                exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void getEncodesParamsAndSendsHeaders() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("key", "家 政");
        params.put("token", null);
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("sign", "ABC");
        // The value is UTF-8 percent-encoded with its space as '+'. The null token becomes
        // "token=" with nothing after it. The empty GET body gives the two spaces before the
        // header value ABC.
        assertEquals("GET key=%E5%AE%B6+%E6%94%BF&token=  ABC", HttpUtil.connectByGet(base + "/a", params, headers));
        // An empty parameter map adds no query, so the raw query prints as null, as does the
        // missing sign header.
        assertEquals("GET null  null", HttpUtil.connectByGet(base + "/a", new LinkedHashMap<String, String>()));
    }

    @Test
    public void postPutsParamsInQueryAndJsonInBody() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", "t1");
        // Parameters go into the query even for POST, and the JSON string is the request body.
        assertEquals("POST token=t1 {\"page\":1} null", HttpUtil.connectByPostKeyValue(base + "/a", params, "{\"page\":1}"));
        // A null JSON body is sent empty, and the timeout overload gives the same reply.
        assertEquals("POST token=t1  null", HttpUtil.connectByPostKeyValue(base + "/a", params, null, HttpUtil.TIME_OUT_UPDATE_FILE));
    }

    @Test
    public void failuresGiveNullAndNeverThrow() {
        Map<String, String> params = new LinkedHashMap<>();
        assertNull(HttpUtil.connectByGet(base + "/fail", params));
        assertNull(HttpUtil.connectByPostKeyValue(base + "/fail", params, "{}"));
        // Once the server is stopped, the connection fails and HttpUtil returns null. A string
        // that is not a URL also gives null instead of an exception.
        server.stop(0);
        assertNull(HttpUtil.connectByGet(base + "/a", params, 1000, null));
        assertNull(HttpUtil.connectByGet("not a url", params));
    }
}
