/*
 * Lists seven subjects, each with its marks text, in a vertical RecyclerView backed by
 * SecondListAdapter. The list is built in onCreate, and the view, adapter and layout manager are
 * set up in onCreateView. The fragment lifecycle always runs onCreateView after onCreate, so the
 * adapter never gets a null list.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SecondSubjectsFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private List<ContactItem> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView so the list survives view recreation, for
        // example on return from the back stack. Each new view gets a new adapter over it, and
        // rows keep insertion order.
        subjects=new ArrayList<>();


        subjects.add(new ContactItem("Cardiology","Marks: 30",""));
        subjects.add(new ContactItem("Endocrine & metabolic disorder","Marks: 30",""));
        subjects.add(new ContactItem("Psychiatry","Marks: 10",""));
        subjects.add(new ContactItem("Statistics","Marks: 10",""));
        subjects.add(new ContactItem("Dermatology","Marks: 08",""));
        subjects.add(new ContactItem("Clinical nutrition","Marks: 06",""));
        subjects.add(new ContactItem("Toxicology","Marks: 06",""));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.second_fragment,container,false);

        recyclerView=rootView.findViewById(R.id.second_recyclerview);
        SecondListAdapter adapter = new SecondListAdapter(getContext(),subjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

}
