/*
 * Uploads local files by streaming each one as the raw body of an HTTP POST to the address
 * UploadConfig gives, each on its own thread. The JSON answer is then parsed as an HHModel of
 * HHUploadResponse. One shared instance from getUploader holds the listener list. Worker threads
 * never call listeners directly: every event goes through a main-looper Handler, so onProgress,
 * onUploaded with onResponse, and onFailure all run on the main thread in the order they were
 * posted.
 */
package com.galmenix.android.sdk.module.uploader;

import android.os.Handler;
import android.os.Looper;

import app.base.util.ParamMapBuilder;
import app.log.Logger;
import app.upload.UploadConfig;
import app.upload.UploadListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the files of a call's record to the upload backend (UploadConfig), one thread per file,
 * and tells every listener on the main thread how each file fares: its progress, its address
 * once uploaded, or its failure.
 */
public class HHUploader {
    /**
     * Created lazily by getUploader. The method is synchronized on the class, so two threads
     * asking at once still get the same instance.
     */
    private static HHUploader uploader;
    /**
     * Listeners are called only through forEach, which iterates over a copy of this list.
     */
    private final List<UploadListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized HHUploader getUploader() {
        if (uploader == null) uploader = new HHUploader();
        return uploader;
    }

    public void addListener(UploadListener listener) {
        // Null is ignored, and so is a listener already present, so a listener registered twice is
        // still called once per event.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(UploadListener listener) {
        listeners.remove(listener);
    }

    public void upload(String path) {
        // Each path gets its own thread named hh-upload. Several uploads run side by side and
        // report independently, told apart by their path.
        new Thread(() -> send(path), "hh-upload").start();
    }

    private void send(String path) {
        File file = new File(path);
        // The try-with-resources closes the file stream. A missing or unreadable file throws here,
        // and the catch below reports it as onFailure(-1, path).
        try (InputStream in = new FileInputStream(file)) {
            UploadConfig config = new UploadConfig(ParamMapBuilder.ofPair("fileName", file.getName()));
            HttpURLConnection connection = (HttpURLConnection) new URL(config.getUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Sends the length up front and streams the body instead of buffering the whole file.
            // The bytes written must then add up to exactly file.length(), or the connection
            // throws.
            connection.setFixedLengthStreamingMode(file.length());
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (OutputStream out = connection.getOutputStream()) {
                // Stops when read returns -1 at the end of the file. Each 8192-byte chunk written
                // posts one progress event.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    sent += n;
                    // Gives the percent sent so far. For example, after 8192 of 20000 bytes the
                    // value is 819200 / 20000 = 40. Math.max(1, …) keeps the divisor above zero.
                    int progress = (int) (sent * 100 / Math.max(1, file.length()));
                    main.post(() -> forEach(l -> l.onProgress(progress, path)));
                }
            }
            // Reading the response code completes the request. Codes of 400 and above have their
            // body read from the error stream instead of the input stream.
            int code = connection.getResponseCode();
            String json;
            try (InputStream body = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                json = readAll(body);
            } finally {
                // Runs in finally, so the connection is released even when reading the body
                // throws.
                connection.disconnect();
            }
            // The anonymous TypeToken keeps the generic type, so data is parsed as
            // HHUploadResponse rather than as a map.
            HHModel<HHUploadResponse> model = new Gson().fromJson(json,
                    new TypeToken<HHModel<HHUploadResponse>>() {
                    }.getType());
            // An HTTP 200 whose body is not a success, has no data, or is empty still fails, and
            // reports the HTTP code. Gson returns null for an empty body.
            if (model == null || !model.isSuccess() || model.data == null) {
                main.post(() -> forEach(l -> l.onFailure(code, path)));
                return;
            }
            HHUploadResponse response = model.data;
            // filePath is set here from the local path, not taken from the server, so listeners
            // can match the answer to the file they sent.
            response.filePath = path;
            // onUploaded and onResponse run together in one main-thread message, for each listener
            // in turn.
            main.post(() -> forEach(l -> {
                l.onUploaded(path, response.url);
                l.onResponse(response);
            }));
        } catch (Exception e) {
            Logger.d("upload error:" + e.getMessage());
            // Any exception, including a connection error or malformed JSON, reports the code -1.
            // That sets it apart from real HTTP codes.
            main.post(() -> forEach(l -> l.onFailure(-1, path)));
        }
    }

    private void forEach(java.util.function.Consumer<UploadListener> call) {
        // Iterating over a copy lets a listener remove itself inside a callback without a
        // ConcurrentModificationException.
        for (UploadListener listener : new ArrayList<>(listeners)) call.accept(listener);
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        // A null error stream becomes an empty string. Gson parses that to null, which leads to
        // onFailure with the HTTP code.
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }
}
