package org.evvovo.common.util;

import android.os.Environment;

import org.evvovo.helpers.FileUtils;

/**
 * Small text files in the app's folder on external storage, which outlives a reinstall.
 */
public class FileUtil {

    public static String getRootFolder() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/tvbox";
    }

    /**
     * The file's text, or "" when it is missing.
     */
    public static String readFile(String filePath) {
        return FileUtils.readFileToString(filePath);
    }

    /**
     * Writes text over dirPath + fileName.
     */
    public static void writeTxtToFile(String text, String dirPath, String fileName) {
        FileUtils.writeFile(text.getBytes(), dirPath + fileName);
    }
}
