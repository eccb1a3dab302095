/*
 * Unit tests for the shared QueryExecutorUtils singleton, covering page arithmetic and the SQL
 * rewrites that build count queries from a query's named-parameter SQL. Mocked SqlQuery objects
 * are replayed before use and verified afterwards, so each mock test also confirms that
 * namedParameterSql was read.
 */
package nortavik.core.persistence.impl.queryexecutor;

import static org.easymock.classextension.EasyMock.createMock;
import static org.easymock.classextension.EasyMock.expect;
import static org.easymock.classextension.EasyMock.replay;
import static org.easymock.classextension.EasyMock.verify;
import static org.junit.Assert.assertEquals;

import nortavik.core.query.QueryFactory;
import nortavik.core.query.RawSqlQuery;
import nortavik.core.query.SqlQuery;

import org.junit.Before;
import org.junit.Test;

public class QueryExecutorUtilsTest {

	QueryExecutorUtils utils;

	@Before
	public void setUp() {
		utils = QueryExecutorUtils.INSTANCE;
	}

	@Test
	public void testCalculateFirstResult() {
		// Results are 1-based: page 1 starts at 1 and page 2 at one past the page size, so (10, 5,
		// 2) gives (2 - 1) * 5 + 1 = 6.
		assertEquals(1L, utils.calculateFirstResult(10, 5, 1));
		assertEquals(1L, utils.calculateFirstResult(1, 5, 1));
		assertEquals(6L, utils.calculateFirstResult(10, 5, 2));
		assertEquals(1L, utils.calculateFirstResult(11, 10, 1));
		assertEquals(11L, utils.calculateFirstResult(11, 10, 2));
		// The requested page is capped: with arguments 11 and 10, page 10 yields 11, the same
		// start as page 2.
		assertEquals(11L, utils.calculateFirstResult(11, 10, 10));
		// The same cap applies here: with 7 and 5, page 3 yields 6, which is where page 2 starts.
		assertEquals(6L, utils.calculateFirstResult(7, 5, 3));
	}

	@Test
	public void testGetQuerySql() {
		SqlQuery query = createMock(SqlQuery.class);
		String expected = "select ID from HR_USER";

		// atLeastOnce lets the code under test read the SQL any number of times; verify then fails
		// only if it was never read.
		expect(query.namedParameterSql()).andReturn(expected)
				.atLeastOnce();

		replay(query);
		String actual = utils.getQuerySql(query);
		assertEquals(expected, actual);
		verify(query);
	}

	@Test
	public void testRemoveSelect() {
		String sql = "select ID from HR_USER";
		String actual = utils.removeSelect(sql);
		// Only the select list is stripped, and the space before from is kept.
		String expected = " from HR_USER";
		assertEquals(expected, actual);
	}

	@Test
	public void testGetCountAllSql() {
		SqlQuery query = createMock(SqlQuery.class);
		String queryString = "select ID from HR_USER";
		// The count SQL is the query's own SQL with its select list replaced by COUNT(1).
		String expected = "select COUNT(1) from HR_USER";

		expect(query.namedParameterSql()).andReturn(queryString)
				.atLeastOnce();

		replay(query);
		String actual = utils.getCountAllSql(query);
		assertEquals(expected, actual);
		verify(query);
	}

	@Test
	public void testRemoveOrderBy() {
		String original = "select a from b where 1 = 1 order by c";
		String actual = utils.removeOrderBy(original);
		String expected = "select a from b where 1 = 1";
		assertEquals(expected, actual);

		// Only the trailing order by is removed; the group by in front of it stays.
		original = "select a from b where 1 = 1 group by d order by c";
		actual = utils.removeOrderBy(original);
		expected = "select a from b where 1 = 1 group by d";
		assertEquals(expected, actual);

		// Upper case matches too, and an order by inside a subquery stays.
		assertEquals("select a from b", utils.removeOrderBy("select a from b ORDER BY c"));
		original = "select a from (select a from b order by c) d";
		assertEquals(original, utils.removeOrderBy(original));
	}

	@Test
	public void testGetCountAllSqlFromRawSqlQuery() {
		RawSqlQuery query = QueryFactory.createRawSqlQuery();

		String querySql = "select (select a from b) as aa from bb where 2 = 2";
		// A count SQL set explicitly on a raw query is returned as given, so a select list that
		// holds a subquery is never rewritten.
		String countAllSql = "select count(1) from bb where 2 = 2";

		query.sql(querySql);
		query.setCountAllSql(countAllSql);

		String actual = utils.getCountAllSql(query);
		assertEquals(countAllSql, actual);
	}

	@Test
	public void testCalculatePageNumber() {
		// Maps a 1-based row number to its page: with a size of 5, row 10 is the last row of page
		// 2 and row 11 opens page 3.
		assertEquals(1L, utils.calculatePageNumber(1, 5));
		assertEquals(2L, utils.calculatePageNumber(6, 5));
		assertEquals(2L, utils.calculatePageNumber(10, 5));
		assertEquals(3L, utils.calculatePageNumber(11, 5));
		assertEquals(2L, utils.calculatePageNumber(7, 5));
	}

}
