/*
 * Downloads a URL asynchronously with one shared OkHttp client into a folder under external
 * storage. It streams the response body to a file and reports progress, success or failure through
 * a listener. Every listener call runs on OkHttp's callback thread, so any UI update has to be
 * posted to the main thread by the caller.
 */
package com.garlatia.toutiao.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：存到外部存储 download/saveDir/fileName，回调在 OkHttp 的线程上
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient mClient = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess();

        /**
         * @param progress 已下载的百分比 0..100
         */
        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void download(Context context, String url, String saveDir, final String fileName, final OnDownloadListener listener) {
        // The target directory is only computed here; it is created later, inside the response
        // handler.
        final File dir = new File(new File(Environment.getExternalStorageDirectory(), "download"), saveDir);
        mClient.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // A non-2xx status, or a directory that neither exists nor can be created, is
                    // reported as a failure before any file is opened.
                    if (!response.isSuccessful() || (!dir.isDirectory() && !dir.mkdirs())) {
                        listener.onDownloadFailed();
                        return;
                    }
                    // contentLength is -1 when the server sends no length. In that case the guard
                    // below skips progress, and only success or failure is reported.
                    long total = body.contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                        for (int len; (len = in.read(buf)) != -1; ) {
                            out.write(buf, 0, len);
                            sum += len;
                            // Multiplying before dividing keeps integer precision: 4096 of 8192
                            // bytes gives 50.
                            if (total > 0) listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    // The inner try has already closed both streams at this point, so the file is
                    // fully written before success is reported.
                    listener.onDownloadSuccess();
                } catch (IOException e) {
                    listener.onDownloadFailed();
                }
            }
        });
    }
}
