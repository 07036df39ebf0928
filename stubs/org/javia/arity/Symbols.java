/*
 * Stand-in for the arity expression library (org.javia.arity), which no registry serves: the members
 * that the calculator calls, handing the evaluation to exp4j.
 */
package org.javia.arity;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Symbols {

    /**
     * Evaluates an arithmetic expression; the multiply and divide signs are accepted, and a division
     * by zero gives infinity as in floating point.
     */
    public double eval(String expression) throws SyntaxException {
        String text = expression.replace('\u00d7', '*').replace('\u00f7', '/');
        try {
            return new ExpressionBuilder(text).build().evaluate();
        } catch (ArithmeticException e) {
            return Double.POSITIVE_INFINITY;
        } catch (IllegalArgumentException | java.util.EmptyStackException e) {
            throw new SyntaxException(e.getMessage());
        }
    }
}
