/*
 * Reads and writes int and boolean values in the private SharedPreferences file given by name,
 * looking that file up through the context on every call.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private final Context context;
    private final String name;

    public PreferenceStore(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    private SharedPreferences.Editor editor() {
        return this.preferences().edit();
    }

    private SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return this.context.getSharedPreferences(name, 0);
    }


    public int getInt2(String key, int def) {
        return this.preferences().getInt(key, def);
    }

    public boolean getBoolean2(String key, boolean def) {
        return this.preferences().getBoolean(key, def);
    }

    public void putInt2(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        this.editor().putInt(key, value).apply();
    }

    public void putBoolean2(String key, boolean value) {
        this.editor().putBoolean(key, value).apply();
    }

}
