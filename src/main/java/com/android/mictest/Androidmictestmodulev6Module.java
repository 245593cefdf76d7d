/*
 * Exposes a Kroll module to Titanium JavaScript that reads the music stream volume, reports
 * network and Wi-Fi state, and measures the microphone level. startRecording creates a
 * MediaRecorder that writes AAC into the app's files directory. It also starts a Timer that posts
 * a UI-thread task every 100 ms; the task reads the recorder's peak amplitude and stores it in
 * decibels in _maxAmplitude, which getMaxAmplitude returns. stopRecording marks sampling stopped,
 * cancels the timer, releases the recorder and resets the level to 0, so a later startRecording
 * begins afresh. The network methods look up system services on the current activity through small
 * helpers.
 */
package com.android.mictest;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import java.util.Timer;
import java.util.TimerTask;

import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name = "Androidmictestmodulev6", id = BuildConfig.TI_MODULE_ID)
public class Androidmictestmodulev6Module extends KrollModule {
  private static final String LCAT = "AndroidmictestmoduleModule";

  private MediaRecorder _recorder;
  private MediaPlayer _player;
  private Timer _timer;
  /**
   * Last sampled level in decibels against full scale: 0 at the peak of 32767 and negative below
   * it. Only the UI-thread sampler and stopRecording write it.
   */
  private double _maxAmplitude = 0;
  /**
   * stopRecording sets this before it cancels the timer, so a sample that was already posted to
   * the UI thread returns without reading the recorder.
   */
  private boolean _isStopped = false;
  private static int currentVolume;

  public static void onAppCreate(TiApplication app) {
    Log.i(LCAT, "inside onAppCreate");
  }

  @Kroll.method
  public int getVolume() {
    // The value is cached in a static field, which every instance of the module shares.
    currentVolume = ((AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE)).
            getStreamVolume(AudioManager.STREAM_MUSIC);
    Log.i(LCAT, "Current Volume: " + currentVolume );
    return currentVolume;
  }

  @Kroll.method
  public int getMaxVolume() {
    int max = ((AudioManager)getActivity().getSystemService(Context.AUDIO_SERVICE)).
            getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    Log.i(LCAT, "Max Volume: "+ max );
    return max;
  }

  @Kroll.method
  public boolean isDeviceConnected() {
    ConnectivityManager connMgr = getConnectivityManager(getActivity());
    NetworkInfo networkInfo = getNetworkInfo(connMgr);
    // With no active network the info is null, which counts as not connected.
    return (networkInfo != null && networkInfo.isConnectedOrConnecting());
  }

  @Kroll.method
  public boolean isWifi() {
    ConnectivityManager connMgr = getConnectivityManager(getActivity());
    NetworkInfo networkInfo = getNetworkInfo(connMgr);
    return (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
  }

  @Kroll.method
  public int getWifiStrength(){
    // Signal strength of the current Wi-Fi connection, in dBm.
    return getWifiManager(getActivity()).getConnectionInfo().getRssi();
  }

  @Kroll.method
  public void startRecording() {
    Activity activity = getActivity();
    Log.i(LCAT, "START RECORDING");

    try {
      // Only a call made while no recorder exists starts recording; a call during recording does
      // nothing.
      if (_recorder == null) {
        Log.i(LCAT, "START RECORDING _recorder is null");
        _timer = new Timer();
        _recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, then format, then encoder and output file, then
        // prepare, then start. A step out of order throws, and the catch below logs it.
        _recorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        _recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        _recorder.setAudioSamplingRate(48000);
        _recorder.setAudioEncodingBitRate(96000);
        _recorder.setAudioChannels(2);
        _recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        _recorder.setOutputFile(activity.getFilesDir() + "/null");
        _recorder.prepare();
        _recorder.start();
        _isStopped = false;

        // Sample the recorder's peak level every 100 ms on the UI thread
        _timer.schedule(new TimerTask() {
          public void run() {
            getActivity().runOnUiThread(new Runnable() {
              public void run() {
                Log.i(LCAT, "startRecording run");
                if (_isStopped) {
                  Log.i(LCAT, "_isStopped");
                  return;
                }
                // stopRecording or the catch below sets _recorder to null, so a task posted before
                // that returns here.
                if (_recorder == null) {
                  Log.i(LCAT, "_recorder is null");
                  return;
                }
                // MediaRecorder returns the peak since its previous call, from 0 to 32767. An
                // input of 32767 gives log10(1) = 0 dB.
                int len = _recorder.getMaxAmplitude();
                double value = len / 32767.0;
                value = Math.log10(value);
                // The int cast truncates toward zero. An input of 3277 gives a ratio of about
                // 0.10001, log10 of -0.99996 and -19.999, stored as -19. An input of 0 gives log10
                // of negative infinity, which the cast turns into Integer.MIN_VALUE.
                value = (int) (20.0 * value);
                _maxAmplitude = value;
                Log.i(LCAT, "_maxAmplitube set");
              }
            });
          }
        }, 100, 100);
      }
    } catch (Exception e) {
      // Failures are only logged, and the caller gets no error. The recorder that failed to start
      // and its timer are released, so a later call can start again.
      Log.i(LCAT, e.getMessage());
      // The timer is assigned before the recorder, so the timer is non-null whenever _recorder is.
      if (_recorder != null) {
        _timer.cancel();
        _recorder.release();
        _recorder = null;
      }
    }
  }

  @Kroll.method
  public void stopRecording() {
    Log.i(LCAT, "stopRecording");
    if (_recorder != null) {
      Log.i(LCAT, "stopRecording _recorder null");
      _isStopped = true;
      _timer.cancel();
      _recorder.stop();
      _recorder.release();
      _recorder = null;
      // Reset so the level reads 0 between recordings.
      _maxAmplitude = 0;
    } else if (_player != null) {
      Log.i(LCAT, "stopRecording _player null");
      _player.stop();
      _player.release();
      _player = null;
    }
  }

  /**
   * Exposed both as a property getter and as a method; it returns 0 before the first sample and
   * after stopRecording.
   */
  @Kroll.getProperty @Kroll.method
  private double getMaxAmplitude() {
    return _maxAmplitude;
  }

  // Helpers used to interface java.
  @Override
  public Activity getActivity() {
    // Uses whichever activity Titanium reports as current, and the service helpers below take that
    // activity as their argument.
    return TiApplication.getInstance().getCurrentActivity();
  }

  public ConnectivityManager getConnectivityManager(Activity a) {
    return (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  public NetworkInfo getNetworkInfo(ConnectivityManager cm) {
    // Returns null when no network is active, and both callers test for that.
    return cm.getActiveNetworkInfo();
  }

  public WifiManager getWifiManager(Activity a){
    return (WifiManager)a.getSystemService(Context.WIFI_SERVICE);
  }
}
