/*
 * Generates one random multiplication question when the model is created and exposes the question
 * and answer lists as read-only LiveData. The generator is run at the complexity read from a
 * MainActivity instance, and each LiveData gets its value once here and is not changed later.
 */
package com.renlarex.apps.basicmathspractice.ui.multiplication;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlarex.apps.basicmathspractice.BasicMathsQuestionsGenerator;
import com.renlarex.apps.basicmathspractice.MainActivity;
import com.renlarex.apps.basicmathspractice.MultiplicationQuestionsGenerator;

import java.util.ArrayList;

public class MultiplicationViewModel extends ViewModel {

    private BasicMathsQuestionsGenerator basicQuestion = null;
    private MutableLiveData<ArrayList<String>> mQuestion;
    private MutableLiveData<ArrayList<String>> mAnswer;

    public MultiplicationViewModel() {
        mQuestion = new MutableLiveData<ArrayList<String>>();
        mAnswer = new MutableLiveData<ArrayList<String>>();
        basicQuestion = new MultiplicationQuestionsGenerator();
        // The question must be populated before the setValue calls below, because they read its
        // question and answer.
        basicQuestion.populateRandomQuestion(new MainActivity().getComplexity());
        mQuestion.setValue(((MultiplicationQuestionsGenerator)basicQuestion).getQuestion());
        mAnswer.setValue(((MultiplicationQuestionsGenerator)basicQuestion).getAnswer());
    }

    public LiveData<ArrayList<String>> getQuestion() {
        return mQuestion;
    }

    public LiveData<ArrayList<String>> getAnswer() {
        return mAnswer;
    }
}
