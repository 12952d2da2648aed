/*
 * Keeps one twister as three final strings set once in the constructor and returned unchanged by
 * the getters.
 */
package com.valtaza.riddle.lib.model.bean;

/**
 * One brain twister: its kind, its question and its answer.
 */
public class Twister {
    private final String twisterKind;
    private final String twisterDes;
    private final String twisterKey;

    /**
     * TwisterDbHelper.get passes the kind it queried with, then the des and answer columns of the
     * matched row, in that order.
     */
    public Twister(String twisterKind, String twisterDes, String twisterKey) {
        this.twisterKind = twisterKind;
        this.twisterDes = twisterDes;
        this.twisterKey = twisterKey;
    }

    public String getTwisterKind() {
        return twisterKind;
    }

    public String getTwisterDes() {
        return twisterDes;
    }

    public String getTwisterKey() {
        return twisterKey;
    }
}
