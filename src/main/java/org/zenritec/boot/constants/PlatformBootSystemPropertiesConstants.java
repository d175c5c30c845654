package org.zenritec.boot.constants;

/**
 * Keys are built by concatenation, so changing a prefix moves every key derived from it. For
 * example, SPRING_MULTIPART_FILE_ENABLED resolves to "spring.multipart.file.enabled".
 */
public interface PlatformBootSystemPropertiesConstants {

    /**
     * spring http request 前缀
     */
    String SPRING_HTTP_REQUEST_PREFIX = "spring.http.request";

    /**
     * http request 配置
     */
    String SPRING_HTTP_REQUEST_ENABLED = SPRING_HTTP_REQUEST_PREFIX + ".enabled";

    /**
     * spring servlet 文件上传
     */
    String SPRING_SERVLET_MULTIPART_FILE_PREFIX = "spring.servlet.multipart.file";

    /**
     * spring webflux 文件解析
     */
    String SPRING_WEBFLUX_MULTIPART_FILE_PREFIX = "spring.webflux.multipart.file";

    /**
     * spring 文件上传
     */
    String SPRING_MULTIPART_PREFIX = "spring.multipart";

    /**
     * spring 文件上传条件
     */
    String SPRING_MULTIPART_FILE_PREFIX = SPRING_MULTIPART_PREFIX + ".file";
    /**
     * spring 文件上传条件启用
     */
    String SPRING_MULTIPART_FILE_ENABLED = SPRING_MULTIPART_FILE_PREFIX + ".enabled";


}
