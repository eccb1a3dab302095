/*
 * Base class for service tests that run against the container's DataSource and transaction
 * manager. JUnit calls before, which wires the manager and a SimpleJdbcTemplate and then runs the
 * subclass setUp hook; after runs tearDown and then rolls back any transaction still open.
 * Subclasses drive transactions with begin, commit and rollback, which share one status field, so
 * only one transaction can be open at a time.
 */
package nortavik.core.service;

import static org.junit.Assert.assertEquals;

import nortavik.core.TestCaseBase;
import nortavik.core.container.Container;

import java.util.Calendar;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

public class ServiceTestCaseBase extends TestCaseBase {

	protected PlatformTransactionManager manager;

	/**
	 * Null when no transaction is open; begin sets it, and commit, rollback or after clear it.
	 */
	private TransactionStatus status;

	protected SimpleJdbcTemplate simpleJdbcTemplate;

	private TransactionDefinition transactionDefinition;

	@After
	public final void after() {
		// tearDown runs while any transaction the test began is still open.
		tearDown();
		if (status != null) {
			manager.rollback(status);
			status = null;
		}
	}

	@Before
	public final void before() {
		// One default definition is reused for every begin in the current test.
		transactionDefinition = new DefaultTransactionDefinition();
		manager = getBean(PlatformTransactionManager.class);
		simpleJdbcTemplate = new SimpleJdbcTemplate(Container.getInstance()
				.getBean(DataSource.class));
		setUp();
	}

	protected void raiseRuntimeException() {
		throw new RuntimeException();
	}

	protected final void begin() {
		if (status != null) {
			throw new IllegalStateException("Already in a transaction.");
		}
		status = manager.getTransaction(transactionDefinition);
	}

	protected final void commit() {
		if (status == null) {
			throw new IllegalStateException("Not in a transaction.");
		}
		manager.commit(status);
		status = null;
	}

	protected final void rollback() {
		if (status == null) {
			throw new IllegalStateException("Not in a transaction.");
		}
		manager.rollback(status);
		status = null;
	}

	/**
	 * The table name is concatenated into the statement because TRUNCATE cannot take a bind
	 * parameter.
	 */
	protected void cleanupTable(String tableName) {
		simpleJdbcTemplate.update("TRUNCATE TABLE " + tableName);
	}

	protected SimpleJdbcTemplate getSimpleJdbcTemplate() {
		return simpleJdbcTemplate;
	}

	/**
	 * Assert that the execution result of given query equal to the given value
	 */
	protected void assertQueryResult(String sql, Object value,
			Object... parameters) {
		// The expected value's class sets the result type, so value must not be null;
		// assertQueryResult(sql, 3L) reads the result as a Long.
		assertEquals(value, simpleJdbcTemplate.queryForObject(sql, value
				.getClass(), parameters));
	}

	protected Calendar construct(int year, int month, int date, int am_pm,
			int hour, int minute, int second, int milli) {
		// Starts from the current time, but every field down to milliseconds is overwritten; the
		// month is 0-based as in Calendar, and HOUR is the 12-hour field combined with AM_PM.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.YEAR, year);
		c.set(Calendar.MONTH, month);
		c.set(Calendar.DATE, date);
		c.set(Calendar.AM_PM, am_pm);
		c.set(Calendar.HOUR, hour);
		c.set(Calendar.MINUTE, minute);
		c.set(Calendar.SECOND, second);
		c.set(Calendar.MILLISECOND, milli);
		return c;
	}

	protected void setUp() {
	}

	protected void tearDown() {
	}

	protected void executeUpdate(String sql, Object... parameters) {
		simpleJdbcTemplate.update(sql, parameters);
	}

	protected Calendar construct(int year, int month, int date) {
		// AM with hour 0 gives midnight at the start of the given day.
		return construct(year, month, date, 0, 0, 0, 0, 0);
	}
}
