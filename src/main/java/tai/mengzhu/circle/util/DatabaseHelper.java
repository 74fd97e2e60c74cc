/*
 * Opens the app's SQLite database and reads two of its tables into entity lists. If the app's
 * database directory has no copy of data.db, the bundled asset of that name is copied there first.
 * Each load method creates a helper, calls openDatabase, walks every row of its table with a
 * cursor, and then closes the cursor and the database, so each call opens and closes its own
 * connection. Once the copy exists it is opened as it is, and the asset is not copied again.
 */
package tai.mengzhu.circle.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.App;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.ManHuaModel;

public class DatabaseHelper {
    /**
     * Cursor and database are closed once read; a missing column gives index -1 and getString then
     * throws.
     */
    public static List<ManHuaModel> loadManHuaModels() {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase db = helper.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from datamodel", null);
        ManHuaModel manHuaModel;
        List<ManHuaModel> manHuaModelList = new ArrayList<>();
        // moveToFirst is false for an empty table, so the loop is skipped and an empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                manHuaModel = new ManHuaModel();
                manHuaModel.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                manHuaModel.setImage(cursor.getString(cursor.getColumnIndex("image")));
                manHuaModel.setMiaoshu(cursor.getString(cursor.getColumnIndex("miaoshu")));
                manHuaModel.setType(cursor.getString(cursor.getColumnIndex("type")));
                manHuaModel.setContent(cursor.getString(cursor.getColumnIndex("content")));
                manHuaModelList.add(manHuaModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return manHuaModelList;
    }

    /**
     * Reads every row of yuyinmodel; the audioUrl column goes into the model's url field.
     */
    public static List<DataModel> loadDataModels() {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase db = helper.openDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from yuyinmodel", null);
        DataModel dataModel;
        List<DataModel> dataModels = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                dataModel = new DataModel();
                dataModel.title = cursor.getString(cursor.getColumnIndex("title"));
                dataModel.img = cursor.getString(cursor.getColumnIndex("img"));
                dataModel.url = cursor.getString(cursor.getColumnIndex("audioUrl"));
                dataModels.add(dataModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return dataModels;
    }

    /**
     * Returns an open database, or null if copying the asset failed. When the file is missing it
     * copies the asset and then calls itself again; the file now exists, so that second call takes
     * the first branch and opens it.
     */
    public SQLiteDatabase openDatabase(Context context) {

        //数据库路径
        String pathStr = context.getDatabasePath("data.db").getParent();
        //带文件的数据库路径
        String dbfile = pathStr + "/" + "data.db";
        File file = new File(dbfile);
        InputStream stream = null;
        FileOutputStream fos = null;
        // Existence is the only test, so any file at this path is opened as the database whatever
        // it contains.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            //有文件就不需要重新创建文件了
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            //创建文件
            //1.创建路径文件夹
            File destDir = new File(pathStr);
            Log.i("test", "pathStr=" + destDir);
            //创建路径文件夹(注意这里只能创建一层目录，不能两层一起创建)
            boolean b = destDir.mkdir();
            if (b) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }

            //2.创建数据库文件
            try {
                stream = context.getAssets().open("data.db");
                Log.i("test", "" + stream);
                fos = new FileOutputStream(file);
                // Copies in 1024-byte chunks; read returns -1 at the end of the asset, which ends
                // the loop.
                byte[] buffer = new byte[1024];
                int count = 0;
                //输入流写到输出流
                while ((count = stream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                //刷新并关闭流
                fos.flush();
                fos.close();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy would be opened as the database next time.
                file.delete();
                return null;
            }
        }
        //递归调用
        return this.openDatabase(context);
    }
}
