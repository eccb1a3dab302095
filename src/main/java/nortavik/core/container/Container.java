package nortavik.core.container;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The one Spring context of the application, made of every nortavik-*.xml at the root of the
 * class path: the library's own beans and the application's, which supply the dataSource.
 */
public final class Container {

    private static final Container INSTANCE = new Container();

    private final ApplicationContext context = new ClassPathXmlApplicationContext(
            "classpath*:nortavik-*.xml");

    private Container() {
    }

    public static Container getInstance() {
        return INSTANCE;
    }

    public Object getBean(String beanId) {
        return context.getBean(beanId);
    }

    public <T> T getBean(Class<T> requiredClass) {
        return context.getBean(requiredClass);
    }

    public <T> T getBean(Class<T> requiredClass, String beanId) {
        return context.getBean(beanId, requiredClass);
    }
}
