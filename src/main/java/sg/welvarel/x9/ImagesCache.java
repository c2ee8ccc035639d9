/*
 * Process-wide LRU cache of decoded bitmaps keyed by URL, created lazily under the class lock.
 */
package sg.welvarel.x9;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Downloaded images by URL, the least recently used dropped first, within an eighth of the memory.
 */
public class ImagesCache {
    private static ImagesCache instance;

    private final LruCache<String, Bitmap> warehouse;

    private ImagesCache() {
        // Capacity in kilobytes: a 256 MB maximum heap gives 262144 KB / 8 = 32768 KB.
        int kilobytes = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        warehouse = new LruCache<String, Bitmap>(kilobytes) {
            @Override
            protected int sizeOf(String url, Bitmap bitmap) {
                // Entry sizes must be in the same unit as the capacity: a 400x400 ARGB_8888 bitmap
                // counts as 640000 / 1024 = 625.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized ImagesCache getInstance() {
        if (instance == null) {
            instance = new ImagesCache();
        }
        return instance;
    }

    public Bitmap getImageFromWarehouse(String url) {
        return warehouse.get(url);
    }

    public void addImageToWarehouse(String url, Bitmap bitmap) {
        warehouse.put(url, bitmap);
    }
}
