/*
 * Holds the mutable settings that say where uploaded files are stored and served: a switch between
 * local and remote mode, a domain, base paths, relative upload and download paths, and
 * image-compression options. Every field starts with a default, and some defaults come from the
 * JVM working directory or from FileToolUtil when the instance is constructed. Setters overwrite
 * fields without any checks. getUploadRealPath and getUploadCtxPath each join a base path to
 * uploadPath, and the mode flag decides which base the first one uses. equals, hashCode and
 * toString all cover the same eleven fields, so two instances are equal only when every setting
 * matches.
 */
package org.zenritec.boot.config;

import org.springframework.lang.Nullable;
import org.zenritec.sdk.toolkit.util.file.FileToolUtil;

public class PlatformFileInfo {
    /**
     * While false, getUploadRealPath builds its result from realPath instead of remotePath.
     */
    private boolean remoteMode = false;
    private String uploadDomain = "http://127.0.0.1:8999";
    /**
     * Read from the user.dir system property each time an instance is created, so the default is
     * the working directory plus "/target/platform".
     */
    private String remotePath = System.getProperty("user.dir") + "/target/platform";
    /**
     * Appended to a base path by plain string concatenation, with no separator added, so it needs
     * its own leading "/" to form a path segment.
     */
    private String uploadPath = "/upload";
    private String downloadPath = "/download";
    private boolean compressImage = false;
    /**
     * Boxed, so it can be null; equals and hashCode treat null as a distinct value.
     */
    private Double compressImageScale = 2.0D;
    private boolean compressImageFlag = false;
    private String realPath = System.getProperty("user.dir");
    /**
     * With the defaults, getUploadCtxPath returns "/" + "/upload", which is "//upload", because
     * the two values are concatenated unchanged.
     */
    private String contextPath = "/";
    /**
     * Filled once at construction from FileToolUtil.getJarPath() and may be null. In this class it
     * is read only by its getter, equals, hashCode and toString.
     */
    @Nullable
    private String savePath = FileToolUtil.getJarPath();

    public boolean isRemoteMode() {
        return this.remoteMode;
    }

    public void setRemoteMode(boolean remoteMode) {
        this.remoteMode = remoteMode;
    }

    public String getUploadDomain() {
        return this.uploadDomain;
    }

    public void setUploadDomain(String uploadDomain) {
        this.uploadDomain = uploadDomain;
    }

    public String getRemotePath() {
        return this.remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getUploadPath() {
        return this.uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getDownloadPath() {
        return this.downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean isCompressImage() {
        return this.compressImage;
    }

    public void setCompressImage(boolean compressImage) {
        this.compressImage = compressImage;
    }

    public Double getCompressImageScale() {
        return this.compressImageScale;
    }

    public void setCompressImageScale(Double compressImageScale) {
        this.compressImageScale = compressImageScale;
    }

    public boolean isCompressImageFlag() {
        return this.compressImageFlag;
    }

    public void setCompressImageFlag(boolean compressImageFlag) {
        this.compressImageFlag = compressImageFlag;
    }

    public String getRealPath() {
        return this.realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getContextPath() {
        return this.contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public String getSavePath() {
        return this.savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getUploadRealPath() {
        // For example, with remoteMode false and realPath "/srv/app", the result is
        // "/srv/app/upload". With remoteMode true and the default remotePath, it is the working
        // directory plus "/target/platform/upload". A null part is concatenated as the text
        // "null".
        return (this.remoteMode ? this.remotePath : this.realPath) + this.uploadPath;
    }

    public String getUploadCtxPath() {
        // For example, a contextPath of "/app" gives "/app/upload". The mode flag plays no part
        // here.
        return this.contextPath + this.uploadPath;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 scheme. Booleans contribute 1231 or 1237, the same values
        // Boolean.hashCode uses, and null fields contribute 0, so equal objects always get equal
        // hashes.
        int prime = 31;
        int result = 1;
        result = prime * result + (this.compressImage ? 1231 : 1237);
        result = prime * result + (this.compressImageFlag ? 1231 : 1237);
        result = prime * result + (this.compressImageScale == null ? 0 : this.compressImageScale.hashCode());
        result = prime * result + (this.contextPath == null ? 0 : this.contextPath.hashCode());
        result = prime * result + (this.downloadPath == null ? 0 : this.downloadPath.hashCode());
        result = prime * result + (this.realPath == null ? 0 : this.realPath.hashCode());
        result = prime * result + (this.remoteMode ? 1231 : 1237);
        result = prime * result + (this.remotePath == null ? 0 : this.remotePath.hashCode());
        result = prime * result + (this.savePath == null ? 0 : this.savePath.hashCode());
        result = prime * result + (this.uploadDomain == null ? 0 : this.uploadDomain.hashCode());
        result = prime * result + (this.uploadPath == null ? 0 : this.uploadPath.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (this.getClass() != obj.getClass()) {
            return false;
        } else {
            PlatformFileInfo other = (PlatformFileInfo) obj;
            if (this.compressImage != other.compressImage) {
                return false;
            } else if (this.compressImageFlag != other.compressImageFlag) {
                return false;
            } else if (this.compressImageScale == null) {
                if (other.compressImageScale != null) {
                    return false;
                }
            } else if (!this.compressImageScale.equals(other.compressImageScale)) {
                return false;
            }

            if (this.contextPath == null) {
                if (other.contextPath != null) {
                    return false;
                }
            } else if (!this.contextPath.equals(other.contextPath)) {
                return false;
            }

            if (this.downloadPath == null) {
                if (other.downloadPath != null) {
                    return false;
                }
            } else if (!this.downloadPath.equals(other.downloadPath)) {
                return false;
            }

            if (this.realPath == null) {
                if (other.realPath != null) {
                    return false;
                }
            } else if (!this.realPath.equals(other.realPath)) {
                return false;
            }

            // remoteMode is checked in the same chain as remotePath, before remotePath is
            // compared.
            if (this.remoteMode != other.remoteMode) {
                return false;
            } else if (this.remotePath == null) {
                if (other.remotePath != null) {
                    return false;
                }
            } else if (!this.remotePath.equals(other.remotePath)) {
                return false;
            }

            if (this.savePath == null) {
                if (other.savePath != null) {
                    return false;
                }
            } else if (!this.savePath.equals(other.savePath)) {
                return false;
            }

            if (this.uploadDomain == null) {
                if (other.uploadDomain != null) {
                    return false;
                }
            } else if (!this.uploadDomain.equals(other.uploadDomain)) {
                return false;
            }

            if (this.uploadPath == null) {
                if (other.uploadPath != null) {
                    return false;
                }
            } else if (!this.uploadPath.equals(other.uploadPath)) {
                return false;
            }
            // Reached only after all eleven fields have matched.
            return true;
        }
    }

    @Override
    public String toString() {
        // Lists every field, in declaration order, including the file-system paths; null values
        // print as "null".
        return "PlatformFileInfo [remoteMode=" + remoteMode + ", uploadDomain=" + uploadDomain + ", remotePath="
                + remotePath + ", uploadPath=" + uploadPath + ", downloadPath=" + downloadPath + ", compressImage="
                + compressImage + ", compressImageScale=" + compressImageScale + ", compressImageFlag="
                + compressImageFlag + ", realPath=" + realPath + ", contextPath=" + contextPath + ", savePath="
                + savePath + "]";
    }

}
