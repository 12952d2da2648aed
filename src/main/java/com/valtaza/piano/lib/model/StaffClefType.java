package com.valtaza.piano.lib.model;

/**
 * The clef the staff exercise draws its notes on: bass (LOW), treble (HIGH) or either at random.
 * The order is the order of the settings lists and the value saved by StaffManager.
 */
public enum StaffClefType {
    LOW("Bass clef"),
    HIGH("Treble clef"),
    RANDOM("Random clef");

    private final String name;

    StaffClefType(String name) {
        this.name = name;
    }

    /**
     * The type with the given ordinal; HIGH for a value no type has.
     */
    public static StaffClefType get(int ordinal) {
        StaffClefType[] types = values();
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : HIGH;
    }

    public String getName() {
        return name;
    }
}
