/*
 * Base for the question generators, supplying random numbers with a fixed digit count.
 */
package com.renlarex.apps.basicmathspractice;

import java.util.Random;

public abstract class BasicMathsQuestionsGenerator {

    public abstract void populateRandomQuestion(final String questionComplexity);

    protected static int generateRandomDigits(int n) {
        // The result lies in m to 10m - 1, which is exactly n digits; for n = 3 that is 100 to
        // 999.
        int m = (int) Math.pow(10, n - 1);
        return m + new Random().nextInt(9 * m);
    }
}
