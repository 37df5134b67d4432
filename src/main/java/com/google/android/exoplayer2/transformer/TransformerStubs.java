package com.google.android.exoplayer2.transformer;

/**
 * Abstract with only static members, so it is never instantiated.
 */
public abstract class TransformerStubs {

  // Intentionally does nothing.
  public static void doNothing() {}
}
