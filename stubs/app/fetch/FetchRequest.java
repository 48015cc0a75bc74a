// Stand-in for the unidentified download library (app.fetch): downloads the URL in fileName over
// HTTP on a background thread into the app's cache dir, then calls back on the main thread with
// the file or the error. A kept copy is reused unless forceRefresh is set. A fileName without a
// scheme is taken relative to the app's "server_url" string, the setting that names the server.
package app.fetch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FetchRequest {
    public boolean forceRefresh;
    /** The URL to fetch, or a path under the server_url setting. */
    public String fileName;
    /** Kept for the caller; the download does not use it. */
    public String tag;
    /** Kept for the caller; the download does not use it. */
    public int version;

    private final Context context;

    public FetchRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public void enqueue(final FetchCallback<File> callback) {
        final FetchCall<File> call = new FetchCall<>();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                final File file = fetch();
                main.post(() -> callback.onResponse(call, new FetchResponse<>(file)));
            } catch (Exception e) {
                main.post(() -> callback.onFailure(call, e));
            }
        }).start();
    }

    private File fetch() throws IOException {
        File dir = new File(context.getCacheDir(), "fetch");
        File file = new File(dir, fileName.replaceAll("[^A-Za-z0-9._-]", "_"));
        if (!forceRefresh && file.exists()) {
            return file;
        }
        String url = fileName.contains("://") ? fileName : context.getString(context.getResources()
                .getIdentifier("server_url", "string", context.getPackageName())) + fileName;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP request failed, code=" + code + ", url=" + url);
            }
            dir.mkdirs();
            File part = new File(dir, file.getName() + ".part");
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!part.renameTo(file)) {
                throw new IOException("Could not save " + file);
            }
        } finally {
            connection.disconnect();
        }
        return file;
    }
}
