/*
 * Holds the upload settings, each with a default, and derives two paths from them.
 * getUploadRealPath picks remotePath when remoteMode is true and realPath otherwise, then appends
 * uploadPath, while getUploadCtxPath appends uploadPath to contextPath. The controllers in this
 * document keep one instance and pass it into every file helper call, so the values set here steer
 * where uploads go. equals, hashCode and toString all cover the same eleven fields and leave out
 * only enabled.
 */
package org.zenritec.boot.config;

import org.springframework.lang.Nullable;
import org.zenritec.sdk.toolkit.util.file.FileToolUtil;

/**
 * Field defaults are evaluated per instance when it is constructed, so remotePath and realPath
 * take the user.dir system property as it stands at that moment, and savePath, marked nullable,
 * starts as whatever FileToolUtil.getJarPath returns then.
 */
public class PlatformUploadFileInfo {

    /**
     * 是否开启
     */
    private boolean enabled = true;
    /**
     * 远程模式
     */
    private boolean remoteMode = false;
    /**
     * 上传域名信息
     */
    private String uploadDomain = "http://127.0.0.1:8999";
    /**
     * 远程路径
     */
    private String remotePath = System.getProperty("user.dir") + "/target/platform";
    /**
     * 上传路径
     */
    private String uploadPath = "/upload";
    /**
     * 下载路径
     */
    private String downloadPath = "/download";
    /**
     * 压缩图片标识
     */
    private boolean compressImage = false;
    /**
     * 图片压缩比例
     */
    private Double compressImageScale = 2.0;
    /**
     * 压缩图片
     */
    private boolean compressImageFlag = false;
    /**
     * 真实路径
     */
    private String realPath = System.getProperty("user.dir");
    /**
     * 上下文路径
     */
    private String contextPath = "/";
    /**
     * 保存路径
     */
    @Nullable
    private String savePath = FileToolUtil.getJarPath();

    /**
     * enabled can be read and changed but takes no part in equals, hashCode or toString, so two
     * settings that differ only in this flag compare equal.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isRemoteMode() {
        return remoteMode;
    }

    public void setRemoteMode(boolean remoteMode) {
        this.remoteMode = remoteMode;
    }

    public String getUploadDomain() {
        return uploadDomain;
    }

    public void setUploadDomain(String uploadDomain) {
        this.uploadDomain = uploadDomain;
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }

    public boolean isCompressImage() {
        return compressImage;
    }

    public void setCompressImage(boolean compressImage) {
        this.compressImage = compressImage;
    }

    public Double getCompressImageScale() {
        return compressImageScale;
    }

    /**
     * The scale is a boxed Double and may be set to null; equals and hashCode treat null as a
     * value of its own.
     */
    public void setCompressImageScale(Double compressImageScale) {
        this.compressImageScale = compressImageScale;
    }

    public boolean isCompressImageFlag() {
        return compressImageFlag;
    }

