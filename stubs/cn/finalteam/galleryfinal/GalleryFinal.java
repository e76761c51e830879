// Stand-in for the photo gallery library. There is no gallery screen here: picking one photo
// takes the newest image file in the app's external pictures folder.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.Collections;
import java.util.List;

public class GalleryFinal {
    private static Context context;

    /** Must be called once, by the Application, before a photo is picked. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Answers on the main thread with the newest .jpg/.jpeg/.png file, or a failure if none. */
    public static void openGallerySingle(final int requestCode, final OnHanlderResultCallback callback) {
        File newest = null;
        // Only the app's own external pictures folder is searched, and the newest image is taken
        // without asking; GalleryFinal instead shows the device's images in its own gallery screen
        // for the user to choose from.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName().toLowerCase();
                boolean image = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (f.isFile() && image && (newest == null || f.lastModified() > newest.lastModified())) {
                    newest = f;
                }
            }
        }
        final File picked = newest;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (picked == null) {
                    callback.onHanlderFailure(requestCode, "没有可选的图片");
                } else {
                    // Only the path is filled in here, where the library's PhotoInfo also carries
                    // the photo id and its width and height.
                    callback.onHanlderSuccess(requestCode,
                            Collections.singletonList(new PhotoInfo(picked.getAbsolutePath())));
                }
            }
        });
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
