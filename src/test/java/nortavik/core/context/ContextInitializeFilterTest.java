/*
 * Runs ContextInitializeFilter on Spring mock servlet requests and checks the SessionContext it
 * leaves in the HTTP session. The second test shows that requests sharing one session see each
 * other's SESSION values, and that a request with its own session does not. Each check reads
 * ContextHolder right after a doFilter call, so it depends on what the latest filter run bound.
 */
package nortavik.core.context;

import org.junit.Assert;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * The filter must store a SessionContext under nortavik_core_context_session and bind that same
 * instance to ContextHolder.
 */
public class ContextInitializeFilterTest {

    MockHttpServletRequest request;
    MockHttpServletResponse response;
    MockFilterChain filterChain;
    ContextInitializeFilter filter;

    {
        // JUnit builds a new test instance for each test method, so each test gets fresh mocks.
        request = new MockHttpServletRequest();
        response = new MockHttpServletResponse();
        filterChain = new MockFilterChain();
        filter = new ContextInitializeFilter();
    }

    @Test
    public void testDoFilter() throws Exception {
        Assert.assertNull(request.getSession().getAttribute("nortavik_core_context_session"));
        filter.doFilter(request, response, filterChain);
        Object sessionContext = request.getSession().getAttribute("nortavik_core_context_session");
        Assert.assertNotNull(sessionContext);

        // The cast to ContextImpl is what exposes the bound SessionContext for the identity check.
        SessionContext expected =
                ((ContextImpl) ContextHolder.getContext()).getSessionContext();
        Assert.assertSame(sessionContext, expected);
        expected.put("1", 1);
        Assert.assertEquals(1, expected.get("1"));

        // Removing the session attribute must empty the SessionContext, so values put through it
        // are gone.
        request.getSession().removeAttribute("nortavik_core_context_session");
        Assert.assertNull(expected.get("1"));
    }

    @Test
    public void testRequestsShareTheirSessionOnly() throws Exception {
        filter.doFilter(request, response, new MockFilterChain());
        ContextHolder.getContext().put("key", "value", Scope.SESSION);

        MockHttpServletRequest sameSession = new MockHttpServletRequest();
        // Handing over the same HttpSession makes the filter find the SessionContext already
        // stored there.
        sameSession.setSession(request.getSession());
        filter.doFilter(sameSession, response, new MockFilterChain());
        Assert.assertEquals("value", ContextHolder.getContext().get("key"));

        // A new mock request gets its own session, so the earlier SESSION value is not visible
        // through it.
        filter.doFilter(new MockHttpServletRequest(), response, new MockFilterChain());
        Assert.assertNull(ContextHolder.getContext().get("key"));
    }

}
