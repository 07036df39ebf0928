/*
 * Outcome of an equals calculation, sent to onCalculationStatus.
 */
package zenvetec.mobile.discount.calculator.views;

public enum CalculationStatus {
    SUCCESS,
    ERROR
}
