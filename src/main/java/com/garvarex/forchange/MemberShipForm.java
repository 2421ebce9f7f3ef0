/*
 * Collects a membership application. When connected, onCreate starts SpinnerLoadTask with this
 * activity to fill the choices, then looks up the form views into package-visible fields. It wires
 * a birthday picker, a radio group, the MP spinner and the submit button to listener classes that
 * each receive this activity. Offline it swaps in a no-internet layout after the header has been
 * set. The date picker comes from the deprecated onCreateDialog path, and onStart and onStop
 * report the screen to Google Analytics.
 */
package com.garvarex.forchange;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MemberShipForm extends android.support.v7.app.ActionBarActivity {
    ArrayList<String> districts = new ArrayList<String>();
    ArrayList<String> constituencies = new ArrayList<String>();
    Spinner mpSpinner, mlaSpinner, positionSpinner;
    List items = new ArrayList();
    TextView birthdayView;
    private int year, monthOfYear, dayOfMonth;
    /**
     * Built during field initialisation, before onCreate runs, and passed to each DatePickerDialog
     * that onCreateDialog creates.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new MemberShipDateSetListener(this);
    private Button registerButton;
    EditText fullNameField, phoneField, pollingBoothField, professionField;
    RadioGroup radioGroup;
    static String mlaConstituencyUrl = "https://www.partyportal.example/party/politician/index.php/mlaconstituency/findMla";
    static String mpConstituencyUrl = "https://www.partyportal.example/party/politician/index.php/mpconstituency/find";
    static String positionUrl = "https://www.partyportal.example/party/politician/index.php/position/find";
    static String membershipUrl = "https://www.partyportal.example/party/politician/index.php/membership/create";
    public void setHeaderText(String text) {
        final View customView = getSupportActionBar().getCustomView();
        TextView tv = (TextView) customView.findViewById(R.id.mytext);
        tv.setText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_ship_form);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.abs_actionbar);
        setHeaderText("Membership Form");
        ConnectionDetector snc = new ConnectionDetector(this);
        boolean isinternet = snc.isConnected();
        if(isinternet) {

        // Started before the views below are looked up; the task gets this activity and an empty
        // argument array.
        final SpinnerLoadTask spLoadTask = new SpinnerLoadTask(this);
        spLoadTask.execute(new String[0]);

        birthdayView = (TextView) findViewById(R.id.txtBday);
        birthdayView.setOnClickListener(new MemberShipButtonListener(this));


        mpSpinner = (Spinner) findViewById(R.id.spnMpConsi);

        mlaSpinner = (Spinner) findViewById(R.id.MLAspn);

        final LinearLayout positionLayout = (LinearLayout) findViewById(R.id.position_layout);
        // INVISIBLE rather than GONE keeps the position section's space reserved, so when
        // MemberShipRadioListener, which receives this layout, shows it, the fields below do not
        // shift.
        positionLayout.setVisibility(View.INVISIBLE);
        positionSpinner = (Spinner) findViewById(R.id.spinner2);

        registerButton = (Button) findViewById(R.id.btn_register);
        pollingBoothField = (EditText) findViewById(R.id.txtPollingBooth);
        fullNameField = (EditText) findViewById(R.id.txtFullName);
        phoneField = (EditText) findViewById(R.id.txtPhone);
        professionField = (EditText) findViewById(R.id.profession);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);

        radioGroup.setOnCheckedChangeListener(new MemberShipRadioListener(this, positionLayout));
        // Only MP constituency selections reach a listener; the MLA spinner gets none in this
        // class.
        mpSpinner.setOnItemSelectedListener(new MemberShipSpinnerListener(this));
        registerButton.setOnClickListener(new MemberShipSubmitListener(this));
        } else {
            setContentView(R.layout.no_enternet);
        }
    }

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // The id argument is ignored, so any dialog id yields a date picker. The picker starts on
        // today's date; Calendar.MONTH is zero-based (January is 0), which is also what
        // DatePickerDialog expects, so no adjustment is needed.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        monthOfYear = today.get(Calendar.MONTH);
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        return new DatePickerDialog(this, dateSetListener, year, monthOfYear, dayOfMonth);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // reportActivityStart here and reportActivityStop in onStop must stay paired for Analytics
        // to measure time spent on this screen.
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }
}
