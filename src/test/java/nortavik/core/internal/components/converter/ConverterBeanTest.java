/*
 * Checks the shared ConverterBean: a string array becomes a comma-joined String, and a numeric
 * string becomes an Integer.
 */
package nortavik.core.internal.components.converter;

import org.junit.Assert;
import org.junit.Test;

public class ConverterBeanTest {

    private ConverterBean bean;

    {
        bean = ConverterBean.getInstance();
    }

    @Test
    public void testConvertString() throws Exception {
    	// The target class picks the converter.
    	Assert.assertEquals("1,2", bean.convert(new String[] { "1", "2" }, String.class));
    	Assert.assertEquals(Integer.valueOf(1), bean.convert("1", Integer.class));
    }

}
