/*
 * Builds a random division question for a chosen complexity. populateRandomQuestion draws a
 * dividend and a divisor, computes the quotient and remainder with integer division, and then
 * publishes two string maps. The question map is keyed "dividend" and "divisor", and the answer
 * map "quotient" and "remainder". EASY keeps redrawing until the division is exact, while MEDIUM
 * and HARD take a single draw that may leave a remainder.
 */
package com.renlarex.apps.basicmathspractice;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DivisionQuestionsGenerator extends BasicMathsQuestionsGenerator implements IQuestionsComplexity {

    /**
     * Replaced by new maps on each populateRandomQuestion call, so a map returned earlier by a
     * getter is not changed afterwards.
     */
    private Map<String, String> question = null;
    private Map<String, String> answer = null;

    public DivisionQuestionsGenerator() {
        question = new HashMap<>();
        answer = new HashMap<>();
    }

    @Override
    public void populateRandomQuestion(String questionComplexity) {
        // These locals shadow the fields; they are filled first and then handed over through the
        // setters.
        Map<String, String> question = new HashMap<>();
        Map<String, String> ans = new HashMap<>();

        int divisor = 0;
        int quotient = 0;
        int remainder = 0;

        Random random = new Random();
        int digitsInOperandNumMax = 0;

        int dividend = 0;
        switch (questionComplexity) {
            case EASY:
               //retry until the dividend divides exactly
               do {
                    digitsInOperandNumMax = random.nextInt(2) + 2; //2-3 digits
                    dividend = generateRandomDigits(digitsInOperandNumMax);
                    // nextInt(1) always returns 0, so the EASY divisor is always one digit, 1 to
                    // 9, and a 1 is bumped to 2 below. For example, 84 / 7 leaves remainder 0 and
                    // ends the loop, while 85 / 7 leaves 1 and triggers a redraw.
                    int digitsInDivisor = random.nextInt(1) + 1;
                    divisor = generateRandomDigits(digitsInDivisor);
                    if(divisor == 0)
                        divisor++;
                    if (1 == divisor)
                        divisor++;

                    quotient = dividend/divisor;
                    remainder = dividend % divisor;
                } while(remainder != 0);
                break;

            case MEDIUM:
                // A 3–4 digit dividend over a 1–2 digit divisor, drawn once, so the remainder may
                // be nonzero; for example, 1000 / 7 gives quotient 142 and remainder 6.
                digitsInOperandNumMax = random.nextInt(2) + 3; //3-4 digits
                dividend = generateRandomDigits(digitsInOperandNumMax);
                // digitsInDivisor is declared here. Switch cases share one scope, so HARD below only
                // assigns it.
                int digitsInDivisor = random.nextInt(2) + 1;
                divisor = generateRandomDigits(digitsInDivisor);
                if(divisor == 0)
                    divisor++;
                if (1 == divisor)
                    divisor++;
                quotient = dividend/divisor;
                remainder = dividend % divisor;
                break;

            case HARD:
                digitsInOperandNumMax = random.nextInt(2) + 5; //5-6 digits
                dividend = generateRandomDigits(digitsInOperandNumMax);
                // A 2–3 digit divisor is at least 10, so HARD needs no bump away from 0 or 1.
                digitsInDivisor = random.nextInt(2) + 2;
                divisor = generateRandomDigits(digitsInDivisor);
                quotient = dividend/divisor;
                remainder = dividend % divisor;
                break;
            default:
                break;
        }

        // Callers look these values up by these exact key strings.
        question.put("dividend", String.valueOf(dividend).trim());
        question.put("divisor", String.valueOf(divisor).trim());
        setQuestion(question);

        ans.put("quotient", String.valueOf(quotient).trim());
        ans.put("remainder", String.valueOf(remainder).trim());
        setAnswer(ans);
    }

    public Map<String, String> getQuestion() {
        return question;
    }

    public void setQuestion(Map<String, String> question) {
        this.question = question;
    }

    public Map<String, String> getAnswer() {
        return answer;
    }

    public void setAnswer(Map<String, String> answer) {
        this.answer = answer;
    }
}
