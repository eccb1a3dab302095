package nortavik.core.concept;

/**
 * Marks a model class that the persistence manager stores.
 */
public interface PersistenceObject {
}
