package com.weldatra.advodroid.videoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import timber.log.Timber;

/**
 * A class to manage audio states including ducking, permanent loss,
 * transient loss, and regaining audio focus.
 */
public class AudioStateManager {

  /**
   * An interface for audio control methods.
   */
  public interface AudioStateListener {
    void duckVolume();

    void pausePlayback();

    void resumePlayback();
  }

  /**
   * The system audio manager.
   */
  public AudioManager audioManager;

  /**
   * The context used to register the receiver.
   */
  public Context context;

  /**
   * The audio state listener.
   */
  public AudioStateListener listener;

  /**
   * The audio focus listener.
   */
  public AudioStateManager.AudioFocusChangeListener audioFocusListener;

  /**
   * The receiver for the audio-becoming-noisy broadcast.
   */
  public AudioStateManager.AudioBecomingNoisyReceiver becomingNoisyReceiver;

  /**
   * Builds the manager.
   *
   * @param context the context used for the audio service and the receiver
   */
  public AudioStateManager(Context context) {
    this.context = context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    // Stored so the same listener object is passed to both the request and the abandon calls.
    audioFocusListener = new AudioStateManager.AudioFocusChangeListener();
    becomingNoisyReceiver = new AudioStateManager.AudioBecomingNoisyReceiver();
  }

  /**
   * Release the audio focus.
   */
  public void abandonAudioFocus() {
    // Must be given the same listener used in requestAudioFocus for the release to match.
    audioManager.abandonAudioFocus(audioFocusListener);
  }

  /**
   * Listener that forwards audio focus changes.
   */
  public class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {

    public AudioFocusChangeListener() {}

    @Override
    public void onAudioFocusChange(int focusChange) {
      switch (focusChange) {
        case AudioManager.AUDIOFOCUS_GAIN:
          notifyFocusGained(AudioStateManager.this);
          break;
        case AudioManager.AUDIOFOCUS_LOSS:
          notifyFocusLost(AudioStateManager.this);
          break;
        // A transient loss is handled like a permanent one: playback pauses.
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
          notifyFocusLost(AudioStateManager.this);
          break;
        // When ducking is allowed, the listener is asked to lower the volume instead of pausing.
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
          notifyFocusDucked(AudioStateManager.this);
          break;
      }
    }
  }

//  audio state methods

  public static void notifyFocusGained(AudioStateManager manager) {
    manager.onFocusGained();
  }

  public static void notifyFocusLost(AudioStateManager manager) {
    manager.onFocusLost();
  }

  public static void notifyFocusDucked(AudioStateManager manager) {
    manager.onFocusDucked();
  }

  public final void onFocusGained() {
    // With no listener set, focus changes are dropped without effect.
    if (listener != null) {
      listener.resumePlayback();
    }
  }

  public final void onFocusLost() {
     if (listener != null) {
       listener.pausePlayback();
    }
  }

  public final void onFocusDucked() {
    if (listener != null) {
      listener.duckVolume();
    }
  }

  /**
   * May be null; the focus callbacks then do nothing.
   */
  public void setListener(AudioStateListener listener) {
    this.listener = listener;
  }

//  registration

  public void registerNoisyReceiver() {
    IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    // Only senders holding the named permission can deliver to this receiver.
    context.registerReceiver(becomingNoisyReceiver, filter, "permission.ALLOW_BROADCAST", null);
  }

  public boolean requestAudioFocus() {
    // Requests long-term focus on the music stream; true only when the request was granted.
    int audioFocusResult = audioManager.requestAudioFocus(
        audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
      return true;
    } else {

      return false;
    }
  }

  public void unregisterNoisyReceiver() {
    // Throws IllegalArgumentException if the receiver is not currently registered.
    context.unregisterReceiver(becomingNoisyReceiver);
  }

  /**
   * A receiver that logs the audio-becoming-noisy broadcast and pauses playback.
   */
  public class AudioBecomingNoisyReceiver extends BroadcastReceiver {

    public AudioBecomingNoisyReceiver() {}

    @Override
    public void onReceive(Context context, Intent intent) {
      // Logs and pauses playback through the listener, if one is set.
      Timber.i("Audio became noisy - Pause Music");
      onFocusLost();
    }
  }

}
