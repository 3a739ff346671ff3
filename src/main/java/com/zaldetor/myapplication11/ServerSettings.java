/*
 * Replaces a URL's scheme and host with a base taken from a system property keyed by that host,
 * keeping the path and query.
 */
package com.zaldetor.myapplication11;

/**
 * Where the app's servers are. The system property "server.HOST" (for example
 * server.www.googleapis.com=http://127.0.0.1:8080) points every address on HOST at that base instead;
 * unset, an address stays as the code writes it.
 */
public class ServerSettings {

    public static String resolve(String url) {
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        // With no slash after the host, the tail is empty and the base is returned alone.
        if (pathStart < 0) pathStart = url.length();
        String base = System.getProperty("server." + url.substring(hostStart, pathStart));
        return base == null ? url : base + url.substring(pathStart);
    }
}
