/*
 * Reads /proc/cpuinfo as UTF-8 text in one go.
 */
package com.lantelor.superchm.util;

import java.io.File;
import java.nio.file.Files;

public class CpuUtils {

    /**
     * The text of the kernel's cpuinfo file, empty when it cannot be read.
     */
    public static String getCpuInfo() {
        try {
            return new String(Files.readAllBytes(new File("/proc/cpuinfo").toPath()), "utf-8");
        } catch (Exception e) {
            return "";
        }
    }
}
