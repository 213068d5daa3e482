/*
 * Stand-in for the Play APK expansion downloader library (not published to any registry), written from the
 * app's calls. Names and checks of expansion files in the app's obb folder.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;

import java.io.File;

public class Helpers {

    /** "main.[versionCode].[package].obb" or "patch.[versionCode].[package].obb". */
    public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
        return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
    }

    /** Full path of an expansion file in the app's obb folder. */
    public static String generateSaveFileName(Context c, String fileName) {
        return new File(c.getObbDir(), fileName).getPath();
    }

    /** True if the file exists with exactly fileSize bytes; a file of another size may be deleted. */
    public static boolean doesFileExist(Context c, String fileName, long fileSize, boolean deleteFileOnMismatch) {
        File file = new File(generateSaveFileName(c, fileName));
        if (file.exists()) {
            if (file.length() == fileSize) {
                return true;
            }
            if (deleteFileOnMismatch) {
                file.delete();
            }
        }
        return false;
    }
}
