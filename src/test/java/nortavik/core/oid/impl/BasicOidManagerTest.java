/*
 * Tests that BasicOidManager, given a JDBC template from the container and three target keys under
 * application prefix 10, hands out identifiers that continue from values stored in the target
 * tables. Each test seeds rows where needed, calls initialize() before any retrieveOid call, and
 * then checks either the exact numbers returned or an ApplicationException.
 */
package nortavik.core.oid.impl;

import nortavik.core.exceptions.ApplicationException;
import nortavik.core.persistence.impl.BasePersistenceTestCase;

import java.util.HashMap;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public class BasicOidManagerTest extends BasePersistenceTestCase {
    BasicOidManager oidManager;

    SimpleJdbcTemplate template;

    @Override
    public void setUp() {
        oidManager = new BasicOidManager();

        // This template is fetched by bean name, not the simpleJdbcTemplate that before() builds,
        // and the seed inserts in the tests go through it.
        template = (SimpleJdbcTemplate) getBean("persistence.simpleJdbcTemplate");
        oidManager.setSimpleJdbcTemplate(template);

        // The expected values in the tests grow with these target numbers; for example, unseeded
        // target 1 starts at 1000001000000000001 and unseeded target 3 at 1000003000000000001.
        Map<String, Integer> targets = new HashMap<String, Integer>(3) {
            {
                put("OID_TABLEA", 1);
                put("OID_TABLEB@@ID", 2);
                put("OID_TABLEC@@CUSTOMCOLUMN", 3);
            }
        };

        OidConfiguration config = new OidConfiguration();
        config.setTargets(targets);
        config.setApplicationPrefix(10);

        oidManager.setConfiguration(config);
    }

    @Test(expected = ApplicationException.class)
    public void testExhaustedOid() throws Exception {
        // OID_TABLEA is seeded with 1000001999999999999 before initialize(), and the test passes
        // only if the next retrieval for that key throws ApplicationException.
        template.update("INSERT INTO OID_TABLEA VALUES (1000001999999999999)");

        oidManager.initialize();
        oidManager.retrieveOid("OID_TABLEA");
    }

    @Test
    public void testRetrieveMultiOid() throws Exception {
        oidManager.initialize();

        // Five identifiers from an unseeded target must come back consecutive.
        long[] actual = oidManager.retrieveOid("OID_TABLEC@@CUSTOMCOLUMN", 5);

        long[] expected = new long[] { 1000003000000000001L, 1000003000000000002L,
                1000003000000000003L, 1000003000000000004L, 1000003000000000005L };

        Assert.assertArrayEquals(expected, actual);
    }

    @Test
    public void testRetrieveSingleOid() throws Exception {

        // Only OID_TABLEB is seeded, so its next identifier must be the stored value plus one,
        // 1000002000000003001, while the other two targets start at their lowest values.
        template.update("INSERT INTO OID_TABLEB VALUES (1000002000000003000)");

        oidManager.initialize();

        long actual = oidManager.retrieveOid("OID_TABLEA");
        long expected = 1000001000000000001L;

        Assert.assertEquals(expected, actual);

        actual = oidManager.retrieveOid("OID_TABLEB@@ID");
        expected = 1000002000000003001L;

        Assert.assertEquals(expected, actual);

        actual = oidManager.retrieveOid("OID_TABLEC@@CUSTOMCOLUMN");
        expected = 1000003000000000001L;

        Assert.assertEquals(expected, actual);
    }

}