    public void setCompressImageFlag(boolean compressImageFlag) {
        this.compressImageFlag = compressImageFlag;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getContextPath() {
        return contextPath;
    }

    public void setContextPath(String contextPath) {
        this.contextPath = contextPath;
    }

    public String getSavePath() {
        return savePath;
    }

    /**
     * No null check is done here, which matches the nullable marker on savePath; two null save
     * paths compare equal.
     */
    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /**
     * Plain string concatenation with no separator handling. With remoteMode false, realPath
     * "/opt/app" and the default uploadPath "/upload", the result is "/opt/app/upload"; with
     * remoteMode true it is remotePath plus "/upload", by default user.dir followed by
     * "/target/platform/upload". A null part is appended as the text null.
     */
    public String getUploadRealPath() {
        return (remoteMode ? remotePath : realPath) + uploadPath;
    }

    /**
     * Joins the two values exactly as given, for example "/app" and "/upload" give "/app/upload";
     * nothing trims or adds slashes between them.
     */
    public String getUploadCtxPath() {
        return contextPath + uploadPath;
    }

    /**
     * Folds each field that equals compares into the hash with a multiply-by-31 chain; a field
     * added to equals must also be added here, or equal objects could hash differently.
     */
    @SuppressWarnings("PMD")
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; null reference
        // fields contribute 0.
        result = prime * result + (compressImage ? 1231 : 1237);
        result = prime * result + (compressImageFlag ? 1231 : 1237);
        result =
                prime * result + (compressImageScale == null ? 0 : compressImageScale.hashCode());
        result = prime * result + (contextPath == null ? 0 : contextPath.hashCode());
        result = prime * result + (downloadPath == null ? 0 : downloadPath.hashCode());
        result = prime * result + (realPath == null ? 0 : realPath.hashCode());
        result = prime * result + (remoteMode ? 1231 : 1237);
        result = prime * result + (remotePath == null ? 0 : remotePath.hashCode());
        result = prime * result + (savePath == null ? 0 : savePath.hashCode());
        result = prime * result + (uploadDomain == null ? 0 : uploadDomain.hashCode());
        result = prime * result + (uploadPath == null ? 0 : uploadPath.hashCode());
        return result;
    }

    @SuppressWarnings("PMD")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so a subclass instance is never equal to a plain
        // PlatformUploadFileInfo, even when every field matches.
        if (getClass() != obj.getClass()) {
            return false;
        }
        PlatformUploadFileInfo other = (PlatformUploadFileInfo) obj;
        if (compressImage != other.compressImage) {
            return false;
        }
        if (compressImageFlag != other.compressImageFlag) {
            return false;
        }
        // Each reference field follows the same pattern: two nulls match, null against non-null
        // does not, and otherwise the value's own equals decides, which for the scale means
        // Double.equals.
        if (compressImageScale == null) {
            if (other.compressImageScale != null) {
                return false;
            }
        } else if (!compressImageScale.equals(other.compressImageScale)) {
            return false;
        }
        if (contextPath == null) {
            if (other.contextPath != null) {
                return false;
            }
        } else if (!contextPath.equals(other.contextPath)) {
            return false;
        }
        if (downloadPath == null) {
            if (other.downloadPath != null) {
                return false;
            }
        } else if (!downloadPath.equals(other.downloadPath)) {
            return false;
        }
        if (realPath == null) {
            if (other.realPath != null) {
                return false;
            }
        } else if (!realPath.equals(other.realPath)) {
            return false;
        }
        if (remoteMode != other.remoteMode) {
            return false;
        }
        if (remotePath == null) {
            if (other.remotePath != null) {
                return false;
            }
        } else if (!remotePath.equals(other.remotePath)) {
            return false;
        }
        if (savePath == null) {
            if (other.savePath != null) {
                return false;
            }
        } else if (!savePath.equals(other.savePath)) {
            return false;
        }
        if (uploadDomain == null) {
            if (other.uploadDomain != null) {
                return false;
            }
        } else if (!uploadDomain.equals(other.uploadDomain)) {
            return false;
        }
        // The last field's comparison is the result itself, because every earlier field has
        // already matched by this point.
        if (uploadPath == null) {
            return other.uploadPath == null;
        } else {
            return uploadPath.equals(other.uploadPath);
        }
    }

    /**
     * Nulls print as the text null, and enabled is not shown.
     */
    @Override
    public String toString() {
        return "PlatformUploadFileInfo [remoteMode=" + remoteMode + ", uploadDomain=" + uploadDomain
                + ", remotePath=" + remotePath + ", uploadPath=" + uploadPath + ", downloadPath="
                + downloadPath + ", compressImage=" + compressImage + ", compressImageScale="
                + compressImageScale + ", compressImageFlag=" + compressImageFlag + ", realPath="
                + realPath + ", contextPath=" + contextPath + ", savePath=" + savePath + "]";
    }


}
