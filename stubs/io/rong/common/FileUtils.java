/*
 * Plain in-process stand-in for the IM SDK (the IM service and its UI kit are not available here).
 */
package io.rong.common;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtils {

    /** Copies src to dirPath + fileName (dirPath ends with a separator; created if missing); the copy, or null on failure. */
    public static File copyFile(File src, String dirPath, String fileName) {
        File dir = new File(dirPath);
        File dest = new File(dir, fileName);
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return dest;
        } catch (IOException e) {
            RLog.d("FileUtils", "copyFile failed: " + e);
            return null;
        }
    }
}
