package nortavik.core.context;

/**
 * Gives each thread its {@link Context}. In a web application {@link ContextInitializeFilter}
 * binds the session's context for every request.
 */
public final class ContextHolder {

    private static final ThreadLocal<ContextImpl> CONTEXT = new ThreadLocal<ContextImpl>();

    private ContextHolder() {
    }

    /**
     * The calling thread's context; without a bound session it has no SESSION scope.
     */
    public static Context getContext() {
        if (CONTEXT.get() == null) {
            bind(null);
        }
        return CONTEXT.get();
    }

    /**
     * Binds the given session context to the calling thread without a servlet request.
     */
    public static void preparedForUnitTest(SessionContext sessionContext) {
        bind(sessionContext);
    }

    /**
     * Starts the calling thread on an empty THREAD scope with the given session context.
     */
    static void bind(SessionContext sessionContext) {
        CONTEXT.set(new ContextImpl(sessionContext));
    }
}
