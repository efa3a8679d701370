package com.xbq.xbqcore.net;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorbemex.stitching.BasicApp;
import com.lorbemex.stitching.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Each service method POSTs its one argument as JSON to base url + "/" + method name. The base
 * url is the "base_url" preference of the "xbqcore" preferences, else R.string.base_url.
 */
public class HttpUtils {
    private static final Gson GSON = new Gson();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            Type type = method.getGenericReturnType();
            try {
                Context context = BasicApp.getContext();
                String baseUrl = context.getSharedPreferences("xbqcore", Context.MODE_PRIVATE)
                        .getString("base_url", context.getString(R.string.base_url));
                HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + method.getName()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(30000);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(GSON.toJson(args[0]).getBytes(StandardCharsets.UTF_8));
                }
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    return GSON.fromJson(in, type);
                }
            } catch (Exception e) {
                JsonObject failed = new JsonObject();
                failed.addProperty("success", false);
                failed.addProperty("message", String.valueOf(e.getMessage()));
                return GSON.fromJson(failed, type);
            }
        });
    }
}
