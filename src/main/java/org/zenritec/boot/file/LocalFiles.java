package org.zenritec.boot.file;

import java.io.File;

/**
 * Where an upload is saved, shared by the servlet and reactive file utils.
 */
final class LocalFiles {

    private LocalFiles() {
    }

    /**
     * The LocalFile for path/dir/name and virtualPath/dir/name, dir left out when null or empty,
     * with its folders made.
     */
    static LocalFile create(final String dir,
            final String name,
            final String path,
            final String virtualPath) {
        final String folder = null == dir || dir.isEmpty() ? "" : "/" + dir;
        final File file = new File(path + folder, name);
        file.getParentFile().mkdirs();
        return new LocalFile(name, file, virtualPath + folder + "/" + name);
    }

}
