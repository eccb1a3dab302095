package nortavik.core.internal.components.converter;

/**
 * Takes a number, a numeric string, or a Boolean (true is 1, false is 0); the fraction is cut
 * off.
 */
public class IntegerConverter extends Converter<Integer> {

    public static final IntegerConverter INSTANCE = new IntegerConverter();

    private IntegerConverter() {
        super(Integer.class);
    }

    @Override
    protected Integer doConvert(Object value) {
        Number number = toNumber(value);
        return number == null ? null : number.intValue();
    }
}
