package app.core.registry;

/** One SDK found in the app: its name (SHARESDK, MOBPUSH, ...) and the class that marks it. */
public class SdkEntry {
    public final String name;
    public final String className;

    public SdkEntry(String name, String className) {
        this.name = name;
        this.className = className;
    }

    public String getName() {
        return name;
    }
}
