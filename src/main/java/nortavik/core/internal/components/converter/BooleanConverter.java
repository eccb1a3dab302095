package nortavik.core.internal.components.converter;

/**
 * A positive number is true; a string is true when it is "true" in any case; a character is true
 * when it is t or T.
 */
public class BooleanConverter extends Converter<Boolean> {

    public static final BooleanConverter INSTANCE = new BooleanConverter();

    private BooleanConverter() {
        super(Boolean.class);
    }

    @Override
    protected Boolean doConvert(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue() > 0;
        } else if (value instanceof String) {
            return Boolean.valueOf((String) value);
        } else if (value instanceof Character) {
            return Character.toLowerCase((Character) value) == 't';
        }
        return null;
    }
}
