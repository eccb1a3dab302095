package nortavik.core.internal.components;

import nortavik.core.exceptions.ProgrammingError;

/**
 * Checks that the library's callers keep to its contracts; a failed check throws
 * {@link ProgrammingError} with the given message.
 */
public final class Assert {

    private Assert() {
    }

    public static void assertNotNull(Object object, String message) {
        assertTrue(object != null, message);
    }

    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new ProgrammingError(message);
        }
    }
}
