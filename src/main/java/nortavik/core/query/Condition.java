package nortavik.core.query;

/**
 * A condition on one field: the field's name and the parameter it is compared with.
 */
public class Condition {

    private String name;

    private Parameter parameter;

    public Condition name(String name) {
        this.name = name;
        return this;
    }

    public Condition parameter(Parameter parameter) {
        this.parameter = parameter;
        return this;
    }

    public String getName() {
        return name;
    }

    public Parameter getParameter() {
        return parameter;
    }
}
