package nortavik.core.query;

/**
 * A query written as SQL by its caller, with an optional SQL that counts all its rows where the
 * count cannot be derived from the query.
 */
public class RawSqlQuery implements SqlQuery {

    private String sql;

    private String countAllSql;

    public RawSqlQuery sql(String sql) {
        this.sql = sql;
        return this;
    }

    public String namedParameterSql() {
        return sql;
    }

    public String getCountAllSql() {
        return countAllSql;
    }

    public void setCountAllSql(String countAllSql) {
        this.countAllSql = countAllSql;
    }
}
