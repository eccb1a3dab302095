package nortavik.core.context;

/**
 * Values kept for the current thread, session and application. A value read back that is a
 * List, Set, Map, SortedMap or SortedSet comes as an unmodifiable view.
 */
public interface Context {

    /**
     * Looks in THREAD, then SESSION, then APPLICATION scope and gives the first value found.
     */
    Object get(String key);

    Object get(String key, Scope scope);

    /**
     * Puts the value in THREAD scope.
     */
    void put(String key, Object value);

    void put(String key, Object value, Scope scope);

    /**
     * Empties THREAD scope.
     */
    void clear();

    void clear(Scope scope);

    void clearAll();
}
