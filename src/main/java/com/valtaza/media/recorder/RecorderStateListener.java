/*
 * Called each time a recorder changes between idle and recording.
 */
package com.valtaza.media.recorder;

public interface RecorderStateListener {
    void onStateChanged(RecorderState state);
}
