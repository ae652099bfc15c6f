// Stand-in for Luban's top.zibin.luban.Luban (version 1.x, not served by Maven Central; the served 2.x differs).
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses photos for upload: each image larger than ignoreBy KB is decoded at a reduced size
 * (its long side brought near 1280 px by a power-of-two sample) and written as a JPEG into the target
 * folder; smaller ones are returned as they are.
 */
public final class Luban {
    private static final int LONG_SIDE = 1280;
    private static final int QUALITY = 60;

    private final String targetDir;
    private final int ignoreSizeKb;
    private final List<String> paths;

    private Luban(Builder builder) {
        this.targetDir = builder.targetDir;
        this.ignoreSizeKb = builder.ignoreSizeKb;
        this.paths = builder.paths;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private List<File> get() throws IOException {
        List<File> results = new ArrayList<>();
        for (String path : paths) {
            results.add(compress(new File(path)));
        }
        return results;
    }

    private File compress(File source) throws IOException {
        if (source.length() <= ignoreSizeKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (longSide / (sample * 2) >= LONG_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + source);
        }
        // With no target folder set, this stub writes the JPEG beside the source image. Luban 1.x
        // writes it to a cache folder of the app instead.
        File dir = new File(targetDir != null ? targetDir : source.getParent());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    public static class Builder {
        private final Context context;
        private String targetDir;
        private int ignoreSizeKb = 100;
        private final List<String> paths = new ArrayList<>();
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) {
                if (item instanceof String) {
                    load((String) item);
                } else if (item instanceof File) {
                    load((File) item);
                } else {
                    throw new IllegalArgumentException("Incoming data type exception, it must be String or File");
                }
            }
            return this;
        }

        public Builder ignoreBy(int sizeKb) {
            this.ignoreSizeKb = sizeKb;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses every loaded image on a worker thread and reports each one to the listener on the
         * main thread: onStart, then onSuccess with the file or onError.
         */
        public void launch() {
            final Luban luban = new Luban(this);
            final OnCompressListener callback = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (String path : luban.paths) {
                    main.post(() -> { if (callback != null) callback.onStart(); });
                    try {
                        File file = luban.compress(new File(path));
                        main.post(() -> { if (callback != null) callback.onSuccess(file); });
                    } catch (IOException | RuntimeException e) {
                        main.post(() -> { if (callback != null) callback.onError(e); });
                    }
                }
            }).start();
        }

        /** Compresses every loaded image on the calling thread; the results keep the load order. */
        public List<File> get() throws IOException {
            return new Luban(this).get();
        }
    }
}
