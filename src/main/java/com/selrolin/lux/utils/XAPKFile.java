package com.selrolin.lux.utils;

/**
 * One expansion file the app expects: main or patch, the version code it was uploaded with, and
 * its size in bytes.
 */
public class XAPKFile {

    public final boolean isMain;
    public final int fileVersion;
    public final long fileSize;

    public XAPKFile(boolean isMain, int fileVersion, long fileSize) {
        this.isMain = isMain;
        this.fileVersion = fileVersion;
        this.fileSize = fileSize;
    }
}
