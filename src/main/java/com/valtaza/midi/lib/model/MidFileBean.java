package com.valtaza.midi.lib.model;

/**
 * A song: the URI string of its MIDI file (an asset URI or a content URI) and the name shown.
 */
public class MidFileBean {

    static final String ASSET_URI_PREFIX = "file:///android_asset/";

    private String fileUriStr;
    private String fileName;

    public boolean isAssetFile() {
        return fileUriStr != null && fileUriStr.startsWith(ASSET_URI_PREFIX);
    }

    public String getFileUriStr() {
        return fileUriStr;
    }

    public void setFileUriStr(String fileUriStr) {
        this.fileUriStr = fileUriStr;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
