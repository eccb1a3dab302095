/*
 * Checks StringConverter: numbers keep their usual text form, so a Double shows "1.0". A String
 * array is joined with commas and no spaces.
 */
package nortavik.core.internal.components.converter;

import org.junit.Assert;
import org.junit.Test;

public class StringConverterTest {

    StringConverter converter;

    {
        converter = StringConverter.INSTANCE;
    }

    @Test
    public void testDoConvert() throws Exception {
        Assert.assertEquals("1", converter.convert(new Integer(1)));
        Assert.assertEquals("1", converter.convert(new Long(1L)));
        Assert.assertEquals("1.0", converter.convert(new Double(1.0)));
        Assert.assertEquals("1,2,3", converter.convert(new String[]{"1", "2", "3"}));
    }
}
