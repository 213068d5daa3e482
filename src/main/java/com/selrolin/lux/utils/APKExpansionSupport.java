package com.selrolin.lux.utils;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.IOException;

/**
 * Access to the app's expansion files in its obb folder.
 */
public class APKExpansionSupport {

    /**
     * Opens main.[mainVersion].[package].obb, with patch.[patchVersion].[package].obb over it when
     * patchVersion is not 0 and that file exists. Throws when the main file is missing or not a zip.
     */
    public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion, int patchVersion) throws IOException {
        ZipResourceFile zipFile = new ZipResourceFile();
        zipFile.addFile(new File(Helpers.generateSaveFileName(ctx, Helpers.getExpansionAPKFileName(ctx, true, mainVersion))));
        if (patchVersion != 0) {
            File patchFile = new File(Helpers.generateSaveFileName(ctx, Helpers.getExpansionAPKFileName(ctx, false, patchVersion)));
            if (patchFile.exists()) {
                zipFile.addFile(patchFile);
            }
        }
        return zipFile;
    }
}
