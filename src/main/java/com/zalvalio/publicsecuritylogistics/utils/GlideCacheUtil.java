/*
 * Reports the size of Glide's photo disk cache as a readable string and clears both Glide caches.
 * getCacheSize walks the cache directory recursively through getFolderSize, then scales the byte
 * total to the largest unit that keeps it under 1024.
 */
package com.zalvalio.publicsecuritylogistics.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Glide 图片缓存的大小和清除
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    public String getCacheSize(Context context) {
        // A missing or absent cache folder counts as 0 bytes, giving "0B".
        long size = getFolderSize(Glide.getPhotoCacheDir(context));
        if (size < 1024) {
            return size + "B";
        }
        // Scaling stops at GB: 2048 bytes is 2.0 and prints "2.00KB"; 1572864 bytes is 1.5 MB and
        // prints "1.50MB"; anything past 1024 GB stays in GB.
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int i = 0;
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return String.format(Locale.CHINA, "%.2f%s", value, units[i]);
    }

    /**
     * 清除内存和磁盘缓存，返回时磁盘缓存已清空
     */
    public void clearImageAllCache(final Context context) {
        // Glide requires clearMemory on the main thread, so this method is expected to be called
        // there.
        Glide.get(context).clearMemory();
        // 磁盘缓存只能在子线程清除
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        });
        thread.start();
        try {
            // Joining blocks the caller until the disk cache is empty, so a size read right after
            // this call already sees 0.
            thread.join();
        } catch (InterruptedException e) {
            // On interruption the flag is restored and the method returns early, possibly before
            // the disk cache is cleared.
            Thread.currentThread().interrupt();
        }
    }

    private long getFolderSize(File file) {
        // Recursion ends at files and missing paths; listFiles returns null on an I/O error, which
        // then counts as an empty folder.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
