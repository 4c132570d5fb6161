/*
 * Plain in-process stand-in for the IM SDK's image loader (the IM service and its UI kit are not
 * available here). A small loader, initialised once with init(Context):
 *  - a local image (a path, file:// or content:// uri) is decoded and shown at once;
 *  - an http(s) image is fetched on a background thread into the disk cache (the app's cache dir,
 *    "image_cache", one file per url) unless it is there already, then shown on the main thread if
 *    the view still waits for that url;
 *  - the options' placeholder is shown while loading and when there is no image.
 * getDiskCache().get(url) is the cached file of a url (the file itself for a local one), or null
 * when it is not on disk.
 */
package io.rong.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {

    /** Where fetched images are kept. */
    public static class DiskCache {
        private final File dir;

        DiskCache(File dir) {
            this.dir = dir;
        }

        /** The file holding url's image, or null when it is not on disk. */
        public File get(String url) {
            if (url == null || url.isEmpty()) {
                return null;
            }
            File file = isRemote(url) ? fileFor(url) : localFile(url);
            return file != null && file.exists() ? file : null;
        }

        File fileFor(String url) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
                StringBuilder name = new StringBuilder();
                for (byte b : digest) {
                    name.append(String.format("%02x", b));
                }
                return new File(dir, name.toString());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final ImageLoader instance = new ImageLoader();

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /** The url each view waits for (the latest displayImage call wins). */
    private final Map<ImageView, String> waiting = Collections.synchronizedMap(new WeakHashMap<>());
    private Context context;
    private DiskCache diskCache;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        File dir = new File(this.context.getCacheDir(), "image_cache");
        dir.mkdirs();
        diskCache = new DiskCache(dir);
    }

    public synchronized DiskCache getDiskCache() {
        if (diskCache == null) {
            throw new IllegalStateException("ImageLoader.init(Context) was not called");
        }
        return diskCache;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        DiskCache cache = getDiskCache();
        waiting.remove(imageView);
        if (options != null && options.getPlaceholderRes() != 0) {
            imageView.setImageResource(options.getPlaceholderRes());
        }
        if (uri == null || uri.isEmpty()) {
            return;
        }
        // Local and cached images are decoded on the calling thread, where Universal Image Loader
        // loads asynchronously.
        if (!isRemote(uri) || cache.get(uri) != null) {
            Bitmap bitmap = decode(uri);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
            return;
        }
        waiting.put(imageView, uri);
        executor.execute(() -> {
            Bitmap bitmap = fetch(uri) ? decode(uri) : null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (uri.equals(waiting.get(imageView))) {
                    waiting.remove(imageView);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                }
            });
        });
    }

    /** The image at uri, fetched into the disk cache first when remote (on the calling thread); null if it cannot be had. */
    public Bitmap loadImageSync(String uri) {
        getDiskCache();
        if (uri == null || uri.isEmpty()) {
            return null;
        }
        if (isRemote(uri) && !fetch(uri)) {
            return null;
        }
        return decode(uri);
    }

    /** Makes sure a remote image is in the disk cache; true when it is. */
    private boolean fetch(String url) {
        File file = diskCache.fileFor(url);
        if (file.exists()) {
            return true;
        }
        File part = new File(file.getPath() + ".part");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() / 100 != 2) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return part.renameTo(file);
        } catch (IOException e) {
            part.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Decodes at full size, with no sampling down to the view's size, unlike Universal Image
     * Loader.
     */
    private Bitmap decode(String uri) {
        if (isRemote(uri)) {
            File file = diskCache.get(uri);
            return file == null ? null : BitmapFactory.decodeFile(file.getPath());
        }
        if (uri.startsWith("content://")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
                return in == null ? null : BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                return null;
            }
        }
        File file = localFile(uri);
        return file == null ? null : BitmapFactory.decodeFile(file.getPath());
    }

    static boolean isRemote(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    /** The file of a path or file:// uri, else null. */
    static File localFile(String uri) {
        if (uri.startsWith("file://")) {
            String path = Uri.parse(uri).getPath();
            return path == null ? null : new File(path);
        }
        return uri.startsWith("/") ? new File(uri) : null;
    }
}
