/*
 * Maps one entity class to a table by reflection. The constructor reads the annotated fields in
 * the order getDeclaredFields returns, builds and runs a CREATE TABLE IF NOT EXISTS statement, and
 * keeps the field and column lists side by side so that column i of a query fills field i. All
 * instances share one open helper per application context, and tables are created by the
 * constructors rather than the helper's onCreate. getObjectsByWhere turns a map into an equality
 * filter and fills new entities from the cursor.
 */
package com.velberix.yixiou.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talmeren.framework.ahibernate.annotation.Column;
import com.talmeren.framework.ahibernate.annotation.Id;
import com.talmeren.framework.ahibernate.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stores entities of one class in the app's SQLite database. The class names its table with
 * @Table and its columns with @Id and @Column (String, Long/long and Integer/int fields).
 */
public class DatabaseService<T> {
    private static final String DB_NAME = "yixiou.db";
    private static final int DB_VERSION = 1;

    /** One open database for the app, shared by every service. */
    private static SQLiteOpenHelper sharedHelper;
    private static Context helperContext;

    private final Class<T> clazz;
    private final SQLiteOpenHelper helper;
    private final String table;
    private final List<Field> fields = new ArrayList<>();
    private final List<String> columns = new ArrayList<>();

    public DatabaseService(Context context, Class<T> clazz) {
        this.clazz = clazz;
        Table t = clazz.getAnnotation(Table.class);
        // The annotation's name comes first; a missing or empty one falls back to the lowercase
        // simple class name, e.g. UserInfo becomes userinfo.
        table = t != null && t.name().length() > 0 ? t.name() : clazz.getSimpleName().toLowerCase();
        StringBuilder ddl = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table).append(" (");
        for (Field f : clazz.getDeclaredFields()) {
            Id id = f.getAnnotation(Id.class);
            Column column = f.getAnnotation(Column.class);
            if (id == null && column == null) {
                continue;
            }
            // @Id wins over @Column on the same field, and an empty name uses the field name.
            String name = id != null ? id.name() : column.name();
            if (name.length() == 0) {
                name = f.getName();
            }
            f.setAccessible(true);
            // Every non-String field becomes INTEGER, and the reader can fill only String,
            // Long/long and Integer/int fields.
            String type = f.getType() == String.class ? "TEXT" : "INTEGER";
            if (!fields.isEmpty()) {
                ddl.append(", ");
            }
            ddl.append(name).append(' ').append(type);
            if (id != null) {
                ddl.append(id.autoGenerate() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            fields.add(f);
            columns.add(name);
        }
        ddl.append(')');
        helper = openHelper(context.getApplicationContext());
        // Runs on each construction; IF NOT EXISTS makes repeats harmless, but an existing table
        // keeps its old columns even if the class gained new fields.
        helper.getWritableDatabase().execSQL(ddl.toString());
    }

    private static synchronized SQLiteOpenHelper openHelper(Context appContext) {
        // Synchronized so concurrent constructors get one helper; a different application context
        // replaces it.
        if (sharedHelper == null || helperContext != appContext) {
            helperContext = appContext;
            // onCreate and onUpgrade are empty: tables come from the constructors, and with
            // DB_VERSION at 1 no upgrade step runs.
            sharedHelper = new SQLiteOpenHelper(appContext, DB_NAME, null, DB_VERSION) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sharedHelper;
    }

    /**
     * The rows whose columns equal the given values (passed as parameters); null or an empty map
     * gives every row. Never returns null.
     */
    public List<T> getObjectsByWhere(Map<String, String> where) {
        StringBuilder selection = new StringBuilder();
        List<String> args = new ArrayList<>();
        if (where != null) {
            for (Map.Entry<String, String> e : where.entrySet()) {
                if (selection.length() > 0) {
                    selection.append(" AND ");
                }
                // Keys go into the SQL text as column names while values are bound as parameters,
                // so keys must be real column names: a map of status to "2" gives status = ? with
                // args [2].
                selection.append(e.getKey()).append(" = ?");
                args.add(e.getValue());
            }
        }
        List<T> list = new ArrayList<>();
        // Requests the columns in field order, so cursor index i matches fields.get(i).
        Cursor cursor = helper.getReadableDatabase().query(table, columns.toArray(new String[0]),
                selection.length() > 0 ? selection.toString() : null,
                args.isEmpty() ? null : args.toArray(new String[0]), null, null, null);
        try {
            while (cursor.moveToNext()) {
                // Needs a no-argument constructor the reflection can call; otherwise the failure
                // is rethrown as IllegalStateException.
                T entity = clazz.newInstance();
                for (int i = 0; i < fields.size(); i++) {
                    Field f = fields.get(i);
                    // A NULL column leaves the field at the value the constructor gave it.
                    if (cursor.isNull(i)) {
                        continue;
                    }
                    if (f.getType() == String.class) {
                        f.set(entity, cursor.getString(i));
                    } else {
                        // Numbers are read as long and narrowed for int fields; a value past the
                        // int range wraps, e.g. 2147483648 becomes -2147483648.
                        setNumber(f, entity, cursor.getLong(i));
                    }
                }
                list.add(entity);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closed in finally so a failing row does not leave the cursor open.
            cursor.close();
        }
        return list;
    }

    private static void setNumber(Field f, Object entity, long value) throws IllegalAccessException {
        Class<?> type = f.getType();
        if (type == Integer.class || type == int.class) {
            f.set(entity, (int) value);
        } else {
            // Long and long fields take the value as it is; Field.set unboxes it for the
            // primitive.
            f.set(entity, value);
        }
    }
}
