/*
 * Tests date helpers on the DateUtilBean singleton: whole days between two calendars, leap-year
 * rules, and building a Calendar from separate date, hour and minute strings. It runs under a
 * PowerMock runner delegate, prepared for DateUtilBean so static calls can be mocked. One test
 * only installs a static mock of Calendar.getInstance.
 */
package nortavik.core.internal.components;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.powermock.api.easymock.PowerMock;
import org.powermock.core.classloader.annotations.PrepareForTest;
import org.powermock.modules.junit4.internal.impl.PowerMockJUnit44RunnerDelegateImpl;

@RunWith(PowerMockJUnit44RunnerDelegateImpl.class)
@PrepareForTest(DateUtilBean.class)
public class DateUtilBeanTest {

    private DateUtilBean bean;

    {
        bean = DateUtilBean.getUtilBean();
    }

    @Test
    public void test() throws Exception {
        Method getCalendarInstanceMethod = Calendar.class.getMethod("getInstance");
        PowerMock.mockStatic(Calendar.class, getCalendarInstanceMethod);
    }

    @Test
    public void testGetDaysBetween() throws Exception {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // Calendar months start at zero, so 1 - 1 means January.
        startCalendar.set(1985, 1 - 1, 1);
        endCalendar.set(1985, 1 - 1, 2);
        assertDaysBetween(startCalendar, endCalendar, 1);

        startCalendar.set(1985, 1 - 1, 1);
        endCalendar.set(1986, 1 - 1, 1);
        assertDaysBetween(startCalendar, endCalendar, 365);

        // 1984 is a leap year, so this span includes February 29 and counts 366 days.
        startCalendar.set(1984, 1 - 1, 1);
        endCalendar.set(1985, 1 - 1, 1);
        assertDaysBetween(startCalendar, endCalendar, 366);

        // The same span with the dates swapped must still give a positive 366.
        startCalendar.set(1985, 1 - 1, 1);
        endCalendar.set(1984, 1 - 1, 1);
        assertDaysBetween(startCalendar, endCalendar, 366);

    }

    private void assertDaysBetween(Calendar startCalendar, Calendar endCalendar, int expected) {
        int actual = bean.getDaysBetween(startCalendar, endCalendar);
        org.junit.Assert.assertEquals(expected, actual);
    }

    @Test
    public void testIsLeapYear() {
        org.junit.Assert.assertEquals(true, bean.isLeapYear(1984));
        org.junit.Assert.assertEquals(false, bean.isLeapYear(1995));
        org.junit.Assert.assertEquals(true, bean.isLeapYear(2000));
        // 1900 divides by 100 but not by 400, so it is not a leap year, while 2000 divides by 400
        // and is one.
        org.junit.Assert.assertEquals(false, bean.isLeapYear(1900));
    }

    @Test
    public void testAssembleCalendar() {
        // An empty date string must yield null rather than throw.
        Calendar calendar = bean.assembleCalendar("", null, null);
        org.junit.Assert.assertNull(calendar);

        calendar = bean.assembleCalendar("2000-02-29", "13", "5");
        Calendar expected = Calendar.getInstance();
        // clear zeroes every field, so the result matches only if its seconds and milliseconds are
        // zero too; month 1 is February.
        expected.clear();
        expected.set(2000, 1, 29, 13, 5, 0);
        org.junit.Assert.assertEquals(expected.getTime(), calendar.getTime());
    }
}
