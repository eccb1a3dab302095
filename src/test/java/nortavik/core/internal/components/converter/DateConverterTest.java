/*
 * Checks DateConverter: epoch milliseconds and a Calendar become the matching Date, and an
 * unsupported type yields null instead of an exception.
 */
package nortavik.core.internal.components.converter;

import java.util.Calendar;
import java.util.Date;

import org.junit.Assert;
import org.junit.Test;

public class DateConverterTest {

    DateConverter converter;

    {
        converter = DateConverter.INSTANCE;
    }

    @Test
    public void testConvert() throws Exception {
        Assert.assertEquals(new Date(0), converter.convert(0L));
        Calendar now = Calendar.getInstance();

        Assert.assertEquals(now.getTime(), converter.convert(now));

        Assert.assertNull(converter.convert(new Object()));
    }
}
