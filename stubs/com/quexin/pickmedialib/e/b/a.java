// Stand-in for the media picker library's shrunk permission helper (com.quexin.pickmedialib.e.b.a):
// asks the system for the permissions, then calls b() when all are granted and a() otherwise.
package com.quexin.pickmedialib.e.b;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class a {
    private static final AtomicInteger nextKey = new AtomicInteger();

    private a() {
    }

    public static void a(Activity activity, String reason, a_2 listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.b();
            return;
        }
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "permission_" + nextKey.getAndIncrement(), new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        listener.b();
                    } else {
                        Toast.makeText(activity, reason, Toast.LENGTH_SHORT).show();
                        listener.a();
                    }
                });
        launcher[0].launch(permissions);
    }

    /** The listener: a() denied, b() granted. */
    public interface a_2 {
        void a();

        void b();

        /** The default of a(): nothing more to do. */
        final class a_3 {
            private a_3() {
            }

            public static void a(a_2 listener) {
            }
        }
    }
}
