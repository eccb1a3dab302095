package nortavik.core.query;

import static org.junit.Assert.assertNotNull;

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
}
