package nortavik.core.query;

/**
 * A query given as SQL with named parameters (:NAME).
 */
public interface SqlQuery {

    String namedParameterSql();
}
