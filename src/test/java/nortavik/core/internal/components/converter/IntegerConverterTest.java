/*
 * Checks IntegerConverter on a numeric string, a Boolean where false becomes 0, a Double 1.0
 * narrowed to 1, and an unsupported type giving null.
 */
package nortavik.core.internal.components.converter;

import org.junit.Assert;
import org.junit.Test;

public class IntegerConverterTest {

    IntegerConverter converter;

    {
        converter = IntegerConverter.INSTANCE;
    }

    @Test
    public void testConvert() throws Exception {
        Assert.assertEquals(new Integer(1), converter.convert("1"));
        Assert.assertEquals(new Integer(0), converter.convert(new Boolean(false)));
        Assert.assertEquals(new Integer(1), converter.convert(new Double(1.0)));

        Assert.assertNull(converter.convert(new Object()));
    }

}
