/*
 * Keeps one riddle as two final strings set once in the constructor; the getters return them
 * exactly as stored, with no null or empty checks.
 */
package com.valtaza.riddle.lib.model.bean;

/**
 * One riddle: its kind and its answer.
 */
public class Riddle {
    private final String riddleKind;
    private final String riddleKey;

    public Riddle(String riddleKind, String riddleKey) {
        this.riddleKind = riddleKind;
        this.riddleKey = riddleKey;
    }

    public String getRiddleKind() {
        return riddleKind;
    }

    public String getRiddleKey() {
        return riddleKey;
    }
}
