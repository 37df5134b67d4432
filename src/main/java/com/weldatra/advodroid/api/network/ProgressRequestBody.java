/*
 * OkHttp calls contentType, contentLength and writeTo. writeTo copies the file into the sink in
 * fixed chunks and calls the listener after each chunk, on the thread doing the write. Each call
 * to writeTo restarts the count from zero, so progress starts over if the body is written again.
 */
package com.weldatra.advodroid.api.network;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A request body that streams a file and reports after each chunk how much of it has been written.
 * A listener may throw to stop the upload.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(long bytesWritten, long totalBytes, boolean done);
    }

    private static final int CHUNK_SIZE = 8192;

    private final File file;
    private final MediaType contentType;
    private final ProgressListener listener;

    public ProgressRequestBody(File file, MediaType contentType, ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        // Read from the file on every call, so the file must not change size between the header
        // and the write.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        byte[] buffer = new byte[CHUNK_SIZE];
        // Try-with-resources closes the file even when the sink or the listener throws. The sink
        // belongs to the caller and stays open.
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                // Adds the bytes actually read, since a read may return fewer than CHUNK_SIZE.
                written += read;
                if (listener != null) {
                    // done is true only when the count reaches the length taken at the start. A
                    // 20000-byte file reports 8192, then 16384, then 20000 with done set. An empty
                    // file never calls the listener.
                    listener.onProgress(written, total, written == total);
                }
            }
        }
    }
}
