/*
 * Stand-in for the arity expression library (org.javia.arity), which no registry serves: the members
 * that the calculator calls, handing the evaluation to exp4j.
 */
package org.javia.arity;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.operator.Operator;

public class Symbols {

    /** Floating point division: a division by zero gives infinity, and zero by zero not-a-number. */
    private static final Operator DIVIDE = new Operator("/", 2, true, Operator.PRECEDENCE_DIVISION) {
        @Override
        public double apply(double... args) {
            return args[0] / args[1];
        }
    };

    /**
     * Evaluates an arithmetic expression; the multiply and divide signs are accepted, and division
     * follows floating point.
     */
    public double eval(String expression) throws SyntaxException {
        String text = expression.replace('\u00d7', '*').replace('\u00f7', '/');
        try {
            return new ExpressionBuilder(text).operator(DIVIDE).build().evaluate();
        } catch (ArithmeticException e) {
            return Double.POSITIVE_INFINITY;
        } catch (IllegalArgumentException | java.util.EmptyStackException e) {
            throw new SyntaxException(e.getMessage());
        }
    }
}
