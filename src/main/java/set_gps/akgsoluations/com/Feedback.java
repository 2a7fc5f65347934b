package set_gps.akgsoluations.com;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import set_gps.akgsoluations.com.ServerConnection.ConnectionMethods;

/**
 * Screen for sending a feedback message with a chosen category. Sending happens in a background
 * task, and the screen closes only when the server step returns 1.
 */
public class Feedback extends AppCompatActivity {

    EditText fm_add_feedback_body_content_editText;
    Spinner fm_add_feedback_category_spineer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        install();
    }

    /**
     * Must run after setContentView, because findViewById only finds views once the layout is
     * inflated.
     */
    public void install(){
        fm_add_feedback_body_content_editText = findViewById(R.id.fm_add_feedback_body_content_editText);
        fm_add_feedback_category_spineer = findViewById(R.id.fm_add_feedback_category_spineer);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.category_array, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        fm_add_feedback_category_spineer.setAdapter(adapter);


        FloatingActionButton fab = findViewById(R.id.fm_add_feedback_appbar);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("fab : ", "it works");
                // Only a zero-length body is rejected. Text made of spaces still counts as content
                // and is sent.
                if (fm_add_feedback_body_content_editText.getText().toString().length() != 0) {
                    // The category is the selected spinner entry from R.array.category_array, sent
                    // as its display text.
                    new AddFeedbackToServer(fm_add_feedback_category_spineer.getSelectedItem().toString()
                            , fm_add_feedback_body_content_editText.getText().toString()).execute();
                }else {
                    Toast.makeText(Feedback.this, getString(R.string.its_empty), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog while the feedback is sent off the UI thread. It then acts
     * on the integer result code.
     */
    private class AddFeedbackToServer extends AsyncTask<Void, Void, Void> {
        int check_id;
        ProgressDialog progressDialog;
        String Cat;
        String BodyContent;
        public AddFeedbackToServer(String cat,String body_content) {
        this.Cat = cat;
            this.BodyContent  = body_content;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
            // network call.
            progressDialog = new ProgressDialog(Feedback.this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        }


        @Override
        protected Void doInBackground(Void... params) {

            // Runs on a worker thread. Only the result code is kept, and it is read later in
            // onPostExecute.
            check_id = new ConnectionMethods(Feedback.this).AddFeedbackContent(Cat,BodyContent,getPackageName());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            // Code 1 closes the screen and code 2 shows a toast. Any other value just dismisses
            // the dialog and leaves the form as it was.
            if(check_id == 1){
                finish();
            }else if(check_id == 2){
                Toast.makeText(Feedback.this,"its not done ", Toast.LENGTH_LONG).show();
            }

        }

        protected void onPause() {

        }
    }
}
