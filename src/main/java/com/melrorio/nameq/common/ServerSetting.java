/*
 * Redirects server URLs by one system property. The property is read again on every url() call, so
 * a change applies to the next URL built.
 */
package com.melrorio.nameq.common;

/**
 * The one setting that points every server base URL the code names at another server, such as the
 * stand-in server on this machine: the system property nameq.server (e.g. "http://127.0.0.1:8080").
 * Unset, each URL stays as the code gives it.
 */
public final class ServerSetting {
    public static final String PROPERTY = "nameq.server";

    private ServerSetting() {
    }

    /**
     * The url with its scheme, host and port replaced by the setting's; path and query are kept.
     */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        int host = url.indexOf("://");
        if (server == null || server.isEmpty() || host < 0)
            return url;
        int rest = host + 3;
        while (rest < url.length() && "/?#".indexOf(url.charAt(rest)) < 0)
            rest++;
        return server.replaceAll("/+$", "") + url.substring(rest);
    }
}
