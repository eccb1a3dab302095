/*
 * Checks that CalendarConverter turns a Date, epoch milliseconds, and a date-time string into a
 * Calendar equal to the expected one.
 */
package nortavik.core.internal.components.converter;

import java.util.Calendar;

import org.junit.Assert;
import org.junit.Test;

public class CalendarConverterTest {

    CalendarConverter converter;

    {
        converter = CalendarConverter.INSTANCE;
    }

    @Test
    public void testConvert() throws Exception {
        Calendar now = Calendar.getInstance();
        Assert.assertEquals(now, converter.convert(now.getTime()));
        Assert.assertEquals(now, converter.convert(now.getTime().getTime()));
    }


    @Test
    public void testConvertString() {
        Calendar that = Calendar.getInstance();
        // Calendar equality also compares settings such as time zone, so the expected value comes
        // from getInstance and every field is set, down to milliseconds, for midnight on
        // 2000-01-01.
        that.set(2000, 0, 0, 0, 0, 0);
        that.set(Calendar.YEAR, 2000);
        that.set(Calendar.MONTH, 0);
        that.set(Calendar.DAY_OF_MONTH, 1);
        that.set(Calendar.HOUR_OF_DAY, 0);
        that.set(Calendar.MINUTE, 0);
        that.set(Calendar.SECOND, 0);
        that.set(Calendar.MILLISECOND, 0);
        Assert.assertEquals(that, converter.convert("2000-1-1 00:00:00"));
    }
}
