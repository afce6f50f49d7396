/*
 * Collects a two-wheeler service request through four dropdowns and, once the choices pass a
 * check, opens InspectionFinalActivity. Picking a company refills the model list, and picking a
 * service refills the problem list. Each spinner listener writes its chosen text into static
 * Config fields, and those fields are the only state that nextValidation and the next screen read.
 * onCreate first clears those fields and wires the listeners. The Next tap then validates and
 * checks GPS, and onResume and onPause show and dismiss the prompt to turn GPS on.
 */
package com.quatavio.bee.Services;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.quatavio.bee.Config;
import com.quatavio.bee.FinalSubmit.InspectionFinalActivity;
import com.quatavio.bee.R;

import java.util.ArrayList;
import java.util.List;

public class TwoActivity extends AppCompatActivity {

    /**
     * The company spinner controls what the model spinner lists, and the service spinner controls
     * what the problem spinner lists.
     */
    Spinner companySpinner, modelSpinner, serviceSpinner, problemSpinner;
    /**
     * These are fields, not locals, because the listeners set up earlier in onCreate reach them by
     * name when a selection callback runs, after both adapters have been assigned.
     */
    ArrayAdapter<String> modelAdapter, problemAdapter;
    Button nextBtn;
    LinearLayout serviceLayout;
    /**
     * Read again on every Next tap and on every resume, so turning GPS on or off in settings takes
     * effect without recreating the screen.
     */
    LocationManager locationManager;
    /**
     * Holds the dialog that showGPSDisabledAlertToUser created most recently, so onPause can
     * dismiss it. It stays null until the first prompt.
     */
    AlertDialog alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        setTitle("Two Wheeler");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The selection fields are emptied so that values left from an earlier visit cannot reach
        // nextValidation. An empty string matches none of the placeholders, so it passes the
        // check.
        Config.Vehicle_Type = "Two Wheeler";
        Config.Name = "";
        Config.Model = "";
        Config.Service = "";
        Config.Problem = "";
        // The application context is enough for this system service and ties it to no single
        // activity instance.
        locationManager = (LocationManager)  getApplicationContext().getSystemService(LOCATION_SERVICE);
        companySpinner = findViewById(R.id.company_spinner);
        modelSpinner = findViewById(R.id.model_spinner);
        serviceSpinner = findViewById(R.id.service_spinner);
        problemSpinner = findViewById(R.id.problem_spinner);
        serviceLayout = findViewById(R.id.service_layout);
        // The service section is visible only when Config.Wheels is exactly "Schedule".
        // Config.Wheels must be set before this screen starts, because equals is called on it.
        if (!Config.Wheels.equals("Schedule")){
            serviceLayout.setVisibility(View.GONE);
        }
        nextBtn = findViewById(R.id.next_btn);

        // The order of this list is the contract with the company listener, where position is the
        // list index. For example, index 1 is Bajaj, index 4 is KTM and index 12 is Others, and
        // index 0 is the placeholder that nextValidation rejects.
        List<String> companies =new ArrayList<>();
        companies.add("Select Company");
        companies.add("Bajaj");
        companies.add("Hero");
        companies.add("Honda");
        companies.add("KTM");
        companies.add("Mahindra");
        companies.add("Royal Enfield");
        companies.add("Suzuki");
        companies.add("TVS");
        companies.add("Yamaha");
        companies.add("Harley Davidson");
        companies.add("Jawa");
        companies.add("Others");

        // Starts empty and is filled by the company listener. The same list object is handed to
        // modelAdapter, so clearing and refilling it changes what the spinner shows once the
        // adapter is notified.
        final List<String> models = new ArrayList<>();


