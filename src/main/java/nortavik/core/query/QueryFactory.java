/*
 * Uninstantiable static factory returning a new, empty RawSqlQuery per call.
 */
package nortavik.core.query;

/**
 * Creates queries.
 */
public final class QueryFactory {

    private QueryFactory() {
    }

    public static RawSqlQuery createRawSqlQuery() {
        return new RawSqlQuery();
    }
}
