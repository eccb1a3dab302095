/*
 * Passes each operation to the Session that the SessionFactory reports as current. The session is
 * looked up on every call and never held in a field.
 */
package nortavik.core.persistence.impl;

import java.io.Serializable;
import java.util.List;

import nortavik.core.concept.PersistenceObject;
import nortavik.core.persistence.BasicPersistenceManager;

import org.hibernate.Session;
import org.hibernate.SessionFactory;

/**
 * {@link BasicPersistenceManager} on Hibernate, working in the session of the current Spring
 * transaction.
 */
public class BasicPersistenceManagerImpl implements BasicPersistenceManager {

    private SessionFactory sessionFactory;

    public void setSessionFactory(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    private Session session() {
        return sessionFactory.getCurrentSession();
    }

    public void save(PersistenceObject object) {
        session().save(object);
    }

    @SuppressWarnings("unchecked")
    public <T extends PersistenceObject> T find(Class<T> clazz, Serializable id) {
        // Session.get returns null when no row has the id, which matches the interface's contract.
        return (T) session().get(clazz, id);
    }

    @SuppressWarnings("unchecked")
    public <T extends PersistenceObject> List<T> findAll(Class<T> clazz) {
        // A Criteria with no restrictions, so every stored instance of the class is listed.
        return session().createCriteria(clazz).list();
    }

    public void delete(PersistenceObject object) {
        session().delete(object);
    }
}
