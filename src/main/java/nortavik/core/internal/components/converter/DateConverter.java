/*
 * Turns epoch milliseconds, a Calendar or a date string into a Date. Strings go through
 * CalendarConverter, so an unreadable string, like any other type, gives null.
 */
package nortavik.core.internal.components.converter;

import java.util.Calendar;
import java.util.Date;

/**
 * Takes epoch milliseconds, a Calendar, or a string that {@link CalendarConverter} reads.
 */
public class DateConverter extends Converter<Date> {

    public static final DateConverter INSTANCE = new DateConverter();

    private DateConverter() {
        super(Date.class);
    }

    @Override
    protected Date doConvert(Object value) {
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        } else if (value instanceof String) {
            // After this line, value is a Calendar or null, and the return handles both.
            value = CalendarConverter.INSTANCE.convert(value);
        }
        return value instanceof Calendar ? ((Calendar) value).getTime() : null;
    }
}
