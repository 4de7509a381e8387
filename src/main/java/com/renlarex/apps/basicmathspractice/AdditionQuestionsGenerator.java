/*
 * Builds a random addition question for a chosen complexity and keeps it as two string lists.
 * populateRandomQuestion picks how many addends there are and how many digits each has, then draws
 * them with generateRandomDigits. It sorts them longest first, stores their sum as the answer, and
 * right-aligns the rows into column form with a "+" on the last row. Callers read the result
 * through getQuestion and getAnswer after each call, and each call replaces both lists.
 */
package com.renlarex.apps.basicmathspractice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class AdditionQuestionsGenerator extends BasicMathsQuestionsGenerator implements IQuestionsComplexity {

    /**
     * Both lists are replaced wholesale by each populateRandomQuestion call; until the first call
     * they are empty.
     */
    private ArrayList<String> question = null;
    private ArrayList<String> answer = null;

    public AdditionQuestionsGenerator() {
        question = new ArrayList<>();
        answer = new ArrayList<>();
    }

    @Override
    public void populateRandomQuestion(final String questionComplexity) {

        ArrayList<String> addends = new ArrayList<>();
        ArrayList<String> sum = new ArrayList<>();
        ArrayList<String> modifiedStrToEdit = new ArrayList<>();

        int numOfAddendsMin = 0;
        int numOfAddendsMax = 0;
        int digitsInAddendMin = 0;
        int digitsInAddendMax = 0;

        // Only EASY, MEDIUM and HARD set the ranges; any other string leaves every bound at zero.
        switch (questionComplexity) {
            case EASY:
                numOfAddendsMin = 2; //2 addends
                numOfAddendsMax = 2;
                digitsInAddendMin = 1; //each addend is 1-digit to 2-digit num
                digitsInAddendMax = 2;
                break;

            case MEDIUM:
                numOfAddendsMin = 2; //2 to 3 addends
                numOfAddendsMax = 3;
                digitsInAddendMin = 3; //each addend is 3-digit to 5-digit num
                digitsInAddendMax = 5;
                break;
            case HARD:
                numOfAddendsMin = 4; //4 to 6 addends
                numOfAddendsMax = 6;
                digitsInAddendMin = 5; //each addend is 5-digit to 7-digit num
                digitsInAddendMax = 7;
                break;
            default:
                break;
        }

        Random random = new Random();
        int rows = random.nextInt(numOfAddendsMax - numOfAddendsMin + 1) + numOfAddendsMin;//inclusive of bounds
        for(int i=0; i< rows; i++) {
            // Each addend draws its own length, so in MEDIUM one row may have 3 digits and another
            // 5.
            int digitsInAddend = random.nextInt(digitsInAddendMax - digitsInAddendMin + 1) + digitsInAddendMin;
            addends.add(String.valueOf(generateRandomDigits(digitsInAddend)).trim());
        }

        //sort by length, longest first
        Collections.sort(addends, (o1, o2) -> Integer.valueOf(o2.length()).compareTo(Integer.valueOf(o1.length())));
        // A long holds the sum with room to spare: HARD has at most 6 addends of at most 9,999,999
        // each.
        long sum0 = 0;
        for (String str: addends) {
            sum0 += Long.valueOf(str.replace(" ", replace_space_with).trim());
        }
        sum.add(String.valueOf(sum0).trim());

        setAnswer(sum);

        //Align the addends in taxonomic fashion
        final int numOfDigits = addends.get(0).length();
        // Because the list is sorted longest first, diff is the gap between the widest and
        // narrowest row. The narrowest row is padded by that many spaces after "+ ", so its length
        // becomes the widest length plus 2.
        final int diff = addends.get(0).length() - addends.get(addends.size() - 1).length();

        String temp = "+ ";
        if(diff == 0) {
            int x1 = addends.get(0).length();
            int x2 = addends.get(addends.size() - 1).length();
            if(x1 != x2) {
                temp = "+  ";
            }
        }
        for(int i=0; i<diff; i++)
            temp += " ";
        temp += addends.get(addends.size() - 1);
        addends.set(addends.size()-1, temp);
        for (String str: addends) {
            // Every row is right-aligned to the widest length plus 2, so the digits line up. For
            // example, 12345, 4567 and 678 give diff 2 and width 7: "  12345", "   4567" and "+
            // 678".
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
