/*
 * Checks the Oracle paging rewrite: the query is nested inside a ROWNUM-numbered subquery, and the
 * arguments 1 and 5 become the bounds RN >= 1 and ROWNUM <= 5.
 */
package nortavik.core.persistence.impl.jdbc.ora10g;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Ora10gSqlDialectTest {

	Ora10gSqlDialect dialect = new Ora10gSqlDialect();

	@Test
	public void testAddPagedSql() throws Exception {
		String originalSql = "SELECT * FROM DEMO_USERS";
		String result = dialect.addPagedSql(originalSql, 1, 5);
		String expected = "SELECT * FROM (SELECT A.*, ROWNUM RN FROM"
				+ "(SELECT * FROM DEMO_USERS) A WHERE ROWNUM <= 5) WHERE "
				+ "RN >= 1";
		assertEquals(expected, result);
	}
}
