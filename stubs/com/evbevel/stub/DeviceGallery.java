package com.evbevel.stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device's media store (Android's media provider, authority "media"), for
 * images: insert gives a row and a file under the app's files/gallery, the picture is written
 * through openFile, and a row stays pending until is_pending is cleared (then its width and
 * height are read from the file); query answers the finished rows (or one by its id) with _id,
 * _data, _display_name, mime_type, width, height, date_added and date_modified, ordered by
 * date_modified when asked. Register it under "media" where the system's provider is missing
 * (e.g. Robolectric.buildContentProvider(DeviceGallery.class).create(info)).
 */
public class DeviceGallery extends ContentProvider {
    private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.IS_PENDING};

    private final Map<Long, Map<String, Object>> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The target uri is ignored in this stub, unlike Android's media provider, which stores
        // the row in the collection that uri names; here every row comes back under the external
        // images uri.
        long id = nextId++;
        File dir = new File(getContext().getFilesDir(), "gallery");
        dir.mkdirs();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(MediaStore.Images.Media._ID, id);
        row.put(MediaStore.Images.Media.DATA, new File(dir, id + ".jpg").getPath());
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        row.put(MediaStore.Images.Media.IS_PENDING, 0);
        if (values != null) {
            for (String key : values.keySet()) {
                row.put(key, values.get(key));
            }
        }
        rows.put(id, row);
        if (isFinished(row)) {
            measure(row);
        }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Map<String, Object> row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(new File((String) row.get(MediaStore.Images.Media.DATA)),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Map<String, Object> row = rows.get(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        for (String key : values.keySet()) {
            row.put(key, values.get(key));
        }
        row.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        if (isFinished(row)) {
            measure(row);
        }
        return 1;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Selection and selectionArgs are ignored in this stub, unlike Android's media provider,
        // which filters rows by them; a sort order that begins with date_modified sorts oldest
        // first here, even when it asks for DESC.
        String[] columns = projection == null ? COLUMNS : projection;
        List<Map<String, Object>> found = new ArrayList<>();
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            Map<String, Object> row = rows.get(ContentUris.parseId(uri));
            if (row != null) {
                found.add(row);
            }
        } else {
            for (Map<String, Object> row : rows.values()) {
                if (isFinished(row)) {
                    found.add(row);
                }
            }
        }
        if (sortOrder != null && sortOrder.startsWith(MediaStore.Images.Media.DATE_MODIFIED)) {
            found.sort((a, b) -> Long.compare(((Number) a.get(MediaStore.Images.Media.DATE_MODIFIED)).longValue(),
                    ((Number) b.get(MediaStore.Images.Media.DATE_MODIFIED)).longValue()));
        }
        MatrixCursor cursor = new MatrixCursor(columns);
        for (Map<String, Object> row : found) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only a uri ending in a row id works in this stub, and selection is ignored, unlike
        // Android's provider, which deletes every matching row when given a collection uri.
        Map<String, Object> row = rows.remove(ContentUris.parseId(uri));
        if (row == null) {
            return 0;
        }
        new File((String) row.get(MediaStore.Images.Media.DATA)).delete();
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private static boolean isFinished(Map<String, Object> row) {
        Object pending = row.get(MediaStore.Images.Media.IS_PENDING);
        return pending == null || Integer.parseInt(pending.toString()) == 0;
    }

    private static void measure(Map<String, Object> row) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile((String) row.get(MediaStore.Images.Media.DATA), bounds);
        row.put(MediaStore.Images.Media.WIDTH, bounds.outWidth);
        row.put(MediaStore.Images.Media.HEIGHT, bounds.outHeight);
    }
}
