package com.torbelor.model.network;

/**
 * 服务器地址。
 * 设置了系统属性 {@code psmaster.server}（例如 {@code http://127.0.0.1:8089/}）时，所有主机都指向它；
 * 否则为 {@code https://<主机名>/}
 */
public class Host {
    /**
     * The one setting that points every host the app names at another server.
     */
    public static final String SERVER_PROPERTY = "psmaster.server";

    private final String name;

    public Host(String name) {
        this.name = name;
    }

    /**
     * @return 以 "/" 结尾的基础地址
     */
    public String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.trim().isEmpty()) {
            server = server.trim();
            return server.endsWith("/") ? server : server + "/";
        }
        return "https://" + name + "/";
    }

    /**
     * 同 {@link #getBaseUrl()}
     */
    public String baseUrl() {
        return getBaseUrl();
    }
}
