package app.common.core.listener;

/**
 * A list that filters itself by the text a search box hands it.
 */
public interface SearchListener {
    void onSearch(String content);
}
