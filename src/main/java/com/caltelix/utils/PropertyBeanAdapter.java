package com.caltelix.utils;

import org.apache.commons.lang.StringUtils;

/**
 * The property bean adapter is capable of resolving expressions to an underlying bean's property.
 */
public class PropertyBeanAdapter<T> {

    /**
     * The underlying bean whose properties are to be resolved. This bean must be non-null.
     */
    private final Object bean;

    /**
     * The expression that is to be resolved on the bean to discover the property corresponding to this adapter
     * instance. When the expression is empty this property bean adapter is treated transparently as an identity adapter
     * for the underlying bean.
     */
    private final String expression;

    /**
     * Creates a property bean adapter for resolving properties of the specified <code>bean</code>.
     * 
     * @param bean
     *            the underlying bean whose property is to be resolved.
     * @param propertyExpression
     *            the expression to resolve against the bean.
     */
    public PropertyBeanAdapter(Object bean, String propertyExpression) {
        // Only the bean is checked, and the expression may be null, which behaves like an empty
        // one.
        if (bean == null) {
            throw new IllegalArgumentException("Parameter bean cannot be null");
        }
        this.bean = bean;
        this.expression = propertyExpression;
    }

    /**
     * Returns the value from the bean that corresponds to the current state of the property expression. This method
     * emulates a field getter method.
     * 
     * @return the value for the specified expression.
     */
    @SuppressWarnings("unchecked")
    public T getValue() {

        // Read through the overridable method, not the field, so subclasses can compute the
        // expression on each call.
        String expression = propertyExpression();

        if (StringUtils.isEmpty(expression)) {
            return (T) bean;
        }
        // Expressions starting with a period are rejected.
        if (expression.startsWith(".")) {
            throw new IllegalArgumentException("Property expressions cannot start with a '.' character");
        }

        // The cast is unchecked, so a type mismatch only surfaces as a ClassCastException where
        // the caller uses the result.
        return (T) PropertyResolver.getValue(expression, bean);
    }

    /**
     * Sets the value of the bean that corresponds to the current state of the property expression. This method emulates
     * a field setter method. Nothing is set when the expression is empty.
     * 
     * @param value
     *            the value to set for the specified expression.
     */
    public void setValue(T value) {
        String expression = propertyExpression();
        if (!StringUtils.isEmpty(expression)) {
            PropertyResolver.setValue(expression, bean, value);
        }
    }

    /**
     * Returns the property expression that is used internally in order to resolve bean properties. Overriding classes
     * may provide their own property expressions. The property expressions returned by this method should not start
     * with a '.' character; such expressions make {@link #getValue()} throw an {@link IllegalArgumentException}.
     * This method can return an empty or <code>null</code> <code>String</code>.
     * 
     * @return a property expression to resolve against the bean.
     */
    protected String propertyExpression() {
        return expression;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString());
        // Shows the expression given at construction even when a subclass overrides
        // propertyExpression().
        sb.append(":expression=[").append(expression).append("]");
        return sb.toString();
    }

    /**
     * Z is inferred from the assignment target, so no check ties it to the property's real type.
     */
    public static <Z> PropertyBeanAdapter<Z> of(Object parent, String property) {
        return new PropertyBeanAdapter<Z>(parent, property);
    }
}
