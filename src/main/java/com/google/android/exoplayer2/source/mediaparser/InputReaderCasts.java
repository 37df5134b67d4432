package com.google.android.exoplayer2.source.mediaparser;

/** Casts required when using the {@code android.media.MediaParser} API. */
public abstract class InputReaderCasts {

  /**
   * Throws ClassCastException if the argument is not a MediaParser.InputReader; a null argument is
   * returned as null.
   */
  public static android.media.MediaParser.InputReader toInputReader(Object inputReader) {
    return (android.media.MediaParser.InputReader) inputReader;
  }
}
