/*
 * Defines persistence-manager tests that concrete subclasses run with their own User class and
 * instances. Each test writes or reads UT_USERS rows with plain JDBC. It then commits and begins a
 * new transaction, so the BasicPersistenceManager taken from the container in setUp works on
 * committed rows. Finally it checks the outcome with SQL or through the manager. MockUserHelper
 * records each id it inserts so that cleanupSingleUser can delete those rows afterwards.
 */
package nortavik.core.persistence.impl;

import nortavik.core.container.Container;
import nortavik.core.persistence.BasicPersistenceManager;
import nortavik.core.persistence.mocks.User;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.jdbc.core.simple.SimpleJdbcTemplate;

public abstract class BasicPersistenceManagerTestBase extends BasePersistenceTestCase {

    private BasicPersistenceManager pManager;

    private MockUserHelper helper = new MockUserHelper();

    /**
     * clear() makes unset fields zero. Month is zero-based, and HOUR is the 12-hour field paired
     * with AM_PM, so (2000, 0, 1, 0, 1, ...) means 1 January 2000, 01:00 AM.
     */
    private Calendar construct(int year, int month, int day, int am_pm, int hour, int minute,
            int second, int milli) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.AM_PM, am_pm);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, milli);

        return calendar;
    }

    @Override
    protected void setUp() {
        super.setUp();
        pManager = Container.getInstance().getBean(BasicPersistenceManager.class);
    }

    @Test
    public void testDelete() throws Exception {

        long id = helper.prepareSingleUser(simpleJdbcTemplate);

        // Committing makes the inserted row visible to the manager, and begin() is needed because
        // commit() leaves no transaction open.
        commit();
        begin();

        User user = pManager.find(getMockUserClass(), id);

        Assert.assertNotNull(user);

        pManager.delete(user);

        commit();
        begin();

        // A count of zero after the second commit shows that the delete reached the database, so
        // this row needs no cleanup.
        int count = simpleJdbcTemplate.queryForInt("SELECT COUNT(1) FROM UT_USERS WHERE ID = " + id);

        Assert.assertEquals(0, count);
    }

    protected abstract <T extends User> Class<T> getMockUserClass();

    @Test
    public void testFind() throws Exception {
        long id = helper.prepareSingleUser(simpleJdbcTemplate);

        commit();
        begin();

        User user = pManager.find(getMockUserClass(), id);

        Assert.assertNotNull(user);

        Assert.assertEquals(1, user.getAge());
        Assert.assertEquals("john smith", user.getName());

        Assert.assertEquals(construct19850718000000(), user.getBirthday());
        Assert.assertEquals(construct20000101010000(), user.getCreateTime());

        // Deleting the seeded row and committing leaves status null, so after() has nothing to
        // roll back.
        helper.cleanupSingleUser();
        commit();
    }

    private Date construct19850718000000() {
        return construct(1985, 6, 18, 0, 0, 0, 0, 0).getTime();
    }

    private Timestamp construct20000101010000() {
        return new Timestamp(construct(2000, 0, 1, 0, 1, 0, 0, 0).getTimeInMillis());
    }

    @Test
    public void testFindAll() throws Exception {
        // start with a clean table
        simpleJdbcTemplate.update("DELETE FROM UT_USERS");
        // The table is emptied inside the open transaction, so findAll must see zero rows before
        // the ten inserts, and the delete is committed together with them.
        List<User> users = pManager.findAll(getMockUserClass());

        Assert.assertEquals(0, users.size());
        for (int i = 0; i < 10; i++) {
            helper.prepareSingleUser(simpleJdbcTemplate);
        }

        commit();
        begin();

        users = pManager.findAll(getMockUserClass());

        Assert.assertEquals(10, users.size());

        commit();
        begin();
        helper.cleanupSingleUser();
        commit();
    }

    @Test
    public void testSave() throws Exception {
        User user = createMockUser();
        user.setName("john smith");
        user.setAge(1);
        user.setBirthday(construct19850718000000());
        user.setCreateTime(construct20000101010000());

        pManager.save(user);

        // save() must have filled in the id, which is then used to read the row back directly.
        Assert.assertNotNull(user.getId());
        long id = user.getId();

        commit();
        begin();

        Map<String, Object> row = simpleJdbcTemplate.queryForMap(SQL_SELECT_USER_BY_ID, id);

        // the JDBC driver returns the numeric AGE column as BigDecimal.
        Assert.assertEquals(new BigDecimal(1), row.get("AGE"));
        Assert.assertEquals(construct19850718000000(), row.get("BIRTHDAY"));
        Assert.assertEquals(construct20000101010000().getTime(), ((Timestamp) row.get("CREATETIME")).getTime());
        Assert.assertEquals("john smith", row.get("NAME"));

        // The saved user did not come from prepareSingleUser(), so its id is recorded here.
        helper.ids.add(id);
        helper.cleanupSingleUser();
        commit();
    }

    private static final String SQL_SELECT_USER_BY_ID = "SELECT AGE, NAME, BIRTHDAY, CREATETIME "
            + "FROM UT_USERS WHERE ID =  ?";

    protected abstract User createMockUser();

    private class MockUserHelper {

        /**
         * Holds every id inserted by the helper or added by a test. It is never cleared, so each
         * cleanup call deletes all recorded ids.
         */
        private Set<Long> ids = new HashSet<Long>();

        private long prepareSingleUser(SimpleJdbcTemplate simpleJdbcTemplate) {
            // Ids come from the SEQ_USER_PK sequence, so repeated calls insert distinct rows
            // carrying the same fixed values that testFind asserts.
            long id = simpleJdbcTemplate.queryForLong("SELECT SEQ_USER_PK.NEXTVAL FROM DUAL");
            simpleJdbcTemplate.update("INSERT INTO UT_USERS "
                    + "(ID, AGE, NAME, BIRTHDAY, CREATETIME) VALUES (" + id + ", 1, 'john smith',  "
                    + "to_date('19850718', 'yyyymmdd'), "
                    + "to_timestamp('20000101 01:00:00', 'yyyymmdd HH:MI:SS'))");
            ids.add(id);
            return id;
        }

        private void cleanupSingleUser() {
            for (Long id : ids) {
                // Uses the enclosing test's simpleJdbcTemplate field, which before() creates, not
                // the template passed to prepareSingleUser.
                simpleJdbcTemplate.update("DELETE FROM UT_USERS WHERE ID = ?", id);
            }
        }
    }
}
