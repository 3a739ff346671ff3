/*
 * Gates a feature behind a server login. onCreate reads a status string from the "UserInfothree"
 * preferences and jumps straight to Exammedijuly when it marks a remembered login; otherwise it
 * shows a notice dialog with a don't-show-again checkbox. Login checks both fields, then POSTs the
 * trimmed email and password with Volley to the address from ServerSettings.resolve. On the
 * success text it stores the status chosen by the Remember checkbox before opening Exammedijuly.
 */
package com.zaldetor.myapplication11;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

public class loginthree extends AppCompatActivity {


    EditText emailField, passwordField;
    String loginUrl = "https://login-portal.example/login3.php";

    SharedPreferences prefs;

    CheckBox rememberBox;

    String emailText, passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loginthree);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Exam Companion");

        emailField = findViewById(R.id.ed_email);
        passwordField = findViewById(R.id.ed_password);

        rememberBox = findViewById(R.id.checkbox);

        // The login status lives in this file, apart from the "CheckItem" file that holds the
        // notice dialog choice.
        prefs = getSharedPreferences("UserInfothree", MODE_PRIVATE);


        // A missing status reads as the empty string, so the comparison below never sees null.
        String name = prefs.getString(getResources().getString(R.string.prefStatus), "");

        // Only the stored value "loggedinthree" skips this screen; return stops onCreate before
        // the notice dialog is built.
        if (name.equals("loggedinthree")) {
            startActivity(new Intent(this,Exammedijuly.class));
            finish();
            return;
        }

        // notice dialog, stays hidden once its checkbox has been ticked
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View check_view = getLayoutInflater().inflate(R.layout.dialog_app_updates, null);
        CheckBox checkBox = check_view.findViewById(R.id.checkBox);

        dialog.setTitle("নোটিশ!");
        dialog.setMessage("এই ফিচারটি শুধুমাত্র রেজিস্টার্ড ইউজারদের জন্য। রেজিস্ট্রেশন করতে আমাদের Facebook group: Study Circle এ জয়েন করুন।");
        dialog.setView(check_view);

        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        final AlertDialog dialogAlert = dialog.create();
        dialogAlert.show();


        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Every toggle writes the current state, so unticking the box clears the flag and
                // the notice comes back on a later launch.
                saveRememberState(buttonView.isChecked());

            }
        });

        // The dialog was already shown above; when the CheckItem flag is true it is hidden at
        // once, so a user who ticked the box doesn't keep seeing it.
        if(isRememberChecked()){
            dialogAlert.hide();
        }else
            dialogAlert.show();

    }

    private boolean isRememberChecked() {
        SharedPreferences pref = getSharedPreferences("CheckItem", MODE_PRIVATE);
        // The flag defaults to false when nothing has been saved, so the first visit shows the
        // notice.
        return pref.getBoolean("item", false);
    }

    private void saveRememberState(boolean checked){

        SharedPreferences.Editor editor = getSharedPreferences("CheckItem", MODE_PRIVATE).edit();
        editor.putBoolean("item", checked);
        editor.apply();

    }

    public void Login(View view){



        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();


        // Checks the raw text; input of only spaces passes here but is trimmed to an empty string
        // before sending.
        if (email.equals("")) {
            Toast.makeText(this, "Enter Email", Toast.LENGTH_SHORT).show();
        } else if (password.equals("")) {
            Toast.makeText(this, "Enter Password", Toast.LENGTH_SHORT).show();
        } else {


            // Dismissed in both the success and the error listener.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait..");
            progressDialog.show();


            // These values are kept in fields because getParams runs later, when Volley builds the
            // request body, and must read them then.
            emailText = emailField.getText().toString().trim();
            passwordText = passwordField.getText().toString().trim();


            StringRequest stringRequest = new StringRequest(Request.Method.POST, ServerSettings.resolve(loginUrl), new Response.Listener<String>() {


                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    // Success is only this exact text, ignoring case; any other body leaves the
                    // user on this screen, and the toast below shows the response either way.
                    if (response.equalsIgnoreCase("logged in successfully")) {


                        SharedPreferences.Editor editor = prefs.edit();

                        if (rememberBox.isChecked()) { // will run if checked
                            editor.putString(getResources().getString(R.string.prefStatus), "loggedinthree");
                        } else {
                            // Without Remember, "loggedoutthree" is saved, which fails the check
                            // in onCreate, so the next launch asks for a login again.
                            editor.putString(getResources().getString(R.string.prefStatus), "loggedoutthree");
                        }

                        editor.apply();

                        emailField.setText("");
                        passwordField.setText("");


                                startActivity(new Intent(getApplicationContext(), Exammedijuly.class));

                                finish();
                            }
                            Toast.makeText(loginthree.this, response, Toast.LENGTH_SHORT).show();

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    Toast.makeText(loginthree.this, String.valueOf(error.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }) {
                //this is the code to send the parameters
                @Override
                protected Map<String, String> getParams() {
                    // Volley sends this map as a form-encoded POST body.
                    Map<String, String> params = new HashMap<>();
                    params.put("email", emailText);
                    params.put("password", passwordText);
                    return params;
                }


            };

            Volley.newRequestQueue(this).add(stringRequest);



        }
    }

    public void moveToRegistration(View view)
    {

        // finish removes the login screen from the back stack.
        startActivity(new Intent(getApplicationContext(), Discussion.class));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        // The action bar's up arrow closes this screen, returning to whatever started it.
        if(id == android.R.id.home){
            finish();

        }

        return super.onOptionsItemSelected(item);
    }
}
