/*
 * Builds one random division question when the model is created and exposes its question and
 * answer maps as read-only LiveData. The generator uses the complexity read from a MainActivity
 * instance, and both values are set once; nothing here updates them afterwards.
 */
package com.renlarex.apps.basicmathspractice.ui.division;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.renlarex.apps.basicmathspractice.BasicMathsQuestionsGenerator;
import com.renlarex.apps.basicmathspractice.DivisionQuestionsGenerator;
import com.renlarex.apps.basicmathspractice.MainActivity;

import java.util.Map;

public class DivisionViewModel extends ViewModel {

    private BasicMathsQuestionsGenerator basicQuestion = null;
    private MutableLiveData<Map<String, String>> mQuestion;
    private MutableLiveData<Map<String, String>> mAnswer;

    public DivisionViewModel() {
        mQuestion = new MutableLiveData<Map<String, String>>();
        mAnswer = new MutableLiveData<Map<String, String>>();

        basicQuestion = new DivisionQuestionsGenerator();
        // This must run before the two setValue calls, because they read the generated maps.
        basicQuestion.populateRandomQuestion(new MainActivity().getComplexity());
        mQuestion.setValue(((DivisionQuestionsGenerator)basicQuestion).getQuestion());
        mAnswer.setValue(((DivisionQuestionsGenerator)basicQuestion).getAnswer());
    }

    public LiveData<Map<String, String>> getQuestion() {
        return mQuestion;
    }

    public LiveData<Map<String, String>> getAnswer() {
        return mAnswer;
    }
}
