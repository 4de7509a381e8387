/*
 * Shows a subtraction question and passes its answer on. onCreateView gets a fragment-scoped
 * SubtractionViewModel, inflates the layout, and observes two LiveData lists bound to the view
 * lifecycle. Question strings fill up to six TextViews, and each answer list goes to a
 * MainActivity instance with OP_FLAG_SUB.
 */
package com.renlarex.apps.basicmathspractice.ui.subtraction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.renlarex.apps.basicmathspractice.IQuestionsComplexity;
import com.renlarex.apps.basicmathspractice.MainActivity;
import com.renlarex.apps.basicmathspractice.R;

import java.util.ArrayList;
import java.util.Arrays;

public class SubtractionFragment extends Fragment implements IQuestionsComplexity {
    /**
     * Display slot ids in fill order; a question list with more than six entries would make
     * textViews.get throw IndexOutOfBoundsException.
     */
    ArrayList<Integer> textViews = new ArrayList<Integer>(Arrays.asList(
            R.id.number0, R.id.number1, R.id.number2, R.id.number3,
            R.id.number4, R.id.number5));
    private SubtractionViewModel subtractionViewModel;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The model is scoped to this fragment, so a recreated view reuses the question already
        // generated.
        subtractionViewModel =
                ViewModelProviders.of(this).get(SubtractionViewModel.class);
        View root = inflater.inflate(R.layout.fragment_subtraction, container, false);

        // The observer is tied to the view's lifecycle and receives the constructor-set value once
        // the view is started.
        subtractionViewModel.getQuestion().observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> qs) {
                //clearing the text
                for(int x=0; x<textViews.size(); x++) {
                    ((TextView) root.findViewById(textViews.get(x))).setText("");
                }
                //populating new question
                int textViewIndex = 0;
                // Fills from the last entry backwards: for ["4", "90"], number0 shows "90" and
                // number1 "4". Slots past the list size stay blank because of the clearing loop,
                // which also removes leftovers from a longer question.
                for(int x = qs.size()-1; x>=0; x--) {
                    ((TextView) root.findViewById(textViews.get(textViewIndex))).setText(qs.get(x));
                    textViewIndex++;
                }
            }
        });

        subtractionViewModel.getAnswer().observe(getViewLifecycleOwner(), new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> s) {
                new MainActivity().setAnswerAddSubMul(s);
                new MainActivity().setOperationFlag(OP_FLAG_SUB);
            }
        });

        return root;
    }
}
