/*
 * Runs the catalogue on the JDK HTTP server, bound to a port the system picks, so url() must be
 * read after construction and every dial and firmware link built by addDial and addFirmware points
 * back at this same instance. The catalogue lists are shared between the handlers and the add
 * methods, all synchronized on the server object. The newest firmware of a model is found by
 * comparing dot-separated versions part by part as integers, a missing part counting as zero, so
 * 1.10 beats 1.9 and 2 equals 2.0.
 */
package com.calrano.stub;

import com.google.protobuf.Any;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import trans.Client;
import trans.Paginate;

/**
 * Stand-in for the watch vendor's server (check_connect and the OTA catalogue), on the JDK's HTTP
 * server at 127.0.0.1. It keeps the dial and firmware catalogue in memory:
 * POST /api/check_connect echoes the posted text; GET /api/dial/lists?page=N pages the dials as a
 * Paginate.Wrapper (add format=json for a JSON list); GET /api/firmware/version?model=M gives the
 * newest firmware of a model as JSON.
 */
public final class WatchVendorServer {
    private static final int PER_PAGE = 10;
    private final HttpServer server;
    private final List<Client.Dial> dials = new ArrayList<>();
    private final List<JSONObject> firmwares = new ArrayList<>();

    public WatchVendorServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/check_connect", exchange -> send(exchange, 200, "text/xml", exchange.getRequestBody().readAllBytes()));
        server.createContext("/api/dial/lists", this::dialLists);
        server.createContext("/api/firmware/version", this::firmwareVersion);
    }

    public WatchVendorServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Scheme, host and port, for TestRepository.host. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void addDial(int id, String title, int labelId, int customId) {
        dials.add(Client.Dial.newBuilder().setId(id).setTitle(title).setLabelId(labelId).setCustomId(customId)
                .setPicUrl(url() + "/dial/" + id + ".png").setBinUrl(url() + "/dial/" + id + ".bin").build());
    }

    public synchronized void addFirmware(String model, String version, int chipType, boolean force) {
        JSONObject firmware = new JSONObject();
        try {
            firmware.put("model", model).put("title", model + " " + version).put("chip_type", chipType)
                    .put("description", "firmware " + version).put("version", version)
                    .put("force_update", force ? 1 : 0).put("bin_url", url() + "/firmware/" + model + "-" + version + ".bin");
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
        firmwares.add(firmware);
    }

    private synchronized void dialLists(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        int page = Math.max(1, intParam(query, "page", 1));
        int from = Math.min((page - 1) * PER_PAGE, dials.size());
        List<Client.Dial> pageDials = dials.subList(from, Math.min(from + PER_PAGE, dials.size()));
        if ("json".equals(param(query, "format"))) {
            JSONArray data = new JSONArray();
            try {
                for (Client.Dial dial : pageDials) {
                    data.put(new JSONObject().put("title", dial.getTitle()).put("custom_id", dial.getCustomId())
                            .put("label_id", dial.getLabelId()).put("pic_url", dial.getPicUrl()).put("bin_url", dial.getBinUrl()));
                }
                send(exchange, 200, "application/json", new JSONObject().put("data", data).toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        int lastPage = Math.max(1, (dials.size() + PER_PAGE - 1) / PER_PAGE);
        Paginate.PaginateResponse.Builder response = Paginate.PaginateResponse.newBuilder()
                .setMeta(Paginate.Meta.newBuilder().setCurrentPage(page).setFrom(from + 1).setLastPage(lastPage)
                        .setPath("/api/dial/lists").setPerPage(PER_PAGE).setTo(from + pageDials.size()).setTotal(dials.size()));
        for (Client.Dial dial : pageDials) {
            response.addData(pack("Dial", dial.toByteString()));
        }
        Paginate.Wrapper wrapper = Paginate.Wrapper.newBuilder()
                .setData(pack("PaginateResponse", response.build().toByteString())).build();
        send(exchange, 200, "application/x-protobuf", wrapper.toByteArray());
    }

    private synchronized void firmwareVersion(HttpExchange exchange) throws IOException {
        String model = param(exchange.getRequestURI().getQuery(), "model");
        JSONObject newest = null;
        for (JSONObject firmware : firmwares) {
            if (firmware.optString("model").equals(model)
                    && (newest == null || compareVersions(firmware.optString("version"), newest.optString("version")) > 0)) {
                newest = firmware;
            }
        }
        if (newest == null) {
            send(exchange, 404, "application/json", "{\"message\":\"no firmware\"}".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/json", newest.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static Any pack(String type, com.google.protobuf.ByteString value) {
        return Any.newBuilder().setTypeUrl("type.googleapis.com/" + type).setValue(value).build();
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) return pair.substring(eq + 1);
        }
        return null;
    }

    private static int intParam(String query, String name, int fallback) {
        String value = param(query, name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
