/*
 * Hands out numeric OIDs per target from in-memory counters. initialize must run first: it reads
 * the highest stored value in each target's range and keeps the range start and offset. After that
 * the counters advance in memory alone, under this object's lock.
 */
package nortavik.core.oid.impl;

import java.util.HashMap;
import java.util.Map;

import nortavik.core.exceptions.ApplicationException;
import nortavik.core.internal.components.Assert;

import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

/**
 * Hands out OIDs: application prefix * 10^17 + target number * 10^12 + a twelve-digit counter
 * that goes on from the highest OID already stored in the target's column.
 */
public class BasicOidManager {

    private static final long PREFIX_UNIT = 100000000000000000L;

    private static final long TARGET_UNIT = 1000000000000L;

    private static final String COLUMN_SEPARATOR = "@@";

    private SimpleJdbcTemplate simpleJdbcTemplate;

    private OidConfiguration configuration;

    private final Map<String, Long> bases = new HashMap<String, Long>();

    private final Map<String, Long> counters = new HashMap<String, Long>();

    public void setSimpleJdbcTemplate(SimpleJdbcTemplate simpleJdbcTemplate) {
        this.simpleJdbcTemplate = simpleJdbcTemplate;
    }

    public void setConfiguration(OidConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Reads the highest OID already stored in each target's range.
     */
    public synchronized void initialize() {
        for (Map.Entry<String, Integer> target : configuration.getTargets().entrySet()) {
            // A key such as "TABLE@@COLUMN" splits into a table and a column; a key without the
            // separator uses the column ID.
            String[] names = target.getKey().split(COLUMN_SEPARATOR);
            String table = names[0];
            String column = names.length > 1 ? names[1] : "ID";
            // For example, prefix 3 and target 12 give a base of 3*10^17 + 12*10^12 =
            // 300,012,000,000,000,000. The query then looks only in [base, base + 10^12).
            long base = configuration.getApplicationPrefix() * PREFIX_UNIT
                    + target.getValue() * TARGET_UNIT;
            Long highest = simpleJdbcTemplate.queryForObject("SELECT MAX(" + column + ") FROM "
                    + table + " WHERE " + column + " >= ? AND " + column + " < ?", Long.class,
                    base, base + TARGET_UNIT);
            bases.put(target.getKey(), base);
            // An empty range makes MAX return null, so counting starts at 0 and the first OID is
            // base + 1.
            counters.put(target.getKey(), highest == null ? 0 : highest - base);
        }
    }

    public long retrieveOid(String target) {
        return retrieveOid(target, 1)[0];
    }

    /**
     * The target's next count OIDs, in order.
     */
    public synchronized long[] retrieveOid(String target, int count) {
        Long counter = counters.get(target);
        Assert.assertNotNull(counter, "Unknown or uninitialized OID target " + target);
        // counter + count must stay below 10^12 so the counter never reaches the next target's
        // range. For example, a counter of 999,999,999,998 allows one more OID but not two.
        if (counter + count >= TARGET_UNIT) {
            throw new ApplicationException("OIDs of " + target + " are used up.");
        }
        long[] oids = new long[count];
        for (int i = 0; i < count; i++) {
            oids[i] = bases.get(target) + counter + i + 1;
        }
        counters.put(target, counter + count);
        return oids;
    }
}
