/*
 * The two states a recorder reports: idle or recording.
 */
package com.valtaza.media.recorder;

public enum RecorderState {
    IDLE, RECORDING
}
