/*
 * Keeps one saying as two final strings set once in the constructor; the getters return them
 * exactly as stored, with no null or empty checks.
 */
package com.valtaza.riddle.lib.model.bean;

/**
 * One saying: its kind and its answer.
 */
public class Saying {
    private final String sayingKind;
    private final String sayingKey;

    public Saying(String sayingKind, String sayingKey) {
        this.sayingKind = sayingKind;
        this.sayingKey = sayingKey;
    }

    public String getSayingKind() {
        return sayingKind;
    }

    public String getSayingKey() {
        return sayingKey;
    }
}
