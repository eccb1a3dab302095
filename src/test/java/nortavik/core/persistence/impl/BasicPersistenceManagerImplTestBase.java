/*
 * Runs the shared persistence-manager tests with UserHibImpl as both the class the manager looks
 * up and the instance it saves.
 */
package nortavik.core.persistence.impl;

import nortavik.core.persistence.mocks.User;
import nortavik.core.persistence.mocks.hibernate.UserHibImpl;

public class BasicPersistenceManagerImplTestBase extends BasicPersistenceManagerTestBase {

    @Override
    protected Class<? extends User> getMockUserClass() {
        return UserHibImpl.class;
    }

    @Override
    protected User createMockUser() {
        return new UserHibImpl();
    }

}
