/*
 * Saves servlet multipart uploads to disk and returns a LocalFile for each. Every overload ends in
 * the five-argument getFile. The shorter ones pass a null dir, and take path and virtualPath from
 * the settings' upload real and context paths. getFiles maps each part through getFile in list
 * order. LocalFiles.create makes the target and its folders before the bytes are written.
 */
package org.zenritec.boot.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.multipart.MultipartFile;
import org.zenritec.boot.config.PlatformUploadFileInfo;

/**
 * Saves servlet uploads. Without path and virtualPath, the upload real path and context path of
 * the settings are taken.
 */
public final class PlatformServletFileUtil {

    private PlatformServletFileUtil() {
    }

    public static LocalFile getFile(final PlatformUploadFileInfo info, final MultipartFile file) {
        return getFile(info, null, file);
    }

    public static LocalFile getFile(final PlatformUploadFileInfo info,
            final String dir,
            final MultipartFile file) {
        return getFile(info, dir, file, info.getUploadRealPath(), info.getUploadCtxPath());
    }

    /**
     * Writes the upload to path/dir/<original name>.
     */
    public static LocalFile getFile(final PlatformUploadFileInfo info,
            final String dir,
            final MultipartFile file,
            final String path,
            final String virtualPath) {
        // The client's original filename is the stored name, so two uploads with the same name and
        // dir target the same path.
        final LocalFile localFile = LocalFiles.create(dir, file.getOriginalFilename(), path, virtualPath);
        try {
            file.transferTo(localFile.getFile().toPath());
        } catch (final IOException e) {
            // Rethrown unchecked so getFile can run inside the stream map of getFiles, which
            // cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
        return localFile;
    }

    public static List<LocalFile> getFiles(final PlatformUploadFileInfo info,
            final List<MultipartFile> files) {
        return getFiles(info, null, files);
    }

    public static List<LocalFile> getFiles(final PlatformUploadFileInfo info,
            final String dir,
            final List<MultipartFile> files) {
        return getFiles(info, dir, files, info.getUploadRealPath(), info.getUploadCtxPath());
    }

    public static List<LocalFile> getFiles(final PlatformUploadFileInfo info,
            final String dir,
            final List<MultipartFile> files,
            final String path,
            final String virtualPath) {
        // An empty list gives an empty list; a failing part stops the rest, and parts already
        // saved stay on disk.
        return files.stream()
                    .map(file -> getFile(info, dir, file, path, virtualPath))
                    .collect(Collectors.toList());
    }

}
