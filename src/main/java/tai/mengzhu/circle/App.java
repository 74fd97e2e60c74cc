/*
 * Keeps the running Application in a static field on start-up, then sets up HTTP and the LitePal
 * store. The folder getters create and return per-type directories under the app's external files
 * area.
 */
package tai.mengzhu.circle;

import android.app.Application;
import android.os.Environment;

import org.litepal.LitePal;

import java.io.File;

import tai.mengzhu.circle.util.HttpInitializer;

public class App extends Application {
    private static App app;

    public static App getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the two initialisers, so getContext already returns this instance for
        // anything that runs after this line.
        app = this;
        HttpInitializer.initHttp(this);
        LitePal.initialize(this);
    }

    /**
     * The download folder, made if missing.
     */
    public String getDownloadPath() {
        return folder(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * The picture folder, made if missing.
     */
    public String getImagePath() {
        return folder(Environment.DIRECTORY_PICTURES);
    }

    private String folder(String type) {
        File dir = getExternalFilesDir(type);
        // mkdirs returns false when the folder already exists, so the result is ignored and the
        // path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
