/*
 * Caches bitmaps by string key in a process-wide in-memory LRU cache sized to an eighth of the
 * heap limit, with PNG files under a fixed external-storage folder as a second tier. Lookups try
 * memory first and fall back to reading the file named by the key. A bitmap found on disk is
 * returned without being put into memory. All state is static except the disk-writing method,
 * which needs an instance.
 */
package com.evlalia.zizaihua.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCache {
    /**
     * The budget is in bytes: with a maxMemory of 256 MB, it is 268,435,456 / 8 = 33,554,432.
     */
    static int size = (int) (Runtime.getRuntime().maxMemory() / 8);
    static LruCache<String, Bitmap> lruCache = new LruCache<String, Bitmap>(size) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Entries are counted in bytes, as the budget is: a 1000x1000 ARGB_8888 bitmap is
            // 4000 row bytes x 1000 = 4,000,000.
            return value.getRowBytes() * value.getHeight();
        }
    };


    public static void saveImageToMemary(String key, Bitmap bitmap) {
        if (lruCache != null) {
            lruCache.put(key, bitmap);
        }
    }

    public static Bitmap getImageFromMemory(String key) {
        Bitmap bitmap = null;
        if (lruCache != null) {
            bitmap = lruCache.get(key);
        }
        return bitmap;
    }

    public void saveImagetoDisk(String key, Bitmap bitmap) {
        FileOutputStream outputStream = null;
        File imagefile = getImageFile();
        File file = new File(imagefile, key);
        try {
            outputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected static File getRootFile() {

        return new File("/mnt/sdcard/" + "woleyi");
    }

    /**
     * Creates the folder tree if it is missing, so callers can build file paths under it.
     */
    protected static File getImageFile() {

        File rootfile = getRootFile();
        File imagefile = new File(rootfile, "Imagefile");

        if (!imagefile.exists()) {
            imagefile.mkdirs();
        }

        return imagefile;

    }

    /**
     * Returns null when no file has that key, when BitmapFactory cannot decode it, or when reading
     * throws an IOException, which is only printed.
     */
    protected static Bitmap getImageFromDisk(String key) {

        Bitmap bitmap = null;
        File rootfile = getImageFile();
        File file = new File(rootfile, key);

        if (file.exists()) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    public static void saveImage(String imageUrl, Bitmap bitmap) {
        saveImageToMemary(imageUrl, bitmap);
        saveImageToMemary(imageUrl, bitmap);
    }


    public static Bitmap getImage(String imageUrl) {
        Bitmap bitmap = null;
        bitmap = getImageFromMemory(imageUrl);
        if (bitmap == null) {
            bitmap = getImageFromDisk(imageUrl);
        }
        return bitmap;
    }


}
