package nortavik.core.internal.components;

import java.time.LocalDate;
import java.util.Calendar;

/**
 * Date helpers over Calendar.
 */
public class DateUtilBean {

    private static final DateUtilBean INSTANCE = new DateUtilBean();

    private DateUtilBean() {
    }

    public static DateUtilBean getUtilBean() {
        return INSTANCE;
    }

    /**
     * The number of whole days between the two calendars' dates, whichever comes first; the time
     * of day does not count.
     */
    public int getDaysBetween(Calendar start, Calendar end) {
        return Math.abs((int) (epochDay(end) - epochDay(start)));
    }

    private long epochDay(Calendar calendar) {
        return LocalDate.of(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)).toEpochDay();
    }

    /**
     * Gregorian rule: every fourth year, but not a century unless it divides by 400.
     */
    public boolean isLeapYear(int year) {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * Builds a calendar from a date "yyyy-MM-dd" and an optional hour (0 to 23) and minute;
     * seconds are zero. An empty date gives null.
     */
    public Calendar assembleCalendar(String date, String hour, String minute) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        String[] fields = date.trim().split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]) - 1,
                Integer.parseInt(fields[2]), toInt(hour), toInt(minute), 0);
        return calendar;
    }

    private int toInt(String text) {
        return text == null || text.trim().length() == 0 ? 0 : Integer.parseInt(text.trim());
    }
}
