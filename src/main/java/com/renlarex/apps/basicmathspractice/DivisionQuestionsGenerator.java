package com.renlarex.apps.basicmathspractice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Builds one division question. Dividend and divisor go into question and quotient and remainder
 * into answer, each as a string under a fixed key.
 */
public class DivisionQuestionsGenerator extends BasicMathsQuestionsGenerator implements IQuestionsComplexity {

    private Map<String, String> question = null;
    private Map<String, String> answer = null;

    public DivisionQuestionsGenerator() {
        question = new HashMap<>();
        answer = new HashMap<>();
    }

    @Override
    public void populateRandomQuestion(String questionComplexity) {
        ArrayList<String> dividend = new ArrayList<>();
        ArrayList<String> divisor = new ArrayList<>();
        ArrayList<String> answers = new ArrayList<>();

        Map<String, String> question = new HashMap<>();
        Map<String, String> ans = new HashMap<>();

        int tmp_divisor = 0;
        int quotient = 0;
        int remainder = quotient;

        Random random = new Random();
        int digitsInOperandNumMax = 0;

        int tmp_dividend = tmp_divisor;
        switch (questionComplexity) {
            case EASY:
               //retry until the dividend divides exactly
               do {
                    digitsInOperandNumMax = random.nextInt(2) + 2; //2-3 digits
                    tmp_dividend = generateRandomDigits(digitsInOperandNumMax);
                    // nextInt(1) is always 0, so the divisor is a single digit 1..9. A 1 is bumped
                    // to 2, which leaves 2..9, with 2 drawn twice as often.
                    int tmp1 = random.nextInt(1) + 1;
                    tmp_divisor = generateRandomDigits(tmp1);
                    if(tmp_divisor == 0)
                        tmp_divisor++;
                    if (1 == tmp_divisor)
                        tmp_divisor++;

                    quotient = tmp_dividend/tmp_divisor;
                    remainder = tmp_dividend % tmp_divisor;
                } while(remainder != 0);
                break;

            // MEDIUM and HARD keep whatever remainder falls out. Only EASY retries until the
            // division is exact.
            case MEDIUM:
                digitsInOperandNumMax = random.nextInt(2) + 3; //3-4 digits
                tmp_dividend = generateRandomDigits(digitsInOperandNumMax);
                // tmp1 is declared here. Switch cases share one scope, so HARD below only assigns
                // it.
                int tmp1 = random.nextInt(2) + 1;
                tmp_divisor = generateRandomDigits(tmp1);
                if(tmp_divisor == 0)
                    tmp_divisor++;
                if (1 == tmp_divisor)
                    tmp_divisor++;
                quotient = tmp_dividend/tmp_divisor;
                remainder = tmp_dividend % tmp_divisor;
                break;

            case HARD:
                digitsInOperandNumMax = random.nextInt(2) + 5; //5-6 digits
                tmp_dividend = generateRandomDigits(digitsInOperandNumMax);
                tmp1 = random.nextInt(2) + 2;
                // A two- or three-digit divisor is at least 10, so it needs no bump.
                tmp_divisor = generateRandomDigits(tmp1);
                quotient = tmp_dividend/tmp_divisor;
                remainder = tmp_dividend % tmp_divisor;
                break;
            default:
                break;
        }

        // These keys are the only way to read the values back through getQuestion and getAnswer.
        question.put("dividend", String.valueOf(tmp_dividend).trim());
        question.put("divisor", String.valueOf(tmp_divisor).trim());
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
