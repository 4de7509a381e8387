/*
 * Builds a random two-number subtraction question for a chosen complexity and keeps it as two
 * string lists. populateRandomQuestion draws both operands from the same digit range and orders
 * them by value, larger first. It stores the difference as a one-element answer list and
 * right-aligns the rows with a "-" before the bottom one. Each call replaces both lists, and
 * callers read them back through getQuestion and getAnswer.
 */
package com.renlarex.apps.basicmathspractice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class SubtractionQuestionsGenerator extends BasicMathsQuestionsGenerator implements IQuestionsComplexity {

    /**
     * Empty until the first populateRandomQuestion call, then replaced on every call.
     */
    private ArrayList<String> question = null;
    private ArrayList<String> answer = null;

    public SubtractionQuestionsGenerator() {
        question = new ArrayList<>();
        answer = new ArrayList<>();
    }

    @Override
    public void populateRandomQuestion(final String questionComplexity) {

        ArrayList<String> difference = new ArrayList<>();
        ArrayList<String> minuend = new ArrayList<>();
        ArrayList<String> modifiedStrToEdit = new ArrayList<>();

        int numOfSubtrahendsMin = 0;
        int numOfSubtrahendsMax = 0;
        int digitsInMinuendMin = 0;
        int digitsInMinuendMax = 0;

        // Always two operands; the level only sets their shared digit range, and strings other
        // than the three levels leave all bounds at zero.
        switch (questionComplexity) {
            case EASY:
                numOfSubtrahendsMin = 2; //2 operands
                numOfSubtrahendsMax = 2;
                digitsInMinuendMin = 1; //each operand is 1-digit to 2-digit num
                digitsInMinuendMax = 2;
                break;

            case MEDIUM:
                numOfSubtrahendsMin = 2; //2 operands
                numOfSubtrahendsMax = 2;
                digitsInMinuendMin = 3; //each operand is 3-digit to 4-digit num
                digitsInMinuendMax = 4;
                break;
            case HARD:
                numOfSubtrahendsMin = 2; //2 operands
                numOfSubtrahendsMax = 2;
                digitsInMinuendMin = 5; //each operand is 5-digit to 7-digit num
                digitsInMinuendMax = 7;
                break;
            default:
                break;
        }

        Random random = new Random();
        int rows = random.nextInt(numOfSubtrahendsMax - numOfSubtrahendsMin + 1) + numOfSubtrahendsMin;//inclusive of bounds
        for(int i=0; i< rows; i++) {
            // Each operand draws its own length, so in HARD a 7-digit number can meet a 5-digit
            // one.
            int digitsInMinuend = random.nextInt(digitsInMinuendMax - digitsInMinuendMin + 1) + digitsInMinuendMin;
            minuend.add(String.valueOf(generateRandomDigits(digitsInMinuend)).trim());
        }

        //sort by value, largest first
        Collections.sort(minuend, (o1, o2) -> Integer.valueOf(o2.trim()).compareTo(Integer.valueOf(o1.trim())));

        long minuend0 = Long.valueOf(minuend.get(0).trim()).longValue();
        long minuend1 = Long.valueOf(minuend.get(1).trim()).longValue();
        // For example, 305 and 1290 sort to 1290 then 305, giving the answer "985".
        difference.add(String.valueOf(minuend0 - minuend1).trim());

        setAnswer(difference);

        //Align the operands in taxonomic fashion
        final int numOfDigits = minuend.get(0).length();
        // Sorting by value also sorts by length, since all operands are drawn without leading
        // zeros. So diff is the widest length minus the narrowest, and it is used to pad the
        // bottom row.
        final int diff = minuend.get(0).length() - minuend.get(minuend.size() - 1).length();

        String temp = "- ";
        if(diff == 0) {
            int x1 = minuend.get(0).length();
            int x2 = minuend.get(minuend.size() - 1).length();
            if(x1 != x2) {
                temp = "-  ";
            }
        }
        for(int i=0; i<diff; i++)
            temp += " ";
        temp += minuend.get(minuend.size() - 1);
        minuend.set(minuend.size()-1, temp);
        for (String str: minuend) {
            // With 1290 over 305, diff is 1 and the width is 6, so the rows become "  1290" and "-
            // 305", with the digits aligned on the right.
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

    public void setAnswer(ArrayList<String> questionAnswer) {
        this.answer = questionAnswer;
    }
}
