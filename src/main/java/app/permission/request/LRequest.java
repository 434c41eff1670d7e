package app.permission.request;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import app.permission.source.PermissionSource;

import java.util.ArrayList;
import java.util.List;

/**
 * A request before Android 6, where permissions are granted at install: start() reports those the
 * app holds as granted and the others as denied, without asking.
 */
public class LRequest extends MRequest {

    public LRequest(PermissionSource source) {
        super(source);
    }

    @Override
    public void start() {
        List<String> held = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            boolean holds = ContextCompat.checkSelfPermission(source.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
            (holds ? held : missing).add(permission);
        }
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onAction(held);
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }
}
