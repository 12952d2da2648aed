/*
 * Single shared recorder that fills in BaseAudioRecorder's hooks with MediaRecorder. onStart
 * builds, configures and starts a new MediaRecorder for each recording. onStop stops and frees it.
 */
package com.valtaza.media.recorder;

import android.media.MediaRecorder;
import android.os.Build;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's one microphone recorder: AAC in an .m4a file through MediaRecorder.
 */
public class AudioRecorder extends BaseAudioRecorder {

    private static AudioRecorder sInstance;
    private MediaRecorder recorder;

    public static synchronized AudioRecorder getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecorder();
        }
        return sInstance;
    }

    @Override
    protected void onStart(String path) throws Exception {
        // From Android 12 (S) on, the context-taking constructor is used.
        recorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new MediaRecorder(Utils.getApp()) : new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(96000);
        recorder.setOutputFile(path);
        // The source, format, encoder, rate, bit rate and output file must all be set before
        // prepare(), and prepare() must come before start(). MediaRecorder throws if this order is
        // broken.
        recorder.prepare();
        recorder.start();
    }

    @Override
    protected void onStop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped before any audio arrived: the file holds nothing playable.
            FileUtils.delete(recFilePath);
        }
        // Release runs even after a failed stop. Clearing the field makes a second onStop return
        // early.
        recorder.release();
        recorder = null;
    }

    @Override
    protected String getFileExtension() {
        return "m4a";
    }
}
