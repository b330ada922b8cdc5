// Stand-in for B4A's File (folders from the app Context, assets through AssetManager), written from this app's callers.
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
    private static final String ASSETS = "AssetsDir";

    /** A stream with B4A's getObject() access. */
    public static class StreamWrapper<S> {
        private final S stream;

        StreamWrapper(S s) {
            stream = s;
        }

        public S getObject() {
            return stream;
        }
    }

    /** Writes text lines to an output stream (UTF-8). */
    public static class TextWriterWrapper {
        private java.io.Writer writer;

        public void Initialize(OutputStream out) {
            writer = new java.io.OutputStreamWriter(out, StandardCharsets.UTF_8);
        }

        public void WriteLine(String line) throws IOException {
            writer.write(line + "\n");
        }

        public void Flush() throws IOException {
            writer.flush();
        }

        public void Close() throws IOException {
            if (writer != null) writer.close();
        }
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirInternalCache() {
        return BA.applicationContext.getCacheDir().toString();
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().toString();
    }

    public static boolean getExternalReadable() {
        String s = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(s) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(s);
    }

    public static boolean getExternalWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean Exists(String dir, String name) {
        if (ASSETS.equals(dir)) {
            try {
                OpenInput(dir, name).getObject().close();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, name).exists();
    }

    public static boolean IsDirectory(String dir, String name) {
        return !ASSETS.equals(dir) && new java.io.File(dir, name).isDirectory();
    }

    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    /** Asset names are tried as given, then in lower case (B4A stores assets lower-cased). */
    public static StreamWrapper<InputStream> OpenInput(String dir, String name) throws IOException {
        if (!ASSETS.equals(dir))
            return new StreamWrapper<>(new FileInputStream(new java.io.File(dir, name)));
        try {
            return new StreamWrapper<>(BA.applicationContext.getAssets().open(name));
        } catch (IOException e) {
            return new StreamWrapper<>(BA.applicationContext.getAssets().open(name.toLowerCase(BA.cul)));
        }
    }

    public static StreamWrapper<OutputStream> OpenOutput(String dir, String name, boolean append) throws IOException {
        return new StreamWrapper<>(new FileOutputStream(new java.io.File(dir, name), append));
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        try (OutputStream out = OpenOutput(dir, name, false).getObject()) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    public static String ReadString(String dir, String name) throws IOException {
        try (InputStream in = OpenInput(dir, name).getObject()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0;)
                out.write(buf, 0, n);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
