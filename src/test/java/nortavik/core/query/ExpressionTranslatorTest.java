/*
 * Checks how a single Condition becomes an SQL fragment: the field name, an operator symbol, then
 * a named parameter that joins the field name to the operator code, as in TEST_FIELD =
 * :TEST_FIELDEQ.
 */
package nortavik.core.query;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ExpressionTranslatorTest {

	ExpressionTranslator translator = new ExpressionTranslator();

	@Test
	public void testEq() {
		String actual = translator.translate(buildCondition("EQ"));
		assertEquals("TEST_FIELD = :TEST_FIELDEQ", actual);
	}

	private Condition buildCondition(String operator) {
		return new Condition().name("TEST_FIELD").parameter(
				new Parameter().operator(operator).arguments(
						new String[] { "1" }));
	}

	@Test
	public void testGreater() {
		String actual = translator.translate(buildCondition("GT"));
		assertEquals("TEST_FIELD > :TEST_FIELDGT", actual);
	}

	@Test
	public void testLesser() {
		String actual = translator.translate(buildCondition("LT"));
		assertEquals("TEST_FIELD < :TEST_FIELDLT", actual);
	}

	@Test
	public void testNotEq() {
		String actual = translator.translate(buildCondition("NEQ"));
		assertEquals("TEST_FIELD <> :TEST_FIELDNEQ", actual);
	}

	@Test
	public void testEqDate() {
		// The date variant keeps the plain = symbol, but its code EQ_DT stays in the parameter
		// name, which keeps it apart from an EQ parameter on the same field.
		String actual = translator.translate(buildCondition("EQ_DT"));
		assertEquals("TEST_FIELD = :TEST_FIELDEQ_DT", actual);
	}
}
