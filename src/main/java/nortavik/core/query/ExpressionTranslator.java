package nortavik.core.query;

import java.util.HashMap;
import java.util.Map;

import nortavik.core.internal.components.Assert;

/**
 * Turns a condition into SQL: "FIELD sign :PARAMETER", where the parameter's name is the field's
 * name followed by the operator.
 */
public class ExpressionTranslator {

    private static final Map<String, String> SIGNS = new HashMap<String, String>();

    static {
        SIGNS.put("EQ", "=");
        SIGNS.put("NEQ", "<>");
        SIGNS.put("GT", ">");
        SIGNS.put("LT", "<");
    }

    public String translate(Condition condition) {
        String operator = condition.getParameter().getOperator();
        String sign = SIGNS.get(operator.endsWith(Parameter.DATE_SUFFIX)
                ? operator.substring(0, operator.length() - Parameter.DATE_SUFFIX.length())
                : operator);
        Assert.assertNotNull(sign, "Unknown operator " + operator);
        return condition.getName() + " " + sign + " :" + condition.getName() + operator;
    }
}
