package com.selrolin.lux.utils;

import android.content.Context;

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
        String packageName = ctx.getPackageName();
        File obbDir = ctx.getObbDir();
        ZipResourceFile zipFile = new ZipResourceFile();
        zipFile.addFile(new File(obbDir, "main." + mainVersion + "." + packageName + ".obb"));
        if (patchVersion != 0) {
            File patchFile = new File(obbDir, "patch." + patchVersion + "." + packageName + ".obb");
            if (patchFile.exists()) {
                zipFile.addFile(patchFile);
            }
        }
        return zipFile;
    }
}
