/*
 * Hands out one helper per database name from a synchronized static map; each helper checks for
 * the asset copy before every open and then opens a fresh read-write handle.
 */
package core;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * One helper per database name: copies the database shipped in the assets to the app's database
 * path once, then opens it through SQLCipher with an empty password.
 */
public class DatabaseHelper {
    /**
     * Keyed by file name; entries are never removed, so helpers live as long as the process.
     */
    private static final Map<String, DatabaseHelper> instances = new HashMap<>();
    private final Context context;
    private final String name;

    private DatabaseHelper(Context context, String name) {
        // Keeps the application context so a cached helper does not hold on to an activity.
        this.context = context.getApplicationContext();
        this.name = name;
    }

    /**
     * Synchronized so two threads asking for a new name cannot create two helpers; only the first
     * call's context is kept.
     */
    public static synchronized DatabaseHelper getInstance(Context context, String name) {
        DatabaseHelper helper = instances.get(name);
        if (helper == null) {
            helper = new DatabaseHelper(context, name);
            instances.put(name, helper);
        }
        return helper;
    }

    public SQLiteDatabase getDatabase() {
        File file = context.getDatabasePath(name);
        // Copies only when the file is absent, so data written to the database survives later
        // calls.
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(name)) {
                FileUtils.copyInputStreamToFile(in, file);
            } catch (IOException e) {
                // A copy failure, such as no asset under this name, surfaces unchecked with the
                // IOException as cause.
                throw new IllegalStateException("Cannot copy " + name, e);
            }
        }
        return SQLiteDatabase.openDatabase(file.getPath(), "", null, SQLiteDatabase.OPEN_READWRITE);
    }
}
