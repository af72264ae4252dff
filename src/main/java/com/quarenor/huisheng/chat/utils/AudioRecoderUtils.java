package com.quarenor.huisheng.chat.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message with the device microphone (MediaRecorder, AMR) into the app's cache,
 * reporting level and elapsed time while recording and the file when stopped.
 */
public class AudioRecoderUtils {
    private static final int UPDATE_MS = 100;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private File file;
    private long startTime;
    private OnAudioStatusUpdateListener listener;

    private final Runnable updateMicStatus = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) return;
            int amplitude = mediaRecorder.getMaxAmplitude();
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (listener != null) listener.onUpdate(db, System.currentTimeMillis() - startTime);
            handler.postDelayed(this, UPDATE_MS);
        }
    };

    public AudioRecoderUtils(Context context) {
        this.context = context;
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener listener) {
        this.listener = listener;
    }

    public void startRecord() {
        file = new File(context.getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(file.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            startTime = System.currentTimeMillis();
            handler.post(updateMicStatus);
        } catch (IOException | RuntimeException e) {
            Log.e("AudioRecoderUtils", "start failed: " + e);
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public void stopRecord() {
        if (mediaRecorder == null) return;
        handler.removeCallbacks(updateMicStatus);
        long time = System.currentTimeMillis() - startTime;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e("AudioRecoderUtils", "stop failed: " + e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
        if (listener != null) {
            listener.onUpdate(0, time);
            listener.onStop(file.getAbsolutePath(), Uri.fromFile(file));
        }
    }

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(String filePath, Uri fileUri);
    }
}