        ArrayAdapter<String> companyAdapter = new ArrayAdapter<String>(TwoActivity.this, android.R.layout.simple_spinner_item, companies);
        companyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        companySpinner.setAdapter(companyAdapter);
        // Each branch replaces the whole model list for one company index and then records the
        // company text. A company with no branch would leave the previous model list showing.
        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The placeholder company leaves only the placeholder model. Unlike the other
                // branches, it does not call setSelection.
                if(position == 0){
                    models.clear();
                    models.add("Select Model");
                    modelAdapter.notifyDataSetChanged();
                }
                else if (position == 1){
                    // Bajaj, at position 1 of the company list. The list is cleared first so
                    // models from the previously chosen company never mix in.
                    models.clear();
                    models.add("Select Model");
                    models.add("CT 100");
                    models.add("CT 110");
                    models.add("Platina");
                    models.add("Platina H-Gear");
                    models.add("Discover");
                    models.add("V");
                    models.add("Pulsar 150");
                    models.add("NS 160");
                    models.add("NS 200");
                    models.add("180 F");
                    models.add("220 F");
                    models.add("RS 200");
                    models.add("Dominor");
                    models.add("Avenger 150");
                    models.add("Avenger 200");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    // Puts the model spinner back on its placeholder row. A row number kept from
                    // the previous, possibly longer, list would otherwise point at an unrelated
                    // model or at no row at all.
                    modelSpinner.setSelection(0);

                }
                else if (position == 2){
                    models.clear();
                    models.add("Select Model");
                    models.add("Splendor Plus");
                    models.add("HF Deluxe");
                    models.add("Super Splendor");
                    models.add("Splendor iSmart BS6");
                    models.add("Passion Pro");
                    models.add("Passion X Pro");
                    models.add("Glamour");
                    models.add("X Pulse");
                    models.add("Pleasure");
                    models.add("Maestro Edge");
                    models.add("Xtreme 200R");
                    models.add("Xtreme 200S");
                    models.add("Karizma ZMR");
                    models.add("Destini 125");
                    models.add("Duet");
                    models.add("Xtreme Sports");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 3){
                    // Position 3 is Honda. Every branch follows the same clear, refill, notify and
                    // reset steps, with "Other" last as a catch-all.
                    models.clear();
                    models.add("Select Model");
                    models.add("Navi");
                    models.add("Eliq");
                    models.add("CD 110 Dream");
                    models.add("Activa i");
                    models.add("Activa(3,4,5)G");
                    models.add("Livo");
                    models.add("Aviator");
                    models.add("Cb Shine");
                    models.add("Grazia");
                    models.add("Cb Unicorn");
                    models.add("X-Blade");
                    models.add("CB Hornet");
                    models.add("CBR 250R");
                    models.add("CB 300R");
                    models.add("Gold Wing");
                    models.add("Dio");
                    models.add("Cliq");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 4){
                    models.clear();
                    models.add("Select Model");
                    models.add("200 Duke");
                    models.add("125 Duke");
                    models.add("390 Duke");
                    models.add("RC 200");
                    models.add("RC 125");
                    models.add("RC 390");
                    models.add("250 Duke");
                    models.add("790 Duke");
                    models.add("390 Adventure");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 5){
                    models.clear();
                    models.add("Select Model");
                    models.add("Gusto");
                    models.add("MojoXt 300");
                    models.add("Mojo 300");
                    models.add("Centuro");
                    models.add("UT 300");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 6){
                    models.clear();
                    models.add("Select Model");
                    models.add("Bullet 350");
                    models.add("Bullet 500");
                    models.add("Thunderbird 350");
                    models.add("Intercepter 650");
                    models.add("Himalayan");
                    models.add("Classic 500");
                    models.add("Classic Desert Storm");
                    models.add("Classic Chrome");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 7){
                    models.clear();
                    models.add("Select Model");
                    models.add("Access 125");
                    models.add("Gixxer");
                    models.add("Hayabusa");
                    models.add("Intruder");
                    models.add("GSX S750");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 8){
                    models.clear();
                    models.add("Select Model");
                    models.add("Apache RTR 160");
                    models.add("4V");
                    models.add("RTR 180");
                    models.add("200 4V");
                    models.add("RR 310");
                    models.add("Jupiter");
                    models.add("NTorq 125");
                    models.add("Sport");
                    models.add("XL 100");
                    models.add("Radeon");
                    models.add("Scooty Pep+");
                    models.add("Star City+");
                    models.add("Victor");
                    models.add("Scooty Zest");
                    models.add("Wego");
                    models.add("Creon");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 9){
                    models.clear();
                    models.add("Select Model");
                    models.add("YZF R15 V3");
                    models.add("MT 15");
                    models.add("FZ-5 Version 3.0");
                    models.add("YZF R1");
                    models.add("FZ 25");
                    models.add("Fascino");
                    models.add("SZ-RR");
                    models.add("Ray ZR");
                    models.add("Ray Z");
                    models.add("Saluto RX");
                    models.add("Alpha");
                    models.add("YZF RIM");
                    models.add("Fazer 25");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 10){
                    models.clear();
                    models.add("Select Model");
                    models.add("Street 750");
                    models.add("Road King");
                    models.add("Iron 883");
                    models.add("Road Glide Special");
                    models.add("Street Rod");
                    models.add("Fat Boy");
                    models.add("Roadster");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 11){
                    models.clear();
                    models.add("Select Model");
                    models.add("Jawa");
                    models.add("Jawa 42");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                else if (position == 12){
                    // Position 12 is the company "Others", which gets only a short generic model
                    // list.
                    models.clear();
                    models.add("Select Model");
                    models.add("BMW");
                    models.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }
                // Runs after whichever branch matched and stores the visible text, not the index.
                // Choosing position 0 therefore stores "Select Company", which nextValidation
                // rejects with a toast.
                Config.Name = companySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Uses the same models list object that the company listener mutates. The company listener
        // calls notifyDataSetChanged on this field, so the field has to be set before that
        // listener first runs.
        modelAdapter = new ArrayAdapter<String>(TwoActivity.this, android.R.layout.simple_spinner_item, models);
        modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modelSpinner.setAdapter(modelAdapter);
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the model text, including the placeholder "Select Model". nextValidation
                // turns that placeholder into "Other" instead of rejecting it.
                Config.Model = modelSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Index order matches the branches of the service listener: 1 Mechanic, 2 Electrical, 3
        // Water, 4 Puncture, 5 Accessories, 6 Others and 7 Battery Replacement.
        List<String> services = new ArrayList<>();
        services.add("Select Service");
        services.add("Mechanic Service");
        services.add("Electrical Services");
        services.add("Water Service");
        services.add("Puncture");
        services.add("Accessories");
        services.add("Others");
        services.add("Battery Replacement");

        // Backs problemAdapter the same way models backs modelAdapter: the service listener
        // mutates this one list in place.
        final List<String> problems = new ArrayList<>();

        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(TwoActivity.this,android.R.layout.simple_spinner_item,services);
        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(serviceAdapter);

        // Each branch rebuilds the problem list for one service index, then Config.Service takes
        // the shown service text.
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Only the placeholder problem remains. As with the company spinner, this branch
                // skips setSelection.
                if (position == 0){
                    problems.clear();
                    problems.add("Select Problem");
                    problemAdapter.notifyDataSetChanged();
                }

                else if (position == 1){
                    // Mechanic Service. The list ends with "Others", so a choice always exists
                    // past the placeholder.
                    problems.clear();
                    problems.add("Select Problem");
                    problems.add("Starting Trouble");
                    problems.add("Missing Problem");
                    problems.add("Engine Overheating");
                    problems.add("Handle Vibration");
                    problems.add("Gear box repair");
                    problems.add("Clutch failure");
                    problems.add("Brakes grinding");
                    problems.add("Shockabsorber repair");
                    problems.add("Fork refitting");
                    problems.add("Jerking at Top speed");
                    problems.add("High fuel consumption");
                    problems.add("Mileage dropping");
                    problems.add("Engine cease");
                    problems.add("General checkup");
                    problems.add("Black smoke");
                    problems.add("White smoke");
                    problems.add("Others");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }

                else if (position == 2){
                    problems.clear();
                    problems.add("Select Problem");
                    problems.add("Head light fittings");
                    problems.add("Short circuit");
                    problems.add("Dead battery");
                    problems.add("Exchange battery");
                    problems.add("Damaged wires");
                    problems.add("Ignition issue");
                    problems.add("Electric fuse burned");
                    problems.add("Horn repairs");
                    problems.add("General checkup");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }

                else if (position == 3){
                    problems.clear();
                    problems.add("Select Problem");
                    problems.add("Interior and Exterior");
                    problems.add("Exterior");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }

                else if (position == 4){
                    problems.clear();
                    // These two branches use placeholders other than "Select Problem", which
                    // nextValidation rejects as well.
                    problems.add("Select Type");
                    problems.add("Tubed");
                    problems.add("Tubeless");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }

                else if (position == 5){
                    // The Accessories list opens with "Select Accessory" and has no trailing
                    // "Others" entry.
                    problems.clear();
                    problems.add("Select Accessory");
                    problems.add("GPS");
                    problems.add("Body Cover");
                    problems.add("Cleaning Cloth");
                    problems.add("Seat Cover");
                    problems.add("Floor Mats");
                    problems.add("Air Freshner");
                    problems.add("Puncture repair kit");
                    problems.add("Pressure guage");
                    problems.add("GPS Navigation");
                    problems.add("Comprehensive Tool kit");
                    problems.add("Parking Sensor and Indicator");
                    problems.add("Jumper cable");
                    problems.add("Card dash board Camera");
                    problems.add("Hammer escape Tool kit");
                    problems.add("Phone holder");
                    problems.add("Wheel Jack");
                    problems.add("GPS Tracker");
                    problems.add("Back camera");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }

                else if (position == 6){
                    // The "Others" service at position 6 has its own list of miscellaneous jobs
                    // and opens with the usual "Select Problem" placeholder.
                    problems.clear();
                    problems.add("Select Problem");
                    problems.add("A/C Dumping");
                    problems.add("Water service");
                    problems.add("Towing service");
                    problems.add("UPS service");
                    problems.add("Tinkering");
                    problems.add("Repainting");
                    problems.add("Gas welding");
                    problems.add("Accessories");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }

                else if (position == 7){
                    // Battery Replacement is the last service index, 7. Its three choices follow
                    // the placeholder.
                    problems.clear();
                    problems.add("Select Problem");
                    problems.add("Recharge Battery");
                    problems.add("Exchange Battery");
                    problems.add("New Battery");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }


                // Like the company listener, this stores display text. "Select Service" at
                // position 0 is what nextValidation looks for.
                Config.Service = serviceSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Assigned after the service listener that calls notifyDataSetChanged on this field,
        // mirroring the setup of modelAdapter.
        problemAdapter = new ArrayAdapter<String>(TwoActivity.this, android.R.layout.simple_spinner_item, problems);
        problemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        problemSpinner.setAdapter(problemAdapter);
        problemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores whichever placeholder the current problem list opens with. nextValidation
                // recognises all three of them.
                Config.Problem = problemSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Validation runs before the GPS check, so a wrong selection shows its toast even while
        // GPS is off.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextValidation()){

                    // GPS state is checked at tap time. When it is off, the tap shows the enable
                    // prompt and does not navigate, and the selections already stored in Config
                    // stay as they are.
                    if (locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )) {
                        Intent in = new Intent(TwoActivity.this, InspectionFinalActivity.class);
                        startActivity(in);
                    } else {
                        showGPSDisabledAlertToUser();
                    }
                }
            }
        });
    }

    /**
     * Runs only on the Next tap and reads the values the spinner listeners stored in Config. Only
     * the exact placeholders "Select Company", "Select Service", "Select Problem", "Select Type"
     * and "Select Accessory" are rejected. An empty value from the reset in onCreate returns true.
     * A true result can also have rewritten Config.Model.
     */
    private boolean nextValidation(){
        if (Config.Name.equals("Select Company")){
            Toast.makeText(this, "Please select the Company", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A missing model is not an error; it falls back to "Other"
        if (Config.Model.equals("Select Model")){
            Config.Model = "Other";
        }
        // The Model fallback above runs before this point, so a false return from here on still
        // leaves Config.Model rewritten. For example, with Model "Select Model" and Service
        // "Select Service", the method returns false but Model is now "Other", and the spinner
        // still shows the placeholder.
        if (Config.Service.equals("Select Service")){
            Toast.makeText(this, "Please select the Service", Toast.LENGTH_SHORT).show();
            return false;
        }
        // For example, choosing Puncture (service 4) refills the list with "Select Type" first.
        // With that row selected, Problem holds "Select Type" and this check stops the request.
        if (Config.Problem.equals("Select Problem") || Config.Problem.equals("Select Type")
                || Config.Problem.equals("Select Accessory")){
            Toast.makeText(this, "Please select the Problem", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Reuses the back behaviour for the toolbar up arrow. Returning true marks the navigation
        // as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onResume() {
        // The check runs on every resume, not just the first. Coming back from the settings screen
        // with GPS still off brings the prompt up again.
        if(!locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER )){
            showGPSDisabledAlertToUser();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // onResume shows a new dialog while GPS is off, so the one showing goes with the screen.
        if (alert != null) {
            // Dismisses only the dialog held in alert, which is the one created most recently.
            alert.dismiss();
        }
        super.onPause();
    }

    private void showGPSDisabledAlertToUser(){
        // Builds a new dialog each time it is called, and stores it in alert below so that onPause
        // can close it.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // Not cancelable, so back presses and outside touches leave it open. It closes only
        // through its single button or through the dismiss in onPause.
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Opening the location settings pauses this activity, and onPause
                                // dismisses the dialog. On return, onResume checks GPS again and
                                // prompts only if it is still off.
                                startActivity(callGPSSettingIntent);
                            }
                        });
        // The dialog is created and shown here. Keeping the reference before showing it means a
        // pause at any later point can still find it.
        alert = alertDialogBuilder.create();
        alert.show();
    }
}
