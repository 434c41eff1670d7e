/*
 * Adapts an androidx Fragment to PermissionSource by forwarding each call to the fragment, so
 * launched activities report results to the fragment. getContext returns null while the fragment
 * is not attached to a host, and the rationale check returns false below API 23.
 */
package app.permission.source;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

public class FragmentSource extends PermissionSource {

    public Fragment fragment;

    public FragmentSource(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }

    @Override
    public boolean shouldShowRationale(String permisson) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        return fragment.shouldShowRequestPermissionRationale(permisson);
    }

    @Override
    public void startActivity(Intent intent) {
        fragment.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
}
