/*
 * Checks LongConverter on a numeric string, a Boolean where false becomes 0, a Double 1.0 narrowed
 * to 1, and an unsupported type giving null.
 */
package nortavik.core.internal.components.converter;

import org.junit.Assert;
import org.junit.Test;

public class LongConverterTest {

    LongConverter converter;

    {
        converter = LongConverter.INSTANCE;
    }

    @Test
    public void testConvert(){
        Assert.assertEquals(new Long(1), converter.convert("1"));
        Assert.assertEquals(new Long(0), converter.convert(new Boolean(false)));
        Assert.assertEquals(new Long(1), converter.convert(new Double(1.0)));
        Assert.assertNull(converter.convert(new Object()));
    }
}
