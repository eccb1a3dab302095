package nortavik.core.context;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Keeps one {@link SessionContext} in each HTTP session and binds it to {@link ContextHolder}
 * for the thread that serves the request.
 */
public class ContextInitializeFilter implements Filter {

    /** The session attribute that holds the SessionContext. */
    public static final String SESSION_ATTRIBUTE = "nortavik_core_context_session";

    public void init(FilterConfig filterConfig) {
    }

    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpSession session = ((HttpServletRequest) request).getSession();
        SessionContext sessionContext = (SessionContext) session.getAttribute(SESSION_ATTRIBUTE);
        if (sessionContext == null) {
            sessionContext = new SessionContext();
            session.setAttribute(SESSION_ATTRIBUTE, sessionContext);
        }
        ContextHolder.bind(sessionContext);
        chain.doFilter(request, response);
    }

    public void destroy() {
    }
}
