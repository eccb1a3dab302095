package nortavik.core.internal.components.converter;

import org.junit.Test;

/**
 * Each test instance takes its bean from ConverterBean.getInstance().
 */
public class ConverterBeanTest {

    private ConverterBean bean;

    {
        bean = ConverterBean.getInstance();
    }

    @Test
    public void testConvertString() throws Exception {
    	
    }

}
