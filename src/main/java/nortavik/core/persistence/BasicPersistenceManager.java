package nortavik.core.persistence;

import java.io.Serializable;
import java.util.List;

import nortavik.core.concept.PersistenceObject;

/**
 * Stores, finds and deletes model objects within the caller's transaction.
 */
public interface BasicPersistenceManager {

    /**
     * Stores a new object and assigns its id.
     */
    void save(PersistenceObject object);

    /**
     * The object of the class with the id, or null where there is none.
     */
    <T extends PersistenceObject> T find(Class<T> clazz, Serializable id);

    <T extends PersistenceObject> List<T> findAll(Class<T> clazz);

    void delete(PersistenceObject object);
}
