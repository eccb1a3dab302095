/*
 * Exercises the Context from ContextHolder across its thread, session and application scopes.
 * Before each test, setUp registers a fresh SessionContext and fetches the context. After each
 * test, tearDown clears every scope, so values stored by one test cannot reach the next. The tests
 * check put and get within each scope, and the scope-less lookup that prefers the lowest scope
 * holding the key. They also cover clearing one scope or all, and that collections stored in the
 * session come back read-only.
 */
package nortavik.core.context;

import nortavik.core.TestCaseBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class ContextImplTest extends TestCaseBase {

    /**
     * Set by setUp before each test to the holder's context.
     */
    Context context;

    @Before
    public void setUp() {
         SessionContext sessionContext = new SessionContext();
         // Registers the new session context with the holder before the context is fetched on the
         // next line.
         ContextHolder.preparedForUnitTest(sessionContext);
         context = ContextHolder.getContext();
    }


    @After
    public void tearDown() {
        // Empties every scope so a value left here cannot break the next test's null checks.
        context.clearAll();
    }


    @Test
    public void testGet() throws Exception {
        Object target = new Object();
        String key = "key";
        Assert.assertNull(context.get(key, Scope.THREAD));
        // A put with no scope is expected to land in the thread scope, since the next line reads
        // it there.
        context.put(key, target);
        Assert.assertEquals(target, context.get(key, Scope.THREAD));
        // Putting null for an existing key is expected to make get return null again.
        context.put(key, null);
        Assert.assertNull(context.get(key, Scope.THREAD));

        context.put(key, target, Scope.SESSION);
        Assert.assertEquals(target, context.get(key, Scope.SESSION));
        context.put(key, null, Scope.SESSION);
        Assert.assertNull(context.get(key, Scope.SESSION));

        context.put(key, target, Scope.APPLICATION);
        Assert.assertEquals(target, context.get(key, Scope.APPLICATION));
        context.put(key, null, Scope.APPLICATION);
        Assert.assertNull(context.get(key, Scope.APPLICATION));
    }

    @Test
    public void testGetHierarchy() throws Exception {
        Object target = new Object();
        String key = "key";
        // Get without a scope searches all scopes, so this also proves none of them holds the key
        // yet.
        Assert.assertNull(context.get(key));

        context.put(key, target, Scope.THREAD);
        Assert.assertEquals(target, context.get(key));
        context.clearAll();

        context.put(key, target, Scope.SESSION);
        // The session value is absent from the thread scope itself, yet the scope-less get still
        // finds it.
        Assert.assertNull(context.get(key, Scope.THREAD));
        Assert.assertEquals(target, context.get(key));
        context.clearAll();

        context.put(key, target, Scope.APPLICATION);
        Assert.assertNull(context.get(key, Scope.THREAD));
        Assert.assertNull(context.get(key, Scope.SESSION));
        Assert.assertEquals(target, context.get(key));
    }

    @Test
    public void testGetMostLowerLevel() throws Exception {
        String key = "key";
        Object threadObject = new Object();
        Object sessionObject = new Object();
        Object applicationObject = new Object();
        // Starts from empty scopes so only the three values put below take part.
        context.clearAll();
        context.put(key, threadObject, Scope.THREAD);
        context.put(key, sessionObject, Scope.SESSION);
        context.put(key, applicationObject, Scope.APPLICATION);
        // With the key in all three scopes the thread value wins; the next blocks drop the lower
        // scopes one at a time to show session beats application.
        Assert.assertEquals(threadObject, context.get(key));

        context.clearAll();
        context.put(key, sessionObject, Scope.SESSION);
        context.put(key, applicationObject, Scope.APPLICATION);
        Assert.assertEquals(sessionObject, context.get(key));

        context.clearAll();
        context.put(key, applicationObject, Scope.APPLICATION);
        Assert.assertEquals(applicationObject, context.get(key));

    }

    @Test
    public void testClear() throws Exception {
        Object target = new Object();
        String key = "key";

        context.put(key, target);
        // Clear with no scope is expected to empty the thread scope, where the unscoped put wrote.
        context.clear();
        Assert.assertNull(context.get(key));

        context.put(key, target, Scope.SESSION);
        context.clear(Scope.SESSION);
        Assert.assertNull(context.get(key, Scope.SESSION));

        context.put(key, target, Scope.APPLICATION);
        context.clear(Scope.APPLICATION);
        Assert.assertNull(context.get(key, Scope.APPLICATION));
    }

    @Test
    public void testClearAll() {
        Object target = new Object();
        String key = "key";

        context.put(key, target, Scope.THREAD);
        context.put(key, target, Scope.SESSION);
        context.put(key, target, Scope.APPLICATION);
        context.clearAll();
        Assert.assertNull(context.get(key, Scope.THREAD));
        Assert.assertNull(context.get(key, Scope.SESSION));
        Assert.assertNull(context.get(key, Scope.APPLICATION));
    }

    /**
     * Each of these passes only if changing the collection returned by get throws
     * UnsupportedOperationException.
     */
    @Test(expected = UnsupportedOperationException.class)
    public void testReturnUnmodifiableList() {
        unmodifiableTestHelper(new ArrayList());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void testReturnUnmodifiableSet() {
        unmodifiableTestHelper(new HashSet());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void testReturnUnmodifiableMap() {
        unmodifiableTestHelper(new HashMap());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void testReturnUnmodifiableSortedMap() {
        unmodifiableTestHelper(new TreeMap());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void testReturnUnmodifiableSortedSet() {
        unmodifiableTestHelper(new TreeSet());
    }

    /**
     * Collection overload, reached by the List, Set and TreeSet tests.
     */
    private void unmodifiableTestHelper(Collection c) {
        String key = "key";
        context.put(key, c, Scope.SESSION);
        Collection collection = (Collection) context.get(key, Scope.SESSION);
        // new Object() is never in the collection, so the test passes only if remove refuses
        // outright rather than quietly reporting no change.
        collection.remove(new Object());
    }

    /**
     * Map overload, reached by the HashMap and TreeMap tests because a Map is not a Collection.
     */
    private void unmodifiableTestHelper(Map c) {
        String key = "key";
        context.put(key, c, Scope.SESSION);
        Map map = (Map) context.get(key, Scope.SESSION);
        map.remove(new Object());
    }
}
