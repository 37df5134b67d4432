package com.google.android.exoplayer2.source.mediaparser;

/** Stateless utility methods for InputReader instances. */
public abstract class InputReaderUtil {

  /**
   * Reads up to length bytes from inputReader into buffer, starting at offset, and returns the
   * result of the underlying read.
   */
  public static int read(
      android.media.MediaParser.InputReader inputReader,
      byte[] buffer,
      int offset,
      int length) throws java.io.IOException {
    // The result is passed through unchanged, so callers must handle a short read of fewer than
    // length bytes themselves.
    return inputReader.read(buffer, offset, length);
  }
}
