/*
 * Writes a Bitmap into a named file in a directory, passes the file's absolute path with the
 * context to com.quexin.pickmedialib.e.a.n, and returns that path. The four convenience methods
 * choose PNG or JPEG at quality 100. They build a name of "IMG_", then the value of a.b(), then
 * the extension. When no directory is given they use App.getContext().getImagePath().
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.quexin.pickmedialib.a;

import java.io.File;
import java.io.FileOutputStream;

import tai.mengzhu.circle.App;

public class BitmapSaver {

    /**
     * The path comes from the File built before writing, so it is passed on and returned even when
     * writing threw and the exception was only printed.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String dir, String fileName, int quality) {
        File file = new File(dir, fileName);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless and ignores the quality argument; for JPEG, 100 is the top of the 0
            // to 100 range.
            bitmap.compress(format, quality, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String filename = file.getAbsolutePath();
        com.quexin.pickmedialib.e.a.n(context, filename);
        System.out.println("saveBitmap(context, bitmap, format, fileName, quality): " +filename);
        return filename ;
    }


    public static String pngFileName() {
        return "IMG_" + a.b() + ".png";
    }

    public static String jpgFileName() {
        return "IMG_" + a.b() + ".jpg";
    }

    public static String savePng(Context context, Bitmap bitmap) {
        return savePngTo(context, bitmap, App.getContext().getImagePath());
    }

    public static String saveJpg(Context context, Bitmap bitmap) {
        return saveJpgTo(context, bitmap, App.getContext().getImagePath());
    }

    public static String savePngTo(Context context, Bitmap bitmap, String dir) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.PNG, dir, pngFileName(), 100);
    }

    public static String saveJpgTo(Context context, Bitmap bitmap, String dir) {
        return saveBitmap(context, bitmap, Bitmap.CompressFormat.JPEG, dir, jpgFileName(), 100);
    }
}
