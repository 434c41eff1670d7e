package com.evbevel.stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the app's backend stand-in (AppApiServer): a request body. A JSON body is kept as it is;
 * a multipart/form-data body (an upload) gives its text fields as a JSON object and its file parts
 * by field name.
 */
final class FormData {
    final String json;
    final Map<String, byte[]> files;

    private FormData(String json, Map<String, byte[]> files) {
        this.json = json;
        this.files = files;
    }

    static FormData read(String type, byte[] body) {
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return new FormData(new String(body, StandardCharsets.UTF_8), Map.of());
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the file parts come back byte for byte.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonObject fields = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = attribute(head, "name");
            if (name == null) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(head, "filename") != null) {
                files.put(name, bytes);
            } else {
                fields.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        return new FormData(fields.toString(), files);
    }

    private static String attribute(String head, String key) {
        String marker = " " + key + "=\"";
        int start = head.indexOf(marker);
        if (start < 0) {
            marker = ";" + key + "=\"";
            start = head.indexOf(marker);
        }
        if (start < 0) {
            return null;
        }
        start += marker.length();
        return head.substring(start, head.indexOf('"', start));
    }
}
