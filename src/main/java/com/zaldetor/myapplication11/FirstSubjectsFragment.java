/*
 * Lists eight subjects, each with its marks text, in a vertical RecyclerView backed by
 * ContactAdapter. The list is built in onCreate, and the view, adapter and layout manager are set
 * up in onCreateView. The fragment lifecycle always runs onCreateView after onCreate, so the
 * adapter never receives a null list.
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

public class FirstSubjectsFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private List<ContactItem> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView so the same list outlives view recreation, for
        // example when the fragment returns from the back stack. Each new view wraps it in a new
        // adapter, and rows appear in insertion order.
        subjects=new ArrayList<>();


        subjects.add(new ContactItem("Neurology","Marks: 30",""));
        subjects.add(new ContactItem("Gastroenterology","Marks: 20",""));
        subjects.add(new ContactItem("Hematology","Marks: 16",""));
        subjects.add(new ContactItem("Hepatology","Marks: 10",""));
        subjects.add(new ContactItem("Genetics","Marks: 10",""));
        subjects.add(new ContactItem("General aspect","Marks: 10",""));
        subjects.add(new ContactItem("Oncology","Marks: 2-4",""));
        subjects.add(new ContactItem("Environmental ","Marks: 2-4",""));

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
