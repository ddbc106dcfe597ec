// Stand-in for the B4A runtime: holds B4A's Bitmap type.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** A scaled copy; keepRatio fits the bitmap inside width x height. */
        public BitmapWrapper Resize(float width, float height, boolean keepRatio) {
            Bitmap b = getObject();
            if (keepRatio) {
                float s = Math.min(width / b.getWidth(), height / b.getHeight());
                width = b.getWidth() * s;
                height = b.getHeight() * s;
            }
            BitmapWrapper r = new BitmapWrapper();
            r.setObject(Bitmap.createScaledBitmap(b, Math.round(width), Math.round(height), true));
            return r;
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
