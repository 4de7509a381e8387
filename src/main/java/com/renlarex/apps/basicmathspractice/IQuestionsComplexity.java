/*
 * Shared constants: the complexity names the generators switch on, and operation flags.
 */
package com.renlarex.apps.basicmathspractice;

public interface IQuestionsComplexity {

    String EASY = "EASY";
    String MEDIUM = "MEDIUM";
    String HARD = "HARD";

    int OP_FLAG_ADD = 0;
    int OP_FLAG_SUB = 1;
    int OP_FLAG_MUL= 2;
    int OP_FLAG_DIV = 3;

    String replace_space_with = "";
}
