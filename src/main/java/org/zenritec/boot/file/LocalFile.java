/*
 * Records where one upload was stored: the name the client sent, the file on disk, and the virtual
 * path built from the context path. All three are set once by the constructor.
 */
package org.zenritec.boot.file;

import java.io.File;

/**
 * One saved upload.
 */
public class LocalFile {

    /**
     * 原始文件名
     */
    private final String originalFilename;
    /**
     * 磁盘文件
     */
    private final File file;
    /**
     * 虚拟路径
     */
    private final String virtualPath;

    public LocalFile(final String originalFilename, final File file, final String virtualPath) {
        this.originalFilename = originalFilename;
        this.file = file;
        this.virtualPath = virtualPath;
    }

    public String getOriginalFilename() {
        return this.originalFilename;
    }

    public File getFile() {
        return this.file;
    }

    public String getVirtualPath() {
        return this.virtualPath;
    }

}
