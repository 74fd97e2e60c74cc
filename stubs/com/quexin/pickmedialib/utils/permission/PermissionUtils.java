// Stand-in for the media picker library's PermissionUtils: the same permission request as
// com.quexin.pickmedialib.e.b.a, with a listener that only hears the grant.
package com.quexin.pickmedialib.utils.permission;

import android.app.Activity;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static void requestPermissions(Activity activity, String reason, PermissionListener listener,
                                          String... permissions) {
        com.quexin.pickmedialib.e.b.a.a(activity, reason, new com.quexin.pickmedialib.e.b.a.a_2() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
                listener.onGranted();
            }
        }, permissions);
    }

    public interface PermissionListener {
        void onGranted();
    }
}
