/*
 * Shows a division question and passes its answer on. onCreateView gets a fragment-scoped
 * DivisionViewModel, inflates the division layout, and observes two LiveData maps tied to the view
 * lifecycle. The question map fills the divisor and dividend fields, and each answer map goes to a
 * MainActivity instance with OP_FLAG_DIV.
 */
package com.renlarex.apps.basicmathspractice.ui.division;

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

import java.util.Map;

public class DivisionFragment extends Fragment implements IQuestionsComplexity{

    private DivisionViewModel divisionViewModel;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // The model is scoped to this fragment, so a recreated view keeps the question already
        // generated rather than drawing another.
        divisionViewModel =
                ViewModelProviders.of(this).get(DivisionViewModel.class);
        View root = inflater.inflate(R.layout.fragment_division, container, false);

        divisionViewModel.getQuestion().observe(getViewLifecycleOwner(), new Observer<Map<String, String>>() {
            // Only the "divisor" and "dividend" keys are read, and both fields are overwritten on
            // every change, so no clearing pass is needed here.
            @Override
            public void onChanged(@Nullable Map<String, String> qs) {
                //populating new question
                ((TextView)root.findViewById(R.id.num1Divisor)).setText(qs.get("divisor"));
                ((TextView)root.findViewById(R.id.num2Dividend)).setText(qs.get("dividend"));
            }
        });

        divisionViewModel.getAnswer().observe(getViewLifecycleOwner(), new Observer<Map<String, String>>() {
            @Override
            public void onChanged(@Nullable Map<String, String> s) {
                new MainActivity().setAnswerDivision(s);
                new MainActivity().setOperationFlag(OP_FLAG_DIV);
            }
        });

        return root;
    }
}
