package nortavik.core.persistence.impl.jdbc.ora10g;

/**
 * SQL of Oracle 10g.
 */
public class Ora10gSqlDialect {

    /**
     * Wraps the query so that it gives only its rows first to last, counted from 1, both
     * included.
     */
    public String addPagedSql(String sql, long first, long last) {
        return "SELECT * FROM (SELECT A.*, ROWNUM RN FROM(" + sql + ") A WHERE ROWNUM <= " + last
                + ") WHERE RN >= " + first;
    }
}
