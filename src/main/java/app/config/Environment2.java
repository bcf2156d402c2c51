package app.config;

/** The server environment the SDKs talk to. */
public enum Environment2 {
    ONLINE
}
