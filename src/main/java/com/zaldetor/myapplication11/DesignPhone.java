/*
 * Collects a mobile number and rejects anything shorter than ten characters after trimming. An
 * accepted number is forwarded to VerifyPhoneActivity under the extra key "mobile".
 */
package com.zaldetor.myapplication11;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class DesignPhone extends AppCompatActivity {

    private EditText mobileInput;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_phone);

        mobileInput = (EditText) findViewById(R.id.editTextMobile);

        findViewById(R.id.buttonContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String mobile = mobileInput.getText().toString().trim();

                // Length is counted after trim, so "  12345  " counts as 5 and is rejected; the
                // field shows the error and takes focus.
                if(mobile.isEmpty() || mobile.length()<10){
                    mobileInput.setError("Enter a valid mobile");
                    mobileInput.requestFocus();
                    return;
                }
                else {
                    Intent intent = new Intent(DesignPhone.this, VerifyPhoneActivity.class);
                    // The receiving activity must read the number under this same key.
                    intent.putExtra("mobile", mobile);
                    startActivity(intent);
                }

            }
        });
    }
}
