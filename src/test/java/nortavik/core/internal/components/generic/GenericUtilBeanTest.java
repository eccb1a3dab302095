/*
 * Checks that GenericUtilBean.getGenericDescription maps the type variables a class inherits to
 * the concrete classes its subclasses bind them to. Each test declares local generic classes, then
 * looks up the result map with TypeVariable keys taken by reflection, from setter parameter types
 * or declared type parameters.
 */
package nortavik.core.internal.components.generic;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Type;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

public class GenericUtilBeanTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * bean.
     */
    GenericUtilBean bean = new GenericUtilBean();

    @Test
    public void testGetGenericDescription() throws Exception {
    }

    @Test
    public void testGetGenericDescriptionSimple() throws Exception {
        class A<S, I> {
            public void setFoo(S s) {
            }

            public void setBar(I i) {
            }
        }
        class B extends A<String, Integer> {
        }

        Map<Type, Class> result = bean.getGenericDescription(B.class);

        // at this stage, only two generic types exists, S and I.
        Assert.assertEquals(2, result.size());

        // B inherits the public setters from A, so the introspector reports write-only properties
        // foo and bar.
        PropertyDescriptor[] descriptors = Introspector.getBeanInfo(B.class)
                .getPropertyDescriptors();

        Type fooType = null;
        Type barType = null;
        for (PropertyDescriptor descriptor : descriptors) {
            if (descriptor.getName().equals("foo")) {
                // The type variable S is the lookup key in the result map.
                fooType = descriptor.getWriteMethod().getGenericParameterTypes()[0];
            } else if (descriptor.getName().equals("bar")) {
                // The setter is declared on A, so its generic parameter type is the type variable
                // I, not Integer.
                barType = descriptor.getWriteMethod().getGenericParameterTypes()[0];
            }
        }
        Assert.assertEquals(String.class, result.get(fooType));
        Assert.assertEquals(Integer.class, result.get(barType));
    }

    @Test
    public void testGetGenericDescriptionSimpleArray() throws Exception {

    }

    @Test
    public void testGenericActualType() throws Exception {
        class A<S> {
        }
        class B<T> extends A<T> {
        }
        class C extends B<String> {
        }
        // B hands its T on to A's S, so both resolve to what C binds.
        Map<Type, Class> result = bean.getGenericDescription(C.class);
        // A's first type parameter is the variable S, which C binds to String through B's T.
        Assert.assertEquals(String.class, result.get(A.class.getTypeParameters()[0]));
        Assert.assertEquals(String.class, result.get(B.class.getTypeParameters()[0]));
    }
}
