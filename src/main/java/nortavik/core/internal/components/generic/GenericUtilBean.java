package nortavik.core.internal.components.generic;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the generic types that a class binds in its superclasses.
 */
public class GenericUtilBean {

    /**
     * Maps each type variable of the class's superclasses to the class that it is bound to, also
     * where a superclass hands the variable on to one of its own superclasses. Variables left
     * unbound are not in the map.
     */
    @SuppressWarnings("rawtypes")
    public Map<Type, Class> getGenericDescription(Class<?> clazz) {
        Map<Type, Class> result = new HashMap<Type, Class>();
        for (Class<?> current = clazz; current != null; current = current.getSuperclass()) {
            Type superType = current.getGenericSuperclass();
            if (!(superType instanceof ParameterizedType)) {
                continue;
            }
            ParameterizedType parameterized = (ParameterizedType) superType;
            TypeVariable<?>[] variables = ((Class<?>) parameterized.getRawType())
                    .getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length; i++) {
                Class bound = toClass(arguments[i], result);
                if (bound != null) {
                    result.put(variables[i], bound);
                }
            }
        }
        return result;
    }

    @SuppressWarnings("rawtypes")
    private Class toClass(Type type, Map<Type, Class> bindings) {
        if (type instanceof Class) {
            return (Class) type;
        } else if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        return bindings.get(type);
    }
}
