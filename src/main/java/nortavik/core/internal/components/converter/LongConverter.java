package nortavik.core.internal.components.converter;

/**
 * Takes a number, a numeric string, or a Boolean (true is 1, false is 0); the fraction is cut
 * off.
 */
public class LongConverter extends Converter<Long> {

    public static final LongConverter INSTANCE = new LongConverter();

    private LongConverter() {
        super(Long.class);
    }

    @Override
    protected Long doConvert(Object value) {
        Number number = toNumber(value);
        return number == null ? null : number.longValue();
    }
}
