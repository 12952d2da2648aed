package com.valtaza.riddle.lib.ui.bean;

/**
 * One kind of the riddle lists, shown by its name.
 */
public class KindItem {
    private final String name;

    public KindItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
