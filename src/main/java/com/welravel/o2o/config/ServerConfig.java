package com.welravel.o2o.config;

/** The app's server: its base URL is the system property o2o.server, else the portal's. */
public class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return System.getProperty("o2o.server", "https://lending-portal.example");
    }
}
