/*
 * Checks that Parameter turns string arguments into a Date for the GT_DT operator and leaves them
 * unchanged for plain GT.
 */
package nortavik.core.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.GregorianCalendar;

import org.junit.Test;

public class ParameterTest {

	@Test
	public void testGetArguments() throws Exception {
		Parameter parameter = new Parameter();
		parameter.operator("EQ_DT").arguments(new String[] { "1911-10-01" });
		// Only non-null is checked; the EQ_DT argument value itself is not asserted.
		Object[] args = parameter.getArguments();
		assertNotNull(args);
	}

	@Test
	public void testGetDateArguments() {
		Parameter parameter = new Parameter().operator("GT_DT").arguments(new String[] { "1911-10-01" });
		// GregorianCalendar months count from zero, so 9 is October, matching 1911-10-01.
		assertEquals(new GregorianCalendar(1911, 9, 1).getTime(), parameter.getArguments()[0]);
		// Arguments stay as set, so changing only the operator changes what getArguments returns.
		parameter.operator("GT");
		assertEquals("1911-10-01", parameter.getArguments()[0]);
	}
}
