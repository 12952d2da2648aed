package com.valtaza.riddle.lib.model;

public class RiddleConst {
    /**
     * The riddle functions; each keeps its own unlock positions.
     */
    public enum FuncType {
        RIDDLE, SAYING, TWISTER
    }
}
