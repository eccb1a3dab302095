/*
 * Checks DoubleConverter on a numeric string, a Boolean where false becomes 0, a Double passed
 * through, and an unsupported type, which yields null.
 */
package nortavik.core.internal.components.converter;

import org.junit.Assert;
import org.junit.Test;

public class DoubleConverterTest {

    DoubleConverter converter;

    {
        converter = DoubleConverter.INSTANCE;
    }

    @Test
    public void testConvert() {
        Assert.assertEquals(new Double(1), converter.convert("1"));
        Assert.assertEquals(new Double(0), converter.convert(new Boolean(false)));
        Assert.assertEquals(new Double(1.0), converter.convert(new Double(1.0)));
        Assert.assertNull(converter.convert(new Object()));
    }
}
