package app.config;

/**
 * Where the backend is: host, port, scheme and long-link URL. Each comes from a system property
 * (backend.host, backend.port, backend.https, backend.longlink), so a run points the app at its
 * server without a fixed address in the code.
 */
public class ServiceLocator {
    public static ServiceLocator instance = new ServiceLocator();

    public String getHost() {
        return System.getProperty("backend.host", "localhost");
    }

    public int getPort() {
        return Integer.parseInt(System.getProperty("backend.port", "80"));
    }

    public boolean isHttps() {
        return Boolean.parseBoolean(System.getProperty("backend.https", "false"));
    }

    public String getLongLinkUrl() {
        return System.getProperty("backend.longlink", getHost());
    }
}
