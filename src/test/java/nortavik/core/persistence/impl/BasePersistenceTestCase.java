package nortavik.core.persistence.impl;

import nortavik.core.TestCaseBase;
import nortavik.core.container.Container;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

/**
 * Every test runs inside a transaction opened before setUp(). status is non-null exactly while a
 * transaction is open. begin(), commit() and rollback() switch between the two states.
 */
public abstract class BasePersistenceTestCase extends TestCaseBase {
    protected PlatformTransactionManager manager;

    private TransactionStatus status;

    protected SimpleJdbcTemplate simpleJdbcTemplate;

    private TransactionDefinition transactionDefinition;

    protected SimpleJdbcTemplate getSimpleJdbcTemplate() {
        return simpleJdbcTemplate;
    }

    @After
    public final void after() {
        // tearDown() runs first, while the test's transaction may still be open. Whatever is still
        // open afterwards is rolled back, never committed.
        tearDown();
        if (status != null) {
            // when a test case get to here, it should already have rollbacked
            // its transaction
            // and status should have a null value.
            // However this is a nice safeguard in case the unit test forgot to
            // do it.
            manager.rollback(status);
            status = null;
        }
    }

    @Before
    public final void before() {
        transactionDefinition = new DefaultTransactionDefinition();
        manager = Container.getInstance().getBean(PlatformTransactionManager.class);
        // The transaction is opened before setUp(), so work done in the hook belongs to it.
        status = manager.getTransaction(transactionDefinition);
        simpleJdbcTemplate = new SimpleJdbcTemplate(Container.getInstance().getBean(DataSource.class));
        setUp();
    }

    /**
     * begin a transaction.
     */
    protected final void begin() {
        // Nested transactions are refused, because only one status is tracked.
        if (status != null) {
            throw new IllegalStateException("Already in a transaction.");
        }
        status = manager.getTransaction(transactionDefinition);
    }

    /**
     * doing a commit. you should call <code>begin()</code> again to start a
     * transaction for further operations
     */
    protected final void commit() {
        // commit() and rollback() need an open transaction. Afterwards status is null until
        // begin() is called.
        if (status == null) {
            throw new IllegalStateException("Not in a transaction.");
        }
        manager.commit(status);
        status = null;
    }

    /**
     * doing a rollback. you should call <code>begin()</code> again to start a
     * transaction for further operations
     */
    protected final void rollback() {
        if (status == null) {
            throw new IllegalStateException("Not in a transaction.");
        }
        manager.rollback(status);
        status = null;
    }

    // =================================================
    // following are hooks.
    // =================================================

    /**
     * hook for subclasses to do initialization. it is invoked after a
     * transaction has been started.
     */
    protected void setUp() {
    }

    /**
     * hook for subclass to do de-initialization. an invocation to this method
     * won't cause following transactions committed. so transaction status may
     * be opened when this method is invoked.
     */
    protected void tearDown() {
    }
}
