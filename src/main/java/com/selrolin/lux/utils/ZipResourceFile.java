package com.selrolin.lux.utils;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;

/**
 * Entries of one or more zip files, read from their central directories. A stored (uncompressed)
 * entry is handed out as a region of its zip file, so a player can read it in place. A file added
 * later overrides entries of the same name (a patch file over the main file).
 */
public class ZipResourceFile {

    private static final int END_SIGNATURE = 0x06054b50;
    private static final int CENTRAL_SIGNATURE = 0x02014b50;
    private static final int LOCAL_SIGNATURE = 0x04034b50;
    private static final int END_SIZE = 22;
    private static final int LOCAL_HEADER_SIZE = 30;

    private final Map<String, Entry> mEntries = new HashMap<>();

    private static class Entry {
        final File file;
        final int method;
        final long size;
        final long headerOffset;

        Entry(File file, int method, long size, long headerOffset) {
            this.file = file;
            this.method = method;
            this.size = size;
            this.headerOffset = headerOffset;
        }
    }

    void addFile(File zipFile) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(zipFile, "r")) {
            // The end record closes the file, followed only by a comment of at most 65535 bytes.
            int tailSize = (int) Math.min(raf.length(), END_SIZE + 0xFFFF);
            ByteBuffer tail = read(raf, raf.length() - tailSize, tailSize);
            int end = tailSize - END_SIZE;
            while (end >= 0 && tail.getInt(end) != END_SIGNATURE) {
                end--;
            }
            if (end < 0) {
                throw new ZipException("Not a zip file: " + zipFile);
            }
            int count = tail.getShort(end + ZipEntry.ENDTOT) & 0xFFFF;
            ByteBuffer directory = read(raf, tail.getInt(end + ZipEntry.ENDOFF) & 0xFFFFFFFFL, tail.getInt(end + ZipEntry.ENDSIZ));
            int p = 0;
            for (int i = 0; i < count; i++) {
                if (directory.getInt(p) != CENTRAL_SIGNATURE) {
                    throw new ZipException("Bad central directory: " + zipFile);
                }
                int nameLength = directory.getShort(p + ZipEntry.CENNAM) & 0xFFFF;
                byte[] name = new byte[nameLength];
                directory.position(p + ZipEntry.CENHDR);
                directory.get(name);
                mEntries.put(new String(name, StandardCharsets.UTF_8), new Entry(zipFile,
                        directory.getShort(p + ZipEntry.CENHOW) & 0xFFFF,
                        directory.getInt(p + ZipEntry.CENSIZ) & 0xFFFFFFFFL,
                        directory.getInt(p + ZipEntry.CENOFF) & 0xFFFFFFFFL));
                p += ZipEntry.CENHDR + nameLength + (directory.getShort(p + ZipEntry.CENEXT) & 0xFFFF) + (directory.getShort(p + ZipEntry.CENCOM) & 0xFFFF);
            }
        }
    }

    /**
     * The entry's bytes as a region of its zip file, or null when there is no such entry or it is
     * compressed.
     */
    public AssetFileDescriptor getAssetFileDescriptor(String entryPath) throws IOException {
        Entry entry = mEntries.get(entryPath);
        if (entry == null || entry.method != ZipEntry.STORED) {
            return null;
        }
        long dataOffset;
        try (RandomAccessFile raf = new RandomAccessFile(entry.file, "r")) {
            ByteBuffer header = read(raf, entry.headerOffset, LOCAL_HEADER_SIZE);
            if (header.getInt(0) != LOCAL_SIGNATURE) {
                throw new ZipException("Bad local header: " + entryPath);
            }
            // The local name and extra field can differ in length from the central ones.
            dataOffset = entry.headerOffset + LOCAL_HEADER_SIZE
                    + (header.getShort(ZipEntry.LOCNAM) & 0xFFFF) + (header.getShort(ZipEntry.LOCEXT) & 0xFFFF);
        }
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(entry.file, ParcelFileDescriptor.MODE_READ_ONLY);
        return new AssetFileDescriptor(fd, dataOffset, entry.size);
    }

    private static ByteBuffer read(RandomAccessFile raf, long offset, int size) throws IOException {
        byte[] bytes = new byte[size];
        raf.seek(offset);
        raf.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
