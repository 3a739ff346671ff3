/*
 * Lists seven subjects, each with its marks text, in a vertical RecyclerView backed by
 * ThirdListAdapter. The list is built in onCreate, and the view, adapter and layout manager are
 * set up in onCreateView. The fragment lifecycle always runs onCreateView after onCreate, so the
 * adapter always receives a filled list.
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

public class ThirdSubjectsFragment extends Fragment {
    View rootView;
    private RecyclerView recyclerView;
    private List<ContactItem> subjects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Filled here instead of in onCreateView so the same list outlives view recreation, for
        // example on return from the back stack. Each new view wraps it in a new adapter, and rows
        // show in insertion order.
        subjects=new ArrayList<>();


        subjects.add(new ContactItem("Infectious disease","Marks: 30",""));
        subjects.add(new ContactItem("Respiratory","Marks: 20",""));
        subjects.add(new ContactItem("Nephrology","Marks: 16",""));
        subjects.add(new ContactItem("Rheumatology","Marks: 16",""));
        subjects.add(new ContactItem("Immunology","Marks: 10",""));
        subjects.add(new ContactItem("Body fluid and elctrolyte","Marks: 06",""));
        subjects.add(new ContactItem("Geritric Medicine","Marks: 02",""));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        rootView = inflater.inflate(R.layout.third_fragment,container,false);

        recyclerView=rootView.findViewById(R.id.third_recyclerview);
        ThirdListAdapter adapter = new ThirdListAdapter(getContext(),subjects);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

}
