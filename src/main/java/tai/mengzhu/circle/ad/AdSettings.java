/*
 * Reads and writes one boolean in the ad_settings preferences file through App.getContext, so
 * App.onCreate must have run first. A key that was never written reads as true.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tai.mengzhu.circle.App;

/**
 * The personalised recommendation setting, stored; on until switched off.
 */
public class AdSettings {
    private static final String KEY = "personal_recommend";

    public static boolean isPersonalRecommendOn() {
        return preferences().getBoolean(KEY, true);
    }

    public static void setPersonalRecommendOn(boolean on) {
        // apply writes to disk asynchronously, but a later read already sees the new value.
        preferences().edit().putBoolean(KEY, on).apply();
    }

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }
}
