package nortavik.core.internal.components.converter;

/**
 * Takes a number, a numeric string, or a Boolean (true is 1, false is 0).
 */
public class DoubleConverter extends Converter<Double> {

    public static final DoubleConverter INSTANCE = new DoubleConverter();

    private DoubleConverter() {
        super(Double.class);
    }

    @Override
    protected Double doConvert(Object value) {
        Number number = toNumber(value);
        return number == null ? null : number.doubleValue();
    }
}
