package nortavik.core.context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * The values of one scope; putting null removes a value. As the SESSION scope of an HTTP session
 * it is kept as a session attribute, and empties itself when it is removed from the session or
 * the session ends.
 */
public class SessionContext implements HttpSessionBindingListener {

    private final Map<String, Object> values = new ConcurrentHashMap<String, Object>();

    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public void clear() {
        values.clear();
    }

    public void valueBound(HttpSessionBindingEvent event) {
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        clear();
    }
}
