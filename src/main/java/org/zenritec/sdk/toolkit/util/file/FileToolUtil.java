package org.zenritec.sdk.toolkit.util.file;

import org.springframework.boot.system.ApplicationHome;
import org.springframework.lang.Nullable;

/**
 * File helpers.
 */
public final class FileToolUtil {

    private FileToolUtil() {
    }

    /**
     * The folder that holds the running jar, or the classes folder when not run from a jar; null
     * when that can't be told.
     */
    @Nullable
    public static String getJarPath() {
        final ApplicationHome home = new ApplicationHome(FileToolUtil.class);
        return null == home.getSource() ? null : home.getDir().getAbsolutePath();
    }

}
