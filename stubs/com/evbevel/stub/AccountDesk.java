package com.evbevel.stub;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app backend's account and release desk, on AppApiServer: user.user.close closes
 * the caller's account (the user and every token issued to it are gone), sys.sysConfig.appVersion
 * answers the newest published release (or the asking app's own version when none is published),
 * and /apk/health-VERSION.apk serves the published release's package.
 */
public final class AccountDesk {
    private final AppApiServer server;
    private final Map<String, String[]> releases = new LinkedHashMap<>();
    private String latest;

    AccountDesk(AppApiServer server) {
        this.server = server;
        server.method("user.user.close", (call, p) -> {
            server.removeUser(call.user);
            return new LinkedHashMap<>();
        });
        server.method("sys.sysConfig.appVersion", this::appVersion);
        server.serve("/apk/", this::apk);
    }

    /** Publishes a release: the app updates when version is newer than its own, and must when minVersion is. */
    public synchronized void publish(String version, String minVersion, String intro) {
        releases.put(version, new String[]{minVersion, intro});
        latest = version;
    }

    private synchronized Object appVersion(AppApiServer.Call call, Map<String, String> p) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (latest == null) {
            String own = p.getOrDefault("app_version", "");
            data.put("min_version", own);
            data.put("target_version", own);
            data.put("app_file_url", "");
            data.put("app_intro", "");
        } else {
            data.put("min_version", releases.get(latest)[0]);
            data.put("target_version", latest);
            data.put("app_file_url", server.url() + "/apk/health-" + latest + ".apk");
            data.put("app_intro", releases.get(latest)[1]);
        }
        return data;
    }

    /** The package of a published release: a zip holding its version. */
    private void apk(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String version = path.substring(path.lastIndexOf('/') + 1).replace("health-", "").replace(".apk", "");
        boolean known;
        synchronized (this) {
            known = releases.containsKey(version);
        }
        if (!known) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        AppApiServer.send(exchange, 200, "application/vnd.android.package-archive", bytes.toByteArray());
    }
}
