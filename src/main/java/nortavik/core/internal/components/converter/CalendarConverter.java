/*
 * Turns a Date, a Number of epoch milliseconds or a date string into a Calendar in the default
 * time zone. Any other value, or a string that neither pattern reads, gives null instead of
 * throwing.
 */
package nortavik.core.internal.components.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Takes a Date, epoch milliseconds, or a string "yyyy-M-d HH:mm:ss" or "yyyy-M-d"; an unreadable
 * string gives null.
 */
public class CalendarConverter extends Converter<Calendar> {

    public static final CalendarConverter INSTANCE = new CalendarConverter();

    /**
     * The order matters: the pattern with a time is tried first. The date-only pattern would also
     * accept a string with a time, reading just its leading date and dropping the time.
     */
    private static final String[] PATTERNS = { "yyyy-M-d HH:mm:ss", "yyyy-M-d" };

    private CalendarConverter() {
        super(Calendar.class);
    }

    @Override
    protected Calendar doConvert(Object value) {
        Calendar calendar = Calendar.getInstance();
        if (value instanceof Date) {
            calendar.setTime((Date) value);
        } else if (value instanceof Number) {
            calendar.setTimeInMillis(((Number) value).longValue());
        } else if (value instanceof String) {
            Date date = parse((String) value);
            if (date == null) {
                return null;
            }
            calendar.setTime(date);
        } else {
            return null;
        }
        return calendar;
    }

    private Date parse(String value) {
        for (String pattern : PATTERNS) {
            try {
                // A new format is made for each call because SimpleDateFormat keeps parse state
                // and is not thread-safe, while INSTANCE is shared.
                return new SimpleDateFormat(pattern).parse(value);
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }
}
