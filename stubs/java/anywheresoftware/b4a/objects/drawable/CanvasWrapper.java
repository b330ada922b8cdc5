// Stand-in for B4A's Canvas types; only its Bitmap wrapper is used, written from this app's callers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import anywheresoftware.b4a.objects.streams.File;
import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        /** Reads an image file (dir may be File.getDirAssets()). */
        public void Initialize(String dir, String fileName) throws IOException {
            try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null)
                throw new IOException("Not an image: " + fileName);
        }

        public void setObject(Bitmap b) {
            bitmap = b;
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }
}
