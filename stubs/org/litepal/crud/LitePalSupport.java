// Stand-in for LitePal's LitePalSupport: save() stores the record's fields as a row of the table
// named after its class, in the app's litepal.db, with an id column it fills in.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePalSupport {
    private long id;

    public boolean save() {
        String table = getClass().getSimpleName().toLowerCase();
        List<Field> fields = new ArrayList<>();
        for (Class<?> cls = getClass(); cls != LitePalSupport.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    fields.add(field);
                }
            }
        }
        StringBuilder columns = new StringBuilder("id INTEGER PRIMARY KEY AUTOINCREMENT");
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                Class<?> type = field.getType();
                boolean number = type == int.class || type == long.class || type == boolean.class
                        || type == Integer.class || type == Long.class || type == Boolean.class;
                columns.append(", ").append(field.getName()).append(number ? " INTEGER" : " TEXT");
                Object value = field.get(this);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (number) {
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // The file name is fixed here, where LitePal takes the database name from litepal.xml.
        SQLiteDatabase db = LitePal.getContext().openOrCreateDatabase("litepal.db", 0, null);
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + columns + ")");
            // Each call inserts a new row, while LitePal updates the row of a record already
            // saved.
            id = db.insert(table, null, values);
            return id != -1;
        } finally {
            db.close();
        }
    }
}
