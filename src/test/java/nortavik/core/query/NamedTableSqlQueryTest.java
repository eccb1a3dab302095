/*
 * Checks the SQL that NamedTableSqlQuery builds from a table name and a set of conditions: select
 * * from the table, then each condition in the field, symbol, :field-plus-code form, joined with
 * and.
 */
package nortavik.core.query;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;

import org.junit.Test;

public class NamedTableSqlQueryTest {

	@Test
	public void testSql() throws Exception {
		NamedTableSqlQuery query = new NamedTableSqlQuery();
		// A LinkedHashSet keeps insertion order, and the expected string depends on it: FIELD1
		// through FIELD4 must appear in that order.
		LinkedHashSet<Condition> condition = new LinkedHashSet<Condition>() {
			{
				add(new Condition().name("FIELD1").parameter(
						new Parameter().operator("EQ").arguments(
								new String[] { "1" })));
				add(new Condition().name("FIELD2").parameter(
						new Parameter().operator("GT").arguments(
								new String[] { "2" })));
				add(new Condition().name("FIELD3").parameter(
						new Parameter().operator("LT").arguments(
								new String[] { "3" })));
				add(new Condition().name("FIELD4").parameter(
						new Parameter().operator("NEQ").arguments(
								new String[] { "4" })));
			}
		};

		query.setTableName("TEST");
		query.setConditions(condition);

		String expected = "select * from TEST where FIELD1 = :FIELD1EQ "
				+ "and FIELD2 > :FIELD2GT and FIELD3 < :FIELD3LT "
				+ "and FIELD4 <> :FIELD4NEQ";
		assertEquals(expected, query.namedParameterSql());
	}

	@Test
	public void testSqlWithoutConditions() {
		NamedTableSqlQuery query = new NamedTableSqlQuery();
		query.setTableName("TEST");
		// With no conditions set, no where clause is added at all.
		assertEquals("select * from TEST", query.namedParameterSql());
	}

}
