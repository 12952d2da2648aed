package com.valtaza.media.recorder;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records into a new file of the folder set by {@link #setFolder} (under the app's external files
 * directory) and tells its listeners when it starts (RECORDING) and stops (IDLE). While recording,
 * the time recorded is {@code recordedDuration + now - startTime}; after a stop it is
 * {@code recordedDuration}.
 */
public abstract class BaseAudioRecorder {

    public RecorderState state = RecorderState.IDLE;
    public long minRecDuration;
    public String recFilePath;
    public long recordedDuration;
    public long startTime;
    private String folderPath;
    private final List<RecorderStateListener> listeners = new CopyOnWriteArrayList<>();

    /** Starts the recording into {@code path}; throws when it cannot. */
    protected abstract void onStart(String path) throws Exception;

    protected abstract void onStop();

    protected abstract String getFileExtension();

    /**
     * Records into {@code folder} (e.g. "/pianoRec") of the app's external files directory.
     */
    public void setFolder(String folder) {
        File base = Utils.getApp().getExternalFilesDir(null);
        if (base == null) {
            base = Utils.getApp().getFilesDir();
        }
        folderPath = new File(base, folder).getAbsolutePath();
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void addListener(RecorderStateListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RecorderStateListener listener) {
        listeners.remove(listener);
    }

    public boolean isReachMinDuration() {
        long duration = recordedDuration;
        if (state == RecorderState.RECORDING) {
            duration += System.currentTimeMillis() - startTime;
        }
        return duration >= minRecDuration;
    }

    public void start() {
        if (state != RecorderState.IDLE) {
            return;
        }
        FileUtils.createOrExistsDir(folderPath);
        String path = folderPath + File.separator
                + TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMdd_HHmmss") + "." + getFileExtension();
        recFilePath = path;
        try {
            onStart(path);
        } catch (Exception e) {
            onStop();
            FileUtils.delete(path);
            return;
        }
        recordedDuration = 0;
        startTime = System.currentTimeMillis();
        setState(RecorderState.RECORDING);
    }

    public void stop() {
        if (state != RecorderState.RECORDING) {
            return;
        }
        recordedDuration += System.currentTimeMillis() - startTime;
        onStop();
        setState(RecorderState.IDLE);
    }

    /** Stops a recording in progress, keeping its file. */
    public void release() {
        stop();
    }

    private void setState(RecorderState state) {
        this.state = state;
        for (RecorderStateListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }
}
