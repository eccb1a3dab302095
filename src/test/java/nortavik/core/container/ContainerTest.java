/*
 * Checks that the test container resolves beans by name, by type, and by type plus name, and that
 * the inherited begin, rollback and commit decide whether an insert into OID_TABLEA persists.
 */
package nortavik.core.container;

import nortavik.core.persistence.BasicPersistenceManager;
import nortavik.core.service.ServiceTestCaseBase;

import javax.sql.DataSource;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public class ContainerTest extends ServiceTestCaseBase {

    @Test
    public void testGetBean() {
        Assert.assertTrue(getBean("persistence.simpleJdbcTemplate") instanceof SimpleJdbcTemplate);
        Assert.assertNotNull(getBean(DataSource.class));
        Assert.assertNotNull(getBean(BasicPersistenceManager.class,
                "persistence.basicPersistenceManager"));
    }

    /**
     * A service test's rollback undoes its work, and its commit keeps it.
     */
    @Test
    public void testServiceTransaction() {
        // OID_TABLEA must start empty, since the counts asserted below are exactly 0 and then 1.
        begin();
        executeUpdate("INSERT INTO OID_TABLEA VALUES (?)", 7);
        rollback();
        assertQueryResult("SELECT COUNT(1) FROM OID_TABLEA", 0L);

        begin();
        executeUpdate("INSERT INTO OID_TABLEA VALUES (?)", 7);
        commit();
        assertQueryResult("SELECT COUNT(1) FROM OID_TABLEA", 1L);
        // Removes the committed row so the table is empty again for later tests.
        cleanupTable("OID_TABLEA");
    }
}
