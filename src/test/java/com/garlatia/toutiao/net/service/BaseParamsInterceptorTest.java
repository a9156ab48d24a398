/*
 * Checks request signing by calling BaseParamsInterceptor.createSign directly and by sending
 * requests through the interceptor in OkHttp. A JDK HttpServer on a free local port records the
 * raw query and body of every request. The tests can therefore parse what actually went over the
 * wire and recompute the sign from the other received parameters.
 */
package com.garlatia.toutiao.net.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** 请求签名：参数按 ascii 升序拼接，跳过空值、sign 与 key，末尾接私钥，MD5 后转大写。 */
@RunWith(RobolectricTestRunner.class)
public class BaseParamsInterceptorTest {
    /**
     * The expected strings append this value, so it must equal the key that createSign appends.
     */
    private static final String KEY = "YOUR_SIGN_KEY";
    private HttpServer server;
    /**
     * These are written on the server's handler thread and read by the test thread, hence
     * volatile.
     */
    private volatile String query;
    private volatile String body;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            query = exchange.getRequestURI().getRawQuery();
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            body = out.toString("UTF-8");
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static String md5Upper(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as unsigned. %032x pads with zeros, so a digest starting with
        // byte 0x0f keeps its leading 0 and stays 32 characters long.
        return String.format("%032x", new BigInteger(1, d)).toUpperCase();
    }

    private static Map<String, String> parse(String encoded) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            // Limit 2 keeps any '=' inside the value. A pair with no '=' maps to an empty string.
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return map;
    }

    private static void assertSigned(Map<String, String> params) throws Exception {
        assertNotNull(params.get("date"));
        // The TreeMap orders keys the same way createSign's input is ordered. sign is removed so
        // it is not part of its own input.
        SortedMap<Object, Object> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        assertEquals(BaseParamsInterceptor.createSign("UTF-8", sorted), params.get("sign"));
    }

    @Test
    public void createSign_sortsKeysSkipsEmptySignAndKeyAndAppendsKey() throws Exception {
        SortedMap<Object, Object> params = new TreeMap<>();
        params.put("b", "2");
        params.put("a", "1");
        params.put("empty", "");
        params.put("sign", "old");
        params.put("key", "other");
        params.put("Z", "9");
        // 'Z' is 0x5A and 'a' is 0x61, so Z sorts first. Entries for empty, sign and key are
        // dropped, and key=KEY is appended. An empty map signs just key=KEY.
        assertEquals(md5Upper("Z=9&a=1&b=2&key=" + KEY), BaseParamsInterceptor.createSign("UTF-8", params));
        assertEquals(md5Upper("key=" + KEY), BaseParamsInterceptor.createSign("UTF-8", new TreeMap<>()));
    }

    @Test
    public void get_getsDateAndSignInQuery() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BaseParamsInterceptor()).build();
        // The query is already percent-encoded, and the test expects the decoded value to come
        // back unchanged next to the added date and sign.
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/list?page=2&name=%E5%A4%B4%E6%9D%A1";
        client.newCall(new Request.Builder().url(url).build()).execute().close();
        Map<String, String> params = parse(query);
        assertEquals("2", params.get("page"));
        assertEquals("头条", params.get("name"));
        assertSigned(params);
    }

    @Test
    public void formPost_getsDateAndSignInBody() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BaseParamsInterceptor()).build();
        FormBody form = new FormBody.Builder().add("phone", "13800000000").add("code", "").build();
        client.newCall(new Request.Builder().url("http://127.0.0.1:" + server.getAddress().getPort() + "/api/login")
                .post(form).build()).execute().close();
        Map<String, String> params = parse(body);
        assertEquals("13800000000", params.get("phone"));
        // An empty value must still be sent in the body, even though createSign skips empty
        // values.
        assertTrue(params.containsKey("code"));
        assertSigned(params);
    }
}
