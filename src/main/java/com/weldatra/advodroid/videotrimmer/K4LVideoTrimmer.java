/*
 * Builds a vertical screen with a centred video, a range slider in seconds, and cancel and OK
 * buttons, then trims the chosen range on request. When the video view reports it is prepared,
 * durationMs is stored and reset fits the slider to it. save reads the slider and checks the part
 * length and a size estimate against the limits; only then does it start a worker thread that runs
 * trim. trim streams compressed samples from a MediaExtractor into a MediaMuxer, and mainHandler
 * posts the result to the listener on the main thread.
 */
package com.weldatra.advodroid.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.google.android.material.slider.RangeSlider;
import com.weldatra.advodroid.videotrimmer.interfaces.OnTrimVideoListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Video trimming view: plays the video, lets the user pick a start and an end on a range bar, and
 * on save copies the chosen part, without re-encoding, into a new MP4 file under the destination
 * path. The part may be at most the maximum duration (seconds) and the estimated size at most the
 * maximum size (megabytes).
 */
public class K4LVideoTrimmer extends LinearLayout {
    /**
     * Size of the one buffer that trim reuses for every sample it copies: 1024 * 1024 = 1,048,576
     * bytes.
     */
    private static final int BUFFER_SIZE = 1024 * 1024;

    private final VideoView videoView;
    private final RangeSlider rangeBar;
    /**
     * The trim thread posts its listener callbacks through this handler, so they run on the main
     * looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private OnTrimVideoListener listener;
    @Nullable
    private Uri videoUri;
    private String destinationPath = "";
    /**
     * MAX_VALUE means no practical limit, because save multiplies by 1000L and the result stays a
     * long without overflow.
     */
    private int maxDurationSeconds = Integer.MAX_VALUE;
    private int maxVideoSizeMb = Integer.MAX_VALUE;
    /**
     * Stays 0 until the prepared listener sets it; reset and save both read it.
     */
    private long durationMs;

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        videoView = new VideoView(context);
        FrameLayout videoFrame = new FrameLayout(context);
        videoFrame.addView(videoView, new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 gives the video frame whatever height the slider and buttons
        // leave free.
        addView(videoFrame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        rangeBar = new RangeSlider(context);
        rangeBar.setEnabled(false);
        // Slider values are seconds, so a drag to 2.5 seeks to 2500 ms. Changes made by reset are
        // not from the user, so they don't seek.
        rangeBar.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                videoView.seekTo((int) (value * 1000));
            }
        });
        addView(rangeBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            videoView.stopPlayback();
            if (listener != null) {
                listener.onCancel();
            }
        });
        Button save = new Button(context);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> save());
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs again for each newly prepared URI, so the slider always matches the current video's
        // length.
        videoView.setOnPreparedListener(mp -> {
            durationMs = mp.getDuration();
            reset();
        });
    }

    public void setMaxDuration(int seconds) {
        maxDurationSeconds = seconds;
    }

    public void setMaxVideoSize(int megabytes) {
        maxVideoSizeMb = megabytes;
    }

    public void setDestinationPath(String path) {
        destinationPath = path;
    }

    public void setOnTrimVideoListener(@Nullable OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setVideoURI(@Nullable Uri uri) {
        videoUri = uri;
        if (uri != null) {
            videoView.setVideoURI(uri);
        }
    }

    /**
     * Selects the video from its start, up to the maximum duration, and shows the first frame.
     */
    public void reset() {
        // The 0.001 s floor keeps valueTo above valueFrom while durationMs is still 0.
        float seconds = Math.max(durationMs / 1000f, 0.001f);
        rangeBar.setValueFrom(0f);
        rangeBar.setValueTo(seconds);
        // A 90 s video with a 60 s limit selects [0, 60]; a 30 s video selects [0, 30].
        rangeBar.setValues(Arrays.asList(0f, Math.min(seconds, (float) maxDurationSeconds)));
        rangeBar.setEnabled(durationMs > 0);
        videoView.seekTo(0);
    }

    private void save() {
        if (listener == null || videoUri == null) {
            return;
        }
        // Seconds to microseconds, e.g. 1.5 becomes 1,500,000.
        long startUs = (long) (rangeBar.getValues().get(0) * 1_000_000L);
        long endUs = (long) (rangeBar.getValues().get(1) * 1_000_000L);
        // For example, (4,000,000 − 1,500,000) / 1000 gives a 2500 ms part, which onDurationError
        // receives if it is too long.
        long partMs = (endUs - startUs) / 1000;
        if (partMs > maxDurationSeconds * 1000L) {
            listener.onDurationError(partMs);
            return;
        }
        // An unreadable source gives 0 here, so the estimate is 0 and the size check passes.
        long sourceSize = sourceSize(videoUri);
        // Scales the file size by the share of the length, e.g. 100 MB × 15 s / 60 s = 25 MB. If
        // the duration is unknown, the whole file size is used.
        long estimatedSize = durationMs > 0 ? sourceSize * partMs / durationMs : sourceSize;
        // The long cast comes before the multiplication, so MAX_VALUE × 1,048,576 cannot overflow
        // int.
        if (estimatedSize > (long) maxVideoSizeMb * 1024 * 1024) {
            listener.onSizeError(estimatedSize);
            return;
        }
        videoView.pause();
        // The final copies pin the listener and URI as they were at the tap, even if the setters
        // change them while the thread runs.
        final OnTrimVideoListener callback = listener;
        final Uri source = videoUri;
        callback.onTrimStarted();
        new Thread(() -> {
            // destinationPath is joined directly to the file name, so it needs its own trailing
            // separator.
            File out = new File(destinationPath + "trimmed_" + System.currentTimeMillis() + ".mp4");
            try {
                trim(source, out, startUs, endUs);
                mainHandler.post(() -> callback.onFinishTrim(Uri.fromFile(out)));
            } catch (Exception e) {
                // A partial output file is removed on any failure; onError gets null and the
                // exception.
                out.delete();
                mainHandler.post(() -> callback.onError(null, e));
            }
        }).start();
    }

    private long sourceSize(Uri uri) {
        try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r")) {
            // A null descriptor or any exception gives 0; try-with-resources closes the
            // descriptor.
            return fd == null ? 0 : fd.getStatSize();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Copies the samples of every audio and video track between startUs and endUs into a new MP4.
     */
    private void trim(Uri source, File out, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(getContext(), source, null);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int trackCount = extractor.getTrackCount();
            // Maps each extractor track index to a muxer track; -1 marks tracks whose MIME is
            // missing or is neither video nor audio, which are read but skipped.
            int[] muxerTracks = new int[trackCount];
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                muxerTracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    muxerTracks[i] = muxer.addTrack(format);
                }
            }
            // Seeking to the previous sync sample makes the output start on a keyframe, which may
            // come before startUs.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Timestamps are shifted by the earlier of startUs and the first sample, so if startUs
            // is 5,000,000 and the keyframe is at 4,200,000, that keyframe becomes 0.
            long baseUs = Math.min(startUs, extractor.getSampleTime());
            // start must come after every addTrack call above.
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                // Stops at end of stream (negative size) or at the first sample, on any track,
                // that lies past endUs.
                if (info.size < 0 || time > endUs) {
                    break;
                }
                int track = muxerTracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    // Clamps at 0 so that no timestamp written is negative.
                    info.presentationTimeUs = Math.max(0, time - baseUs);
                    // Turns the extractor's sync flag into the muxer's key-frame flag.
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                        ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(track, buffer, info);
                }
                // Advances even for skipped tracks, so the loop never reads the same sample again.
                extractor.advance();
            }
            // stop is reached only when copying succeeds; the finally block releases the extractor
            // and muxer in every case.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
