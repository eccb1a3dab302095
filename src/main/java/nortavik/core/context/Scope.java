package nortavik.core.context;

/**
 * How long a value put into a {@link Context} lives: the current thread, the HTTP session, or the
 * whole application.
 */
public enum Scope {
    THREAD, SESSION, APPLICATION
}
