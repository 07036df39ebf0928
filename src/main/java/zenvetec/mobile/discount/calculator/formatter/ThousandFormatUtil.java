/*
 * Rebuilds a calculator expression with thousands grouping. It strips existing grouping separators
 * and trims leading zeros. It then splits the text at plus, minus, multiplication and division
 * signs and regroups the integer part of each operand in threes. The operands are rejoined with
 * the operator that followed each one. Any decimal part is copied unchanged.
 */
package zenvetec.mobile.discount.calculator.formatter;

import java.util.StringTokenizer;

import unnamed.MiscUtils;

public class ThousandFormatUtil {
    public static String formatThousands(String text, char groupingSeparator, char decimalSeparator) {
        // Inside brackets the separator is a character class, so every occurrence is removed and
        // regrouping starts from bare digits; "12,34" becomes "1234".
        text = text.replaceAll("[" + groupingSeparator + "]", "");

        if (text.startsWith(String.valueOf(decimalSeparator))) {
            text = "0" + text;
        }

        // Leading zeros are dropped unless a zero directly precedes the decimal separator. "007"
        // becomes "7" and "0.5" stays. The loop keeps one final zero, so "000" becomes "0".
        if (text.startsWith("0") && !text.startsWith("0" + decimalSeparator)) {
            while (text.charAt(0) == '0' && text.length() > 1 && text.charAt(1) != decimalSeparator) {
                text = text.substring(1);
            }
        }

        if (text.isEmpty()) {
            return "";
        }

        // The split discards the operators, so each one is recovered afterwards by its position in
        // text; '-' placed first in the class is literal.
        String[] numbers = text.split("[-+\\u00D7\\u00F7]");

        int currentPosition = 0;
        String result = "";

        for (String number : numbers) {
            String[] numberParts = null;

            // currentPosition walks the stripped text. After an operand of length n it points at
            // the operator that follows, and the +1 steps past it. For "1234+56", the first
            // operand ends at 4 with operator "+", and the second ends at 7, which equals the
            // length, so its operation is "".
            currentPosition += number.length();
            String operation = "";

            if (currentPosition + 1 <= text.length()) {
                operation = text.substring(currentPosition, currentPosition + 1);
            }

            currentPosition += 1;

            // An operand with digits on both sides of the separator, such as "1234.5", splits into
            // integer "1234" and fraction "5". With only a trailing separator, as in "12.", the
            // next check keeps an empty fraction so the separator survives.
            StringTokenizer tokenizer = new StringTokenizer(number, String.valueOf(decimalSeparator));
            if (tokenizer.countTokens() > 1) {
                number = tokenizer.nextToken();
                numberParts = new String[]{number, tokenizer.nextToken()};
            }
            if (number.contains(String.valueOf(decimalSeparator))
                    && number.indexOf(decimalSeparator) == number.length() - 1) {

                number = number.substring(0, number.indexOf(decimalSeparator));
                numberParts = new String[]{number, ""};
            }

            StringBuilder grouped = new StringBuilder();

            // Split the integer part into groups of three digits
            int numberLength = number.length();

            // the number of full groups
            final int SPLIT_SIZE = numberLength / 3;

            // to handle the first set
            int firstSectSplitSize = numberLength % 3;
            // Group count: for 7 digits SPLIT_SIZE is 2 and the first group holds 1 digit, so
            // there are three groups, "1", "234" and "567", giving "1,234,567".
            int MAX_SPLIT_SIZE = SPLIT_SIZE + (firstSectSplitSize != 0 ? 1 : 0);

            int parsedChars = 0;
            int index = 0;
            // append the groups with the grouping separator between them
            while (parsedChars != number.length()) {
                int currentSplitSize = index == 0 && firstSectSplitSize != 0 ? firstSectSplitSize : 3;

                currentSplitSize = Math.min(currentSplitSize, number.length()
                                - parsedChars);

                grouped.append(number, parsedChars, parsedChars + currentSplitSize);

                // to avoid the last grouping separator
                if (index != MAX_SPLIT_SIZE - 1) {
                    grouped.append(groupingSeparator);
                }

                // update the parsed characters
                parsedChars += currentSplitSize;
                index++;
            }

            if (numberParts != null) {
                grouped.append(decimalSeparator);
                grouped.append(numberParts[1]);
            }

            // Appends this operand and the operator that followed it to what was built so far.
            result = MiscUtils.concat3(result, grouped.toString(), operation);
        }

        return result;
    }
}
