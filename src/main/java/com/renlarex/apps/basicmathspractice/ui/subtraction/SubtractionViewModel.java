/*
 * Generates one random subtraction question when the model is created and exposes its question and
 * answer lists as read-only LiveData. The generator uses the complexity read from a MainActivity
 * instance, and each LiveData value is set once here and never updated afterwards.
 */
package com.renlarex.apps.basicmathspractice.ui.subtraction;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlarex.apps.basicmathspractice.BasicMathsQuestionsGenerator;
import com.renlarex.apps.basicmathspractice.MainActivity;
import com.renlarex.apps.basicmathspractice.SubtractionQuestionsGenerator;

import java.util.ArrayList;

public class SubtractionViewModel extends ViewModel {

    private BasicMathsQuestionsGenerator basicQuestion = null;
    private MutableLiveData<ArrayList<String>> mQuestion;
    private MutableLiveData<ArrayList<String>> mAnswer;

    public SubtractionViewModel() {
        mQuestion = new MutableLiveData<ArrayList<String>>();
        mAnswer = new MutableLiveData<ArrayList<String>>();

        basicQuestion = new SubtractionQuestionsGenerator();
        // This has to run before the two setValue calls, because they read what it generated.
        basicQuestion.populateRandomQuestion(new MainActivity().getComplexity());
        mQuestion.setValue(((SubtractionQuestionsGenerator)basicQuestion).getQuestion());
        mAnswer.setValue(((SubtractionQuestionsGenerator)basicQuestion).getAnswer());
    }

    public LiveData<ArrayList<String>> getQuestion() {
        return mQuestion;
    }

    public LiveData<ArrayList<String>> getAnswer() {
        return mAnswer;
    }
}
