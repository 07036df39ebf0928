package com.syrodex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's files in the app's cache folder ("rfm_cache"), one file per key: downloaded images and
 * videos, and cached ad responses.
 */
public class DiskCache {

    public static final String FOLDER = "rfm_cache";
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Lazily created with double-checked locking. volatile makes other threads see a fully built
     * instance.
     */
    public static volatile DiskCache sInstance;

    public final File directory;

    /** A cached entry: its key and the value read from its file. */
    public static class Entry<T> {
        public final String key;
        public final T value;

        public Entry(String key, T value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public T getValue() {
            return value;
        }
    }

    public static class StringEntry extends Entry<String> {
        public StringEntry(String key, String value) {
            super(key, value);
        }
    }

    public static class BitmapEntry extends Entry<Bitmap> {
        public BitmapEntry(String key, Bitmap value) {
            super(key, value);
        }
    }

    public DiskCache(File directory) {
        this.directory = directory;
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    public static DiskCache getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DiskCache.class) {
                if (sInstance == null) {
                    // Uses the application context, so no activity is kept alive. The system may
                    // clear this cache folder when storage runs low.
                    sInstance = new DiskCache(new File(context.getApplicationContext().getCacheDir(), FOLDER));
                }
            }
        }
        return sInstance;
    }

    public String getFilePath(String key) {
        return file(key).getAbsolutePath();
    }

    /**
     * Every file operation is synchronized on this one instance, so reads never overlap a write.
     */
    public synchronized boolean contains(String key) {
        return key != null && file(key).exists();
    }

    public synchronized boolean write(String key, InputStream stream) {
        // The stream stays the caller's to close. It is read to its end but not closed here.
        if (key == null || stream == null) {
            return false;
        }
        // The folder may have gone since construction, for example when the system cleared the
        // cache.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        File target = file(key);
        // The copy goes to a temp file and is then renamed, so a reader never sees a half-written
        // entry. A failed copy leaves the old entry in place.
        File temp = new File(directory, target.getName() + ".tmp");
        OutputStream out = null;
        try {
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Closed before the rename so every byte is on disk. Nulling out keeps the finally
            // block from closing it twice.
            out.close();
            out = null;
            return temp.renameTo(target);
        } catch (IOException e) {
            temp.delete();
            return false;
        } finally {
            RFMUtils.closeQuietly(out);
        }
    }

    public synchronized boolean writeString(String key, String value) {
        if (value == null) {
            return false;
        }
        // A null key is rejected by write.
        return write(key, new java.io.ByteArrayInputStream(value.getBytes(UTF8)));
    }

    /**
     * Null when there is no entry. A failed read throws IOException.
     */
    public synchronized StringEntry getStringEntry(String key) throws IOException {
        if (!contains(key)) {
            return null;
        }
        InputStreamReader reader = new InputStreamReader(new FileInputStream(file(key)), UTF8);
        try {
            return new StringEntry(key, RFMUtils.readFully(reader));
        } finally {
            RFMUtils.closeQuietly(reader);
        }
    }

    public synchronized BitmapEntry getBitmapEntry(String key) {
        if (!contains(key)) {
            return null;
        }
        // Also null when the file is not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeFile(getFilePath(key));
        return bitmap != null ? new BitmapEntry(key, bitmap) : null;
    }

    public synchronized boolean remove(String key) {
        return key != null && file(key).delete();
    }

    /** The names of the cached files. */
    public synchronized List<String> getAllEntries() {
        List<String> names = new ArrayList<String>();
        String[] files = directory.list();
        if (files != null) {
            for (String name : files) {
                names.add(name);
            }
        }
        return names;
    }

    public synchronized void clear() {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File file(String key) {
        try {
            return new File(directory, URLEncoder.encode(key, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this hash-named branch is only a fallback.
            return new File(directory, Integer.toString(key.hashCode()));
        }
    }
}
