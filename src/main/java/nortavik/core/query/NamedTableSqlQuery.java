/*
 * Builds "select * from TABLE" and appends each condition as translated by ExpressionTranslator,
 * with where before the first and "and" before the rest. With no conditions the SQL has no where
 * clause.
 */
package nortavik.core.query;

import java.util.Collections;
import java.util.Set;

/**
 * Selects all columns of one table, under conditions joined with and in the set's order.
 */
public class NamedTableSqlQuery implements SqlQuery {

    private final ExpressionTranslator translator = new ExpressionTranslator();

    private String tableName;

    /**
     * Starts empty so that namedParameterSql works before setConditions is called.
     */
    private Set<Condition> conditions = Collections.emptySet();

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setConditions(Set<Condition> conditions) {
        this.conditions = conditions;
    }

    public String namedParameterSql() {
        StringBuilder sql = new StringBuilder("select * from ").append(tableName);
        String joint = " where ";
        for (Condition condition : conditions) {
            sql.append(joint).append(translator.translate(condition));
            joint = " and ";
        }
        return sql.toString();
    }
}
