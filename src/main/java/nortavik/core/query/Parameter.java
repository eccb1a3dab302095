package nortavik.core.query;

import java.util.Date;

import nortavik.core.internal.components.converter.ConverterBean;

/**
 * An operator (EQ, NEQ, GT, LT, or one of them with _DT for dates) and its arguments.
 */
public class Parameter {

    static final String DATE_SUFFIX = "_DT";

    private String operator;

    private Object[] arguments;

    public Parameter operator(String operator) {
        this.operator = operator;
        return this;
    }

    public Parameter arguments(Object[] arguments) {
        this.arguments = arguments;
        return this;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * The arguments; for an operator ending in _DT, each converted to a Date.
     */
    public Object[] getArguments() {
        if (arguments == null || !operator.endsWith(DATE_SUFFIX)) {
            return arguments;
        }
        Object[] dates = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            dates[i] = ConverterBean.getInstance().convert(arguments[i], Date.class);
        }
        return dates;
    }
}
