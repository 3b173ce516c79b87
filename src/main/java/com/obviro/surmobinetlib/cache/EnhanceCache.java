package com.obviro.surmobinetlib.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import okhttp3.Cache;
import okhttp3.Response;

/**
 * 补充 OkHttp 缓存：把每个成功响应的内容（包括 POST）存进缓存目录下的 enhance 子目录，
 * 文件名为 URL 的缓存键；总大小超过 maxSize 时先删最旧的文件
 */
public class EnhanceCache {
    private final File mDir;
    private final long mMaxSize;

    public EnhanceCache(File dir, long maxSize) {
        mDir = new File(dir, "enhance");
        mMaxSize = maxSize;
    }

    /**
     * Reads a copy of the body, so the response stays readable for the caller.
     */
    public void put(Response response) {
        if (response == null || !response.isSuccessful()) {
            return;
        }
        try {
            byte[] bytes = response.peekBody(mMaxSize).bytes();
            if (!mDir.isDirectory() && !mDir.mkdirs()) {
                return;
            }
            FileOutputStream out = new FileOutputStream(new File(mDir, Cache.key(response.request().url())));
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            trim();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void trim() {
        File[] files = mDir.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; size > mMaxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }
}
