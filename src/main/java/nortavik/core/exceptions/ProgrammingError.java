package nortavik.core.exceptions;

/**
 * Raised when code is used against its contract: a fault of the program, not of its input.
 */
public class ProgrammingError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ProgrammingError(String message) {
        super(message);
    }
}
