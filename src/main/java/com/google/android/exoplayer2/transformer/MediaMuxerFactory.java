package com.google.android.exoplayer2.transformer;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

/** Factory for creating {@link MediaMuxer MediaMuxers}. */
public abstract class MediaMuxerFactory {

  /**
   * Creates a new {@link MediaMuxer} instance.
   *
   * @param fileDescriptor The {@link FileDescriptor} of the output file.
   * @param outputFormat The format of the output file.
   * @return A new {@link MediaMuxer} instance.
   * @throws IOException If an I/O error occurs while creating the muxer.
   */
  public static android.media.MediaMuxer createMuxer(
      FileDescriptor fileDescriptor, int outputFormat) throws IOException {
    // The caller owns the returned muxer and must release it; the descriptor has to stay open and
    // writable while the muxer uses it.
    return new android.media.MediaMuxer(fileDescriptor, outputFormat);
  }
}
