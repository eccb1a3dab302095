/*
 * Checks that the project's Assert helper throws ProgrammingError for a null value and for a false
 * condition.
 */
package nortavik.core.internal.components;

import nortavik.core.exceptions.ProgrammingError;

import org.junit.Test;

public class AssertTest {

	@Test(expected = ProgrammingError.class)
	public void testAssertNotNull() throws Exception {
		Assert.assertNotNull(null, "");
	}

	@Test(expected = ProgrammingError.class)
	public void testAssertTrue() throws Exception {
		Assert.assertTrue(false, "");
	}

}
