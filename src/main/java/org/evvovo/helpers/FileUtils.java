package org.evvovo.helpers;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * The file's text as UTF-8, or "" when it is missing or unreadable.
     */
    public static String readFileToString(String filePath) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return "";
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            Logger.e(e);
            return "";
        }
    }

    /**
     * Writes bytes over the file, making its folders first. Returns whether it was written.
     */
    public static boolean writeFile(byte[] bytes, String filePath) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            Logger.e(e);
            return false;
        }
    }
}
