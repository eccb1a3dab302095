package nortavik.core.exceptions;

/**
 * Raised when the application cannot go on with a request, such as when a resource is used up.
 */
public class ApplicationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApplicationException(String message) {
        super(message);
    }
}
