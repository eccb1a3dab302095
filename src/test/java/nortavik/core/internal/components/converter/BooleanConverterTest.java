/*
 * Checks the BooleanConverter instance on longs, strings and characters: positive numbers, "true"
 * in any case, and 't' or 'T' give true.
 */
package nortavik.core.internal.components.converter;

import org.junit.Assert;
import org.junit.Test;

public class BooleanConverterTest {

    BooleanConverter converter;

    {
        converter = BooleanConverter.INSTANCE;
    }

    @Test
    public void testConvert() throws Exception {
        Assert.assertEquals(true, converter.convert(new Long(1231280L)));
        // A negative number gives false, so the rule for numbers is not just non-zero.
        Assert.assertEquals(false, converter.convert(new Long(-1231280L)));

        Assert.assertEquals(true, converter.convert("true"));
        Assert.assertEquals(true, converter.convert("TrUe"));
        Assert.assertEquals(false, converter.convert("fkjsldjf"));

        Assert.assertEquals(true, converter.convert(new Character('t')));
        Assert.assertEquals(true, converter.convert(new Character('T')));
        Assert.assertEquals(false, converter.convert(new Character('a')));
    }
}
