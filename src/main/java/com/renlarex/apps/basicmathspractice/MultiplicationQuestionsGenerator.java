/*
 * Builds a random two-factor multiplication question for a chosen complexity and keeps it as two
 * string lists. populateRandomQuestion draws the first factor from one digit range and the second
 * from another, then puts the longer factor on top. It stores the product as a one-element answer
 * list and right-aligns the two rows with an "x" before the bottom one. Each call replaces both
 * lists, and callers read them back through getQuestion and getAnswer.
 */
package com.renlarex.apps.basicmathspractice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MultiplicationQuestionsGenerator extends BasicMathsQuestionsGenerator implements IQuestionsComplexity {

    /**
     * Empty until the first populateRandomQuestion call, then replaced on every call.
     */
    private ArrayList<String> question = null;
    private ArrayList<String> answer = null;

    public MultiplicationQuestionsGenerator() {
        question = new ArrayList<>();
        answer = new ArrayList<>();
    }

    @Override
    public void populateRandomQuestion(final String questionComplexity) {

        ArrayList<String> multiplicands = new ArrayList<>();
        ArrayList<String> product = new ArrayList<>();
        ArrayList<String> modifiedStrToEdit = new ArrayList<>();

        int numOfMultiplicandsMin = 0;
        int numOfMultiplicandsMax = 0;
        int digitsInMultiplicand1Min = 0;
        int digitsInMultiplicand1Max = 0;
        int digitsInMultiplicand2Min = 0;
        int digitsInMultiplicand2Max = 0;

        // The row count is 2 at every level; only the digit ranges of the two factors differ.
        // Strings other than the three levels leave all bounds at zero.
        switch (questionComplexity) {
            case EASY:
                numOfMultiplicandsMin = 2; //2 multiplicands
                numOfMultiplicandsMax = 2;
                digitsInMultiplicand1Min = 1; //first is 1-digit to 2-digit num, second is single-digit num
                digitsInMultiplicand1Max = 2;
                digitsInMultiplicand2Min = 1;
                digitsInMultiplicand2Max = 1;
                break;

            case MEDIUM:
                numOfMultiplicandsMin = 2; //2 multiplicands
                numOfMultiplicandsMax = 2;
                digitsInMultiplicand1Min = 2; //first is 2-digit to 4-digit num, second is 2-digit num
                digitsInMultiplicand1Max = 4;
                digitsInMultiplicand2Min = 2;
                digitsInMultiplicand2Max = 2;
                break;
            case HARD:
                numOfMultiplicandsMin = 2; //2 multiplicands
                numOfMultiplicandsMax = 2;
                digitsInMultiplicand1Min = 4; //first is 4-digit to 6-digit num, second is 3-digit to 4-digit num
                digitsInMultiplicand1Max = 6;
                digitsInMultiplicand2Min = 3;
                digitsInMultiplicand2Max = 4;
                break;
            default:
                break;
        }

        Random random = new Random();
        int rows = random.nextInt(numOfMultiplicandsMax - numOfMultiplicandsMin + 1) + numOfMultiplicandsMin;//inclusive of bounds
        for(int i=0; i< rows; i++) {
            int digitsInMultiplicand = 0;
            // Only the first two rows are handled, one per factor, which matches the fixed count
            // of 2.
            if (i == 0) {
                digitsInMultiplicand = random.nextInt(digitsInMultiplicand1Max - digitsInMultiplicand1Min + 1) + digitsInMultiplicand1Min;
                multiplicands.add(String.valueOf(generateRandomDigits(digitsInMultiplicand)).trim());
            } else if (i == 1) {
                digitsInMultiplicand = random.nextInt(digitsInMultiplicand2Max - digitsInMultiplicand2Min + 1) + digitsInMultiplicand2Min;
                multiplicands.add(String.valueOf(generateRandomDigits(digitsInMultiplicand)).trim());
            }
        }

        //sort by length, longest first
        Collections.sort(multiplicands, (o1, o2) -> Integer.valueOf(o2.length()).compareTo(Integer.valueOf(o1.length())));

        // The factors are parsed into longs because a HARD product can exceed the int range: a
        // 6-digit factor times a 4-digit factor reaches about 10^10, well past 2,147,483,647.
        long multiplicand0 = Long.valueOf(multiplicands.get(0).trim()).longValue();
        long multiplicand1 = Long.valueOf(multiplicands.get(1).trim()).longValue();
        product.add(String.valueOf(multiplicand0 * multiplicand1).trim());

        setAnswer(product);

        //Align the multiplicands in taxonomic fashion
        final int numOfDigits = multiplicands.get(0).length();
        // When both factors have the same length, diff is 0 and the sort, which is stable, keeps
        // the original order.
        final int diff = multiplicands.get(0).length() - multiplicands.get(multiplicands.size() - 1).length();

        String temp = "x ";
        if(diff == 0) {
            int x1 = multiplicands.get(0).length();
            int x2 = multiplicands.get(multiplicands.size() - 1).length();
            if(x1 != x2) {
                temp = "x  ";
            }
        }
        for(int i=0; i<diff; i++)
            temp += " ";
        temp += multiplicands.get(multiplicands.size() - 1);
        multiplicands.set(multiplicands.size()-1, temp);
        for (String str: multiplicands) {
            // Each row is right-aligned to the top factor's length plus 2. For example, 23 and 7
            // give diff 1 and width 4, so the rows become "  23" and "x  7", and the answer is
            // "161".
            modifiedStrToEdit.add(String.format("%" + (numOfDigits + 2) + "s", str));
        }
        setQuestion(modifiedStrToEdit);
    }

    public ArrayList<String> getQuestion() {
        return question;
    }

    public void setQuestion(ArrayList<String> question) {
        this.question = question;
    }

    public ArrayList<String> getAnswer() {
        return answer;
    }

    public void setAnswer(ArrayList<String> answer) {
        this.answer = answer;
    }
}
