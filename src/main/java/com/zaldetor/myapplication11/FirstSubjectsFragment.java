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

public class FirstSubjectsFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private List<FirstSubjectItem> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjects=new ArrayList<>();


        subjects.add(new FirstSubjectItem("Neurology","Marks: 30",""));
        subjects.add(new FirstSubjectItem("Gastroenterology","Marks: 20",""));
        subjects.add(new FirstSubjectItem("Hematology","Marks: 16",""));
        subjects.add(new FirstSubjectItem("Hepatology","Marks: 10",""));
        subjects.add(new FirstSubjectItem("Genetics","Marks: 10",""));
        subjects.add(new FirstSubjectItem("General aspect","Marks: 10",""));
        subjects.add(new FirstSubjectItem("Oncology","Marks: 2-4",""));
        subjects.add(new FirstSubjectItem("Environmental ","Marks: 2-4",""));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.first_fragment,container,false);

        recyclerView=rootView.findViewById(R.id.first_recyclerview);
        ContactAdapter adapter = new ContactAdapter(getContext(),subjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

}
