package nortavik.core.internal.components.converter;

import java.math.BigDecimal;

/**
 * Converts values to one type. Null, or a value of the type already, comes back as it is; a value
 * that the converter does not take gives null.
 */
public abstract class Converter<T> {

    private final Class<T> type;

    protected Converter(Class<T> type) {
        this.type = type;
    }

    public T convert(Object value) {
        if (value == null || type.isInstance(value)) {
            return type.cast(value);
        }
        return doConvert(value);
    }

    /**
     * Converts a value that is not null and not of the type yet.
     */
    protected abstract T doConvert(Object value);

    /**
     * A number, a numeric string, or a Boolean (true is 1, false is 0) as a Number; else null.
     */
    protected static Number toNumber(Object value) {
        if (value instanceof Number) {
            return (Number) value;
        } else if (value instanceof String) {
            return new BigDecimal(((String) value).trim());
        } else if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        return null;
    }
}
