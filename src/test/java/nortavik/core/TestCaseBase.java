/*
 * Gives test classes shortcuts that look up beans by id, by type, or by both, always through the
 * shared Container instance.
 */
package nortavik.core;

import nortavik.core.container.Container;

public class TestCaseBase {
    protected Object getBean(String beanId) {
        return Container.getInstance().getBean(beanId);
    }

    protected <T> T getBean(Class<T> requiredClass) {
        return Container.getInstance().getBean(requiredClass);
    }

    protected <T> T getBean(Class<T> requiredClass, String beanId) {
        return Container.getInstance().getBean(requiredClass, beanId);
    }

}
