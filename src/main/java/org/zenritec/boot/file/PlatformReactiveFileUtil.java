package org.zenritec.boot.file;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.http.codec.multipart.FilePart;
import org.zenritec.boot.config.PlatformUploadFileInfo;

/**
 * Saves reactive uploads. Without path and virtualPath, the upload real path and context path of
 * the settings are taken.
 */
public final class PlatformReactiveFileUtil {

    private PlatformReactiveFileUtil() {
    }

    public static LocalFile getFile(final PlatformUploadFileInfo info, final FilePart file) {
        return getFile(info, null, file);
    }

    public static LocalFile getFile(final PlatformUploadFileInfo info,
            final String dir,
            final FilePart file) {
        return getFile(info, dir, file, info.getUploadRealPath(), info.getUploadCtxPath());
    }

    /**
     * Writes the upload to path/dir/<original name> and returns once it is on disk. The wait is a
     * future's join, since block() is refused on event-loop threads.
     */
    public static LocalFile getFile(final PlatformUploadFileInfo info,
            final String dir,
            final FilePart file,
            final String path,
            final String virtualPath) {
        final LocalFile localFile = LocalFiles.create(dir, file.filename(), path, virtualPath);
        file.transferTo(localFile.getFile().toPath()).toFuture().join();
        return localFile;
    }

    public static List<LocalFile> getFiles(final PlatformUploadFileInfo info,
            final List<FilePart> files) {
        return getFiles(info, null, files);
    }

    public static List<LocalFile> getFiles(final PlatformUploadFileInfo info,
            final String dir,
            final List<FilePart> files) {
        return getFiles(info, dir, files, info.getUploadRealPath(), info.getUploadCtxPath());
    }

    public static List<LocalFile> getFiles(final PlatformUploadFileInfo info,
            final String dir,
            final List<FilePart> files,
            final String path,
            final String virtualPath) {
        return files.stream()
                    .map(file -> getFile(info, dir, file, path, virtualPath))
                    .collect(Collectors.toList());
    }

}
