// Stand-in for the app's account and order server: login, products, orders and user features, kept in memory.
package com.xbq.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers POST /&lt;method&gt; with a JSON body, replying {success, message, data}. An order turns
 * PAID only through {@link #markAllPaid()}; each paid order gives its user PINGTU for the product's days.
 */
public class AccountServer {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Product> products = List.of(new Product("PINGTU_M1", "拼图会员一个月", "6.00", 31),
            new Product("PINGTU_Y1", "拼图会员一年", "30.00", 366));

    /** Starts on 127.0.0.1 at the given port, 0 for a free one. */
    public AccountServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = new AccountServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("AccountServer on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The test's call that stands for a completed payment: every pending order turns PAID. */
    public synchronized void markAllPaid() {
        for (Order order : orders.values()) {
            if ("PENDING".equals(order.payStatus)) {
                order.payStatus = "PAID";
                order.paidTime = System.currentTimeMillis();
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply = new HashMap<>();
        try {
            String path = exchange.getRequestURI().getPath();
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            reply.put("data", answer(path.substring(path.lastIndexOf('/') + 1), body));
            reply.put("success", true);
        } catch (RuntimeException e) {
            reply.put("success", false);
            reply.put("message", e.getMessage());
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String method, JsonElement body) {
        switch (method) {
            case "login": {
                String userId = users.computeIfAbsent(field(body, "userName"), name -> String.valueOf(10001 + users.size()));
                Map<String, Object> login = new HashMap<>();
                login.put("userId", userId);
                login.put("userFeatures", features(userId));
                return login;
            }
            case "productList":
                return "PINGTU".equals(body.getAsString()) ? products : List.of();
            case "confirmOrder": {
                String userId = field(body, "userId");
                if (!users.containsValue(userId)) {
                    throw new IllegalArgumentException("请先登录");
                }
                Product product = products.stream().filter(p -> p.sku.equals(field(body, "sku"))).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("商品不存在"));
                Order order = new Order("NO" + (orders.size() + 1), userId, product);
                orders.put(order.orderNo, order);
                return Map.of("orderNo", order.orderNo, "paymentData",
                        "out_trade_no=" + order.orderNo + "&subject=" + product.name + "&total_amount=" + product.price);
            }
            case "orderStatus": {
                Order order = orders.get(field(body, "orderNo"));
                if (order == null) {
                    throw new IllegalArgumentException("订单不存在");
                }
                return Map.of("orderNo", order.orderNo, "payStatus", order.payStatus);
            }
            case "userFeatures":
                return features(field(body, "userId"));
            default:
                throw new IllegalArgumentException("未知接口 " + method);
        }
    }

    private List<Map<String, Object>> features(String userId) {
        List<Map<String, Object>> features = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId.equals(userId) && "PAID".equals(order.payStatus)) {
                features.add(Map.of("feature", "PINGTU", "expireTime", order.paidTime + order.product.days * DAY));
            }
        }
        return features;
    }

    private static String field(JsonElement body, String name) {
        JsonElement value = body.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static class Product {
        final String sku;
        final String name;
        final String price;
        final transient int days;

        Product(String sku, String name, String price, int days) {
            this.sku = sku;
            this.name = name;
            this.price = price;
            this.days = days;
        }
    }

    private static class Order {
        final String orderNo;
        final String userId;
        final Product product;
        String payStatus = "PENDING";
        long paidTime;

        Order(String orderNo, String userId, Product product) {
            this.orderNo = orderNo;
            this.userId = userId;
            this.product = product;
        }
    }
}
