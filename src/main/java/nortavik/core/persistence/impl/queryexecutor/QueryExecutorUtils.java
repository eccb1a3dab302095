package nortavik.core.persistence.impl.queryexecutor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nortavik.core.query.RawSqlQuery;
import nortavik.core.query.SqlQuery;

/**
 * SQL text and paging arithmetic for executing queries. Rows and pages count from 1.
 */
public class QueryExecutorUtils {

    public static final QueryExecutorUtils INSTANCE = new QueryExecutorUtils();

    private static final Pattern FROM = Pattern.compile("\\sfrom\\s", Pattern.CASE_INSENSITIVE);

    /** A last order by that no closing bracket follows, so not one of a subquery. */
    private static final Pattern ORDER_BY = Pattern.compile("\\s+order\\s+by\\s[^)]*$",
            Pattern.CASE_INSENSITIVE);

    private QueryExecutorUtils() {
    }

    /**
     * The first row of the page; a page past the last one counts as the last one.
     */
    public long calculateFirstResult(long totalCount, long pageSize, long pageNumber) {
        long lastPage = Math.max(1, calculatePageNumber(totalCount, pageSize));
        return (Math.min(pageNumber, lastPage) - 1) * pageSize + 1;
    }

    /**
     * The page that holds the given row.
     */
    public long calculatePageNumber(long row, long pageSize) {
        return (row + pageSize - 1) / pageSize;
    }

    public String getQuerySql(SqlQuery query) {
        return query.namedParameterSql();
    }

    /**
     * Cuts the select list off, up to the white space before from.
     */
    public String removeSelect(String sql) {
        Matcher matcher = FROM.matcher(sql);
        return matcher.find() ? sql.substring(matcher.start()) : sql;
    }

    public String removeOrderBy(String sql) {
        return ORDER_BY.matcher(sql).replaceFirst("");
    }

    /**
     * The SQL that counts all the query's rows: a raw query's own count SQL where it has one,
     * else the query with COUNT(1) for its select list and no order by.
     */
    public String getCountAllSql(SqlQuery query) {
        if (query instanceof RawSqlQuery && ((RawSqlQuery) query).getCountAllSql() != null) {
            return ((RawSqlQuery) query).getCountAllSql();
        }
        return "select COUNT(1)" + removeSelect(removeOrderBy(getQuerySql(query)));
    }
}
