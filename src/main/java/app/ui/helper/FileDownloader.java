/*
 * Downloads a URL into a given directory with OkHttp and reports failure, percentage progress and
 * completion through a DownloadListener. download stores the listener and target file in shared
 * fields, works out the directory and file name, then enqueues an asynchronous request whose
 * callback streams the body to disk on an OkHttp worker thread. Each result is posted as a Message
 * to the handler, which calls the listener on the handler's thread: what 0 means failure, 1
 * progress and 2 completion. Because listener and targetFile live on the one shared instance, a
 * second download started before the first ends replaces both.
 */
package app.ui.helper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {
    public static FileDownloader instance;
    /**
     * Set by each download call and read by the handler for every message.
     */
    public DownloadListener listener; // 下载监听器
    /**
     * Set before the request is sent and written to by the response callback.
     */
    public File targetFile; // 目标文件

    public static FileDownloader getInstance() {
        if (instance == null) {
            instance = new FileDownloader();
        }
        return instance;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the instance, so that
     * thread needs a Looper and receives every listener call.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.obj holds a String for codes 0 and 2 and an Integer for code 1; any other code
            // is ignored.
            switch (msg.what) {
                case 0:
                    // 下载失败
                    listener.onDownloadFailed((String) msg.obj);
                    break;
                case 1:
                    // 下载中
                    listener.onProgress((Integer) msg.obj);
                    break;
                case 2:
                    // 下载完成
                    listener.onDownloadComplete((String) msg.obj);
                    break;
            }
        }
    };

    /**
     * 下载文件
     *
     * @param url 下载地址
     * @param stringFileName 保存目录
     * @param listener 下载监听器
     */
    public void download(String url, String stringFileName, DownloadListener listener) {
        // 记录监听器
        this.listener = listener;
        
        try {
            // 得到下载要保存的文件
            stringFileName = createFile(stringFileName);
            // E.g. a url ending in /files/report.pdf gives the name report.pdf; any query string
            // stays part of the name.
            String fileName = getFileName(url);
            targetFile = new File(stringFileName, fileName);
        } catch (IOException e) {
            Log.d("IOException", e.getMessage());

            // 发送下载失败的消息
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = e.getMessage();
            handler.sendMessage(msg);

            // 直接结束代码执行，说明下载失败了
            return;
        }

        // 创建请求对象
        Request request = new Request.Builder().url(url).build();
        // 创建OkHttpClient
        OkHttpClient okHttpClient = new OkHttpClient();
        // 发送请求
        okHttpClient.newCall(request).enqueue(new Callback() {
            // Runs on an OkHttp thread on network failure or cancellation; the message hands the
            // error text to the handler's thread.
            @Override
            public void onFailure(Call call, IOException e) {
                // 发送消息到主线程
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = e.getMessage();
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // 获取响应体
                ResponseBody body = response.body();

                // A non-2xx status is reported as text such as "404 Not Found" and no file is
                // written; the response is closed here because the finally block below is not
                // reached on this path.
                if (!response.isSuccessful()) {
                    response.close();
                    Message msg = Message.obtain();
                    msg.what = 0;
                    msg.obj = response.code() + " " + response.message();
                    handler.sendMessage(msg);
                    return;
                }

                // 创建字节流
                InputStream is = body.byteStream();
                FileOutputStream fos = null;
                try {
                    // contentLength is -1 when the server sends no length; the loop then still
                    // writes the data but posts no progress before completion.
                    long length = body.contentLength();

                    // FileOutputStream replaces any existing file of the same name.
                    fos = new FileOutputStream(targetFile);
                    int len = 0; // 一次读取的长度
                    long sum = 0; // 累积已读取的长度
                    byte[] bytes = new byte[1024 * 2]; // 字节数组

                    // 不断循环读取
                    while ((len = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, len);

                        // 累积读取长度
                        sum += len;
                        if (length <= 0) {
                            continue;
                        }
                        // E.g. 3072 of 10240 bytes gives 0.3 times 100, so 30; float math keeps
                        // the division from truncating to 0 as long division would. A message is
                        // posted for every 2 KB chunk, so the same percentage can repeat.
                        int progress = (int) (sum * 1.0f / length * 100);

                        // 发送下载进度消息
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = progress;
                        handler.sendMessage(msg);
                    }

                    // 刷新缓冲区
                    fos.flush();

                    // 发送下载完成消息
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.obj = targetFile.getAbsolutePath();
                    // Completion reports the absolute path that download built.
                    handler.sendMessage(msg);
                } finally {
                    // 关闭流，节省资源
                    is.close();
                    // fos stays null if opening the file throws, so the check avoids closing a
                    // stream that never opened.
                    if (fos != null) {
                        fos.close();
                    }
                    response.close();
                }
            }
        });
    }

    /**
     * 从下载地址中获取文件名
     *
     * @param url 下载地址
     * @return 文件名
     */
    public final String getFileName(String url) {
        // Returns everything after the last slash; a url with no slash comes back whole, since
        // lastIndexOf gives -1.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * 创建保存下载文件的目录
     *
     * @param path 文件保存路径
     * @return 目录的绝对路径
     * @throws IOException IO异常
     */
    public final String createFile(String path) throws IOException {
        // mkdirs returns false both when the directory already exists and when it cannot be made;
        // for an existing path createNewFile just returns false, and any IOException it throws
        // reaches download's catch block.
        File file = new File(path);
        // 创建目录，创建失败时尝试创建文件
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    /**
     * 下载监听器
     */
    public interface DownloadListener {
        /**
         * 下载进度
         *
         * @param progress 进度
         */
        void onProgress(int progress);

        /**
         * 下载失败
         *
         * @param error 错误信息
         */
        void onDownloadFailed(String error);

        /**
         * 下载完成
         *
         * @param filePath 文件路径
         */
        void onDownloadComplete(String filePath);
    }
}
