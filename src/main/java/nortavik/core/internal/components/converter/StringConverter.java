package nortavik.core.internal.components.converter;

/**
 * Joins an array's items with commas and no spaces; any other value gives its toString().
 */
public class StringConverter extends Converter<String> {

    public static final StringConverter INSTANCE = new StringConverter();

    private StringConverter() {
        super(String.class);
    }

    @Override
    protected String doConvert(Object value) {
        if (!(value instanceof Object[])) {
            return value.toString();
        }
        StringBuilder text = new StringBuilder();
        for (Object item : (Object[]) value) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(convert(item));
        }
        return text.toString();
    }
}
