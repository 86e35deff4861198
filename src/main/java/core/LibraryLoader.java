package core;

import android.content.Context;
import android.util.Log;

/**
 * Loads a native library that the app packages. Where none is packaged (the JVM host, whose
 * SQLCipher stand-in needs none), the app goes on without it.
 */
public class LibraryLoader {
    public static void loadLibrary(Context context, String name) {
        try {
            // Only UnsatisfiedLinkError is caught; the warning names the directory that was
            // searched.
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            Log.w("LibraryLoader", "No native library " + name + " in " + context.getApplicationInfo().nativeLibraryDir);
        }
    }
}
