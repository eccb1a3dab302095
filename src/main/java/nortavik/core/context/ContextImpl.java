/*
 * Keeps one thread's values in three SessionContext maps and sends each call to one of them by
 * scope. A plain get tries THREAD, then SESSION, then APPLICATION, and a collection it finds is
 * handed back as an unmodifiable view that still reads through to the stored collection. Without a
 * bound session, SESSION reads give null and clears do nothing, but a SESSION put fails.
 */
package nortavik.core.context;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

import nortavik.core.internal.components.Assert;

/**
 * The context of one thread: its own THREAD values, the SessionContext bound to it, and the
 * APPLICATION values that all threads share.
 */
public class ContextImpl implements Context {

    /**
     * Static, so every ContextImpl on every thread shares these APPLICATION values.
     */
    private static final SessionContext APPLICATION = new SessionContext();

    private final SessionContext thread = new SessionContext();

    /**
     * May be null, in which case values() returns null for SESSION.
     */
    private final SessionContext session;

    public ContextImpl(SessionContext session) {
        this.session = session;
    }

    public SessionContext getSessionContext() {
        return session;
    }

    public Object get(String key) {
        Object value = get(key, Scope.THREAD);
        // A null result means the key is absent in that scope, because SessionContext removes a
        // key put with null. So a THREAD value hides the same key in SESSION and APPLICATION.
        if (value == null) {
            value = get(key, Scope.SESSION);
        }
        return value != null ? value : get(key, Scope.APPLICATION);
    }

    public Object get(String key, Scope scope) {
        SessionContext values = values(scope);
        return values == null ? null : unmodifiable(values.get(key));
    }

    public void put(String key, Object value) {
        put(key, value, Scope.THREAD);
    }

    public void put(String key, Object value, Scope scope) {
        SessionContext values = values(scope);
        Assert.assertNotNull(values, "No session context is bound to this thread.");
        values.put(key, value);
    }

    public void clear() {
        clear(Scope.THREAD);
    }

    public void clear(Scope scope) {
        SessionContext values = values(scope);
        if (values != null) {
            values.clear();
        }
    }

    public void clearAll() {
        for (Scope scope : Scope.values()) {
            clear(scope);
        }
    }

    private SessionContext values(Scope scope) {
        switch (scope) {
        case THREAD:
            return thread;
        case SESSION:
            return session;
        default:
            return APPLICATION;
        }
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private static Object unmodifiable(Object value) {
        if (value instanceof List) {
            return Collections.unmodifiableList((List) value);
        } else if (value instanceof SortedSet) {
            return Collections.unmodifiableSortedSet((SortedSet) value);
        } else if (value instanceof Set) {
            return Collections.unmodifiableSet((Set) value);
        } else if (value instanceof SortedMap) {
            return Collections.unmodifiableSortedMap((SortedMap) value);
        } else if (value instanceof Map) {
            return Collections.unmodifiableMap((Map) value);
        }
        return value;
    }
}
