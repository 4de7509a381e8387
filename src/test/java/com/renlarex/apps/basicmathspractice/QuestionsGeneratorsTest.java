/*
 * Plain JUnit tests of the four question generators. Each generator is run TRIES times per level
 * because its questions are random. The class implements IQuestionsComplexity so that it can use
 * the level constants by their simple names. operands parses and checks the rows of addition,
 * subtraction and multiplication questions, while division is checked through its map of dividend
 * and divisor. Every test works out the answer from the operands shown and compares its decimal
 * string with the generator's answer.
 */
package com.renlarex.apps.basicmathspractice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuestionsGeneratorsTest implements IQuestionsComplexity {

    /**
     * The number of random questions drawn per level in each test.
     */
    private static final int TRIES = 300;

    /**
     * Checks the rows of one question: rows and digits per operand within the bounds, every row as
     * wide as the others, the sign on the last row only, and returns the operands.
     */
    private static List<Long> operands(List<String> rows, char sign, int minRows, int maxRows, int minDigits, int maxDigits) {
        // The failure messages give the whole question, through rows.toString(), so a failing
        // random case can be read off directly.
        assertTrue(rows.toString(), rows.size() >= minRows && rows.size() <= maxRows);
        List<Long> operands = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            String row = rows.get(i);
            assertEquals(rows.toString(), rows.get(0).length(), row.length());
            // The sign must appear on the last row and on no other row. The left side is true only
            // at the last index, and it must equal whether the trimmed row starts with the sign.
            // For example, in "  345" and "+  27" only the second row starts with "+".
            assertEquals(rows.toString(), i == rows.size() - 1, row.trim().charAt(0) == sign);
            // Removing the sign and the padding leaves only digits; for example, "+  27" becomes
            // "27", which is 2 digits and parses to 27.
            String digits = row.replace(String.valueOf(sign), "").trim();
            assertTrue(rows.toString(), digits.length() >= minDigits && digits.length() <= maxDigits);
            operands.add(Long.parseLong(digits));
        }
        return operands;
    }

    @Test
    public void additionAnswerIsTheSumOfTheRows() {
        // Each entry gives the level, then the minimum and maximum number of rows, then the
        // minimum and maximum digits per operand.
        Object[][] levels = {{EASY, 2, 2, 1, 2}, {MEDIUM, 2, 3, 3, 5}, {HARD, 4, 6, 5, 7}};
        for (Object[] level : levels) {
            for (int i = 0; i < TRIES; i++) {
                AdditionQuestionsGenerator generator = new AdditionQuestionsGenerator();
                generator.populateRandomQuestion((String) level[0]);
                long sum = 0;
                for (long operand : operands(generator.getQuestion(), '+', (int) level[1], (int) level[2], (int) level[3], (int) level[4])) {
                    sum += operand;
                }
                assertEquals(String.valueOf(sum), generator.getAnswer().get(0));
            }
        }
    }

    @Test
    public void subtractionAnswerIsTheDifferenceAndNeverNegative() {
        Object[][] levels = {{EASY, 1, 2}, {MEDIUM, 3, 4}, {HARD, 5, 7}};
        for (Object[] level : levels) {
            for (int i = 0; i < TRIES; i++) {
                SubtractionQuestionsGenerator generator = new SubtractionQuestionsGenerator();
                generator.populateRandomQuestion((String) level[0]);
                // A subtraction question always has exactly two rows.
                List<Long> operands = operands(generator.getQuestion(), '-', 2, 2, (int) level[1], (int) level[2]);
                // Because the first operand is never smaller than the second, the difference is
                // never negative.
                assertTrue(operands.get(0) >= operands.get(1));
                assertEquals(String.valueOf(operands.get(0) - operands.get(1)), generator.getAnswer().get(0));
            }
        }
    }

    @Test
    public void multiplicationAnswerIsTheProduct() {
        // Each level's longer and shorter factor digit counts.
        Object[][] levels = {{EASY, 1, 2, 1, 1}, {MEDIUM, 2, 4, 2, 2}, {HARD, 4, 6, 3, 4}};
        for (Object[] level : levels) {
            for (int i = 0; i < TRIES; i++) {
                MultiplicationQuestionsGenerator generator = new MultiplicationQuestionsGenerator();
                generator.populateRandomQuestion((String) level[0]);
                // The shorter factor's minimum and the longer factor's maximum act as loose bounds
                // for every row. The next lines check each factor against its own bounds, with the
                // first factor as the longer one.
                List<Long> operands = operands(generator.getQuestion(), 'x', 2, 2, (int) level[3], (int) level[2]);
                int longer = String.valueOf(operands.get(0)).length(), shorter = String.valueOf(operands.get(1)).length();
                assertTrue(longer >= shorter);
                assertTrue(longer >= (int) level[1] && shorter >= (int) level[3] && shorter <= (int) level[4]);
                assertEquals(String.valueOf(operands.get(0) * operands.get(1)), generator.getAnswer().get(0));
            }
        }
    }

    @Test
    public void divisionAnswerIsQuotientAndRemainderAndEasyHasNoRemainder() {
        // Each level's dividend and divisor bounds.
        Object[][] levels = {{EASY, 10, 999, 2, 9}, {MEDIUM, 100, 9999, 2, 99}, {HARD, 10000, 999999, 10, 999}};
        for (Object[] level : levels) {
            for (int i = 0; i < TRIES; i++) {
                DivisionQuestionsGenerator generator = new DivisionQuestionsGenerator();
                generator.populateRandomQuestion((String) level[0]);
                Map<String, String> question = generator.getQuestion();
                long dividend = Long.parseLong(question.get("dividend"));
                long divisor = Long.parseLong(question.get("divisor"));
                assertTrue(dividend >= (int) level[1] && dividend <= (int) level[2]);
                assertTrue(divisor >= (int) level[3] && divisor <= (int) level[4]);
                assertEquals(String.valueOf(dividend / divisor), generator.getAnswer().get("quotient"));
                assertEquals(String.valueOf(dividend % divisor), generator.getAnswer().get("remainder"));
                // The == test works because level[0] holds the EASY constant itself.
                if (level[0] == EASY) {
                    assertEquals("0", generator.getAnswer().get("remainder"));
                }
            }
        }
    }
}
