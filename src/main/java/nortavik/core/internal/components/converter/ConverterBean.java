package nortavik.core.internal.components.converter;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import nortavik.core.internal.components.Assert;

/**
 * The one entry to the converters: picks the converter for the target class.
 */
public class ConverterBean {

    private static final ConverterBean INSTANCE = new ConverterBean();

    private final Map<Class<?>, Converter<?>> converters = new HashMap<Class<?>, Converter<?>>();

    private ConverterBean() {
        converters.put(Boolean.class, BooleanConverter.INSTANCE);
        converters.put(Calendar.class, CalendarConverter.INSTANCE);
        converters.put(Date.class, DateConverter.INSTANCE);
        converters.put(Double.class, DoubleConverter.INSTANCE);
        converters.put(Integer.class, IntegerConverter.INSTANCE);
        converters.put(Long.class, LongConverter.INSTANCE);
        converters.put(String.class, StringConverter.INSTANCE);
    }

    public static ConverterBean getInstance() {
        return INSTANCE;
    }

    /**
     * Converts the value to the target class; a value that cannot be converted gives null.
     */
    public <T> T convert(Object value, Class<T> targetClass) {
        Converter<?> converter = converters.get(targetClass);
        Assert.assertNotNull(converter, "No converter for " + targetClass);
        return targetClass.cast(converter.convert(value));
    }
}
