/*
 * The button's handler attaches a ValueEventListener to Member/1. Firebase calls it once with the
 * current data and again whenever that record changes, and each call rewrites all four views. If
 * the read is refused or fails, the error message is shown in a short toast.
 */
package com.zaldetor.myapplication11;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

/**
 * One button press reads the fixed record Member/1 and fills four text views with its name, age,
 * ht and ph fields; a field the record lacks leaves its view empty.
 */
public class Testing extends AppCompatActivity {
    Button loadButton;
    TextView nameView;
    TextView ageView;
    TextView htView;
    TextView phView;
    DatabaseReference memberRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing);
        nameView=(TextView)findViewById(R.id.nameview);
        ageView=(TextView)findViewById(R.id.ageview);
        htView=(TextView)findViewById(R.id.htview);
        phView=(TextView)findViewById(R.id.phview);
        loadButton=(Button)findViewById(R.id.btnload);

        loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                memberRef=FirebaseDatabase.getInstance().getReference().child("Member").child("1");
                // addValueEventListener stays attached after the first result, so later edits to
                // Member/1 refresh the views while the activity lives.
                memberRef.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // getValue returns null for a missing child, and Objects.toString turns
                        // that into ""; a number such as an age of 25 shows as "25".
                        String name=Objects.toString(dataSnapshot.child("name").getValue(), "");
                        String age=Objects.toString(dataSnapshot.child("age").getValue(), "");
                        String ht=Objects.toString(dataSnapshot.child("ht").getValue(), "");
                        String ph=Objects.toString(dataSnapshot.child("ph").getValue(), "");
                        nameView.setText(name);
                        ageView.setText(age);
                        htView.setText(ht);
                        phView.setText(ph);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Called when the server refuses the read, for example when database rules
                        // deny access; the views keep their previous text.
                        Toast.makeText(Testing.this, databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
