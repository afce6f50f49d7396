/*
 * Gathers a two-wheeler service request through four chained spinners and hands it on to
 * VehicleFinalActivity. Each spinner's listener writes the chosen text into a static field on
 * Config (Name, Model, Service and Problem), so the request travels in that shared state and the
 * intent carries no extras. Choosing a company rebuilds the model list, and choosing a service
 * rebuilds the problem list; both are rebuilt by refilling a backing list in place and notifying
 * its adapter. The next button runs nextValidation on those Config values and then navigates only
 * if the GPS provider is on. When GPS is off, on click and on every resume, a dialog sends the
 * user to the location settings.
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
import android.widget.Spinner;
import android.widget.Toast;

import com.quatavio.bee.Config;
import com.quatavio.bee.FinalSubmit.VehicleFinalActivity;
import com.quatavio.bee.R;

import java.util.ArrayList;
import java.util.List;

public class TwoWheelerActivity extends AppCompatActivity {

    Spinner companySpinner,modelSpinner,serviceSpinner,problemSpinner;
    Button nextBtn;
    /**
     * These two adapters are fields rather than locals because the company and service listeners
     * are created before the adapters exist, and they must reach them when a selection arrives.
     */
    ArrayAdapter<String> modelAdapter,problemAdapter;
    LocationManager locationManager;
    /**
     * Holds the last GPS dialog made by showGPSDisabledAlertToUser, kept so onPause can dismiss
     * it; it stays null until the first dialog is shown.
     */
    AlertDialog alert;
    /**
     * Wires the spinners in pairs: company drives model and service drives problem, and every
     * listener copies its current text into Config.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_wheeler);
        setTitle("Two Wheeler");

        // Clears every Config field this screen writes, so values left from an earlier request
        // start empty; the vehicle type is fixed for this screen.
        Config.Vehicle_Type="Two Wheeler";
        Config.Name="";
        Config.Model="";
        Config.Service="";
        Config.Problem="";
        // Taken from the application context and used only to ask whether the GPS provider is
        // enabled, on click and in onResume.
        locationManager = (LocationManager) getApplicationContext().getSystemService(LOCATION_SERVICE);


        companySpinner=findViewById(R.id.company_spinner);
        modelSpinner=findViewById(R.id.model_spinner);
        serviceSpinner=findViewById(R.id.service_spinner);
        problemSpinner=findViewById(R.id.problem_spinner);
        nextBtn=findViewById(R.id.next_btn);

        // The company listener branches on the position in this list, so index 0 must stay the
        // "Select Company" placeholder and the order must match the branches. Inserting a company
        // would shift every later company onto the wrong model list.
        List<String> comData=new ArrayList<>();
        comData.add("Select Company");
        comData.add("Bajaj");
        comData.add("Hero");
        comData.add("Honda");
        comData.add("KTM");
        comData.add("Mahindra");
        comData.add("Royal Enfield");
        comData.add("Suzuki");
        comData.add("TVS");
        comData.add("Yamaha");
        comData.add("Harley Davidson");
        comData.add("Jawa");
        comData.add("Others");
        // This is the backing list of modelAdapter. It is never replaced, only cleared and
        // refilled, so the adapter keeps the same list object. It is empty until the first company
        // selection fills it.
        final List<String> modelData=new ArrayList<>();

        final ArrayAdapter<String> companyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, comData);
        companyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        companySpinner.setAdapter(companyAdapter);
        // Android delivers an initial selection of position 0 once the spinner is laid out, which
        // fills modelData with only the placeholder.
        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Branches on position i in comData; for example, choosing "KTM" gives i==4 and
                // loads the KTM models after the placeholder. Each branch clears and refills
                // modelData and then notifies modelAdapter so the model spinner redraws.
                if (i==0){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelAdapter.notifyDataSetChanged();
                }else
                  if (i==1){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("CT 100");
                    modelData.add("CT 110");
                    modelData.add("Platina");
                    modelData.add("Platina H-Gear");
                    modelData.add("Discover");
                    modelData.add("V");
                    modelData.add("Pulsar 150");
                    modelData.add("NS 160");
                    modelData.add("NS 200");
                    modelData.add("180 F");
                    modelData.add("220 F");
                    modelData.add("RS 200");
                    modelData.add("Dominor");
                    modelData.add("Avenger 150");
                    modelData.add("Avenger 200");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    // Moves the model spinner back to the placeholder so a model from the previous
                    // company is not left selected. If the position changes, the model listener
                    // then stores "Select Model" in Config.Model, which nextValidation turns into
                    // "Other".
                    modelSpinner.setSelection(0);
                }else
                if (i==2){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Splendor Plus");
                    modelData.add("HF Deluxe");
                    modelData.add("Super Splendor");
                    modelData.add("Splendor iSmart BS6");
                    modelData.add("Passion Pro");
                    modelData.add("Passion X Pro");
                    modelData.add("Glamour");
                    modelData.add("X Pulse");
                    modelData.add("Pleasure");
                    modelData.add("Maestro Edge");
                    modelData.add("Xtreme 200R");
                    modelData.add("Xtreme 200S");
                    modelData.add("Karizma ZMR");
                    modelData.add("Destini 125");
                    modelData.add("Duet");
                    modelData.add("Xtreme Sports");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }else
                if (i==3){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Navi");
                    modelData.add("Eliq");
                    modelData.add("CD 110 Dream");
                    modelData.add("Activa i");
                    modelData.add("Activa(3,4,5)G");
                    modelData.add("Livo");
                    modelData.add("Aviator");
                    modelData.add("Cb Shine");
                    modelData.add("Grazia");
                    modelData.add("Cb Unicorn");
                    modelData.add("X-Blade");
                    modelData.add("CB Hornet");
                    modelData.add("CBR 250R");
                    modelData.add("CB 300R");
                    modelData.add("Gold Wing");
                    modelData.add("Dio");
                    modelData.add("Cliq");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);

                }else
                 if (i==4){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("200 Duke");
                    modelData.add("125 Duke");
                    modelData.add("390 Duke");
                    modelData.add("RC 200");
                    modelData.add("RC 125");
                    modelData.add("RC 390");
                    modelData.add("250 Duke");
                    modelData.add("790 Duke");
                    modelData.add("390 Adventure");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                     modelSpinner.setSelection(0);
                }else
                  if (i==5){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Gusto");
                    modelData.add("MojoXt 300");
                    modelData.add("Mojo 300");
                    modelData.add("Centuro");
                    modelData.add("UT 300");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }else
                    if (i==6){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Bullet 350");
                    modelData.add("Bullet 500");
                    modelData.add("Thunderbird 350");
                    modelData.add("Intercepter 650");
                    modelData.add("Himalayan");
                    modelData.add("Classic 500");
                    modelData.add("Classic Desert Storm");
                    modelData.add("Classic Chrome");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                        modelSpinner.setSelection(0);
                }else
                      if (i==7){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Access 125");
                    modelData.add("Gixxer");
                    modelData.add("Hayabusa");
                    modelData.add("Intruder");
                    modelData.add("GSX S750");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                          modelSpinner.setSelection(0);
                }else
                        if (i==8){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Apache RTR 160");
                    modelData.add("4V");
                    modelData.add("RTR 180");
                    modelData.add("200 4V");
                    modelData.add("RR 310");
                    modelData.add("Jupiter");
                    modelData.add("NTorq 125");
                    modelData.add("Sport");
                    modelData.add("XL 100");
                    modelData.add("Radeon");
                    modelData.add("Scooty Pep+");
                    modelData.add("Star City+");
                    modelData.add("Victor");
                    modelData.add("Scooty Zest");
                    modelData.add("Wego");
                    modelData.add("Creon");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                            modelSpinner.setSelection(0);
                }else
                            if (i==9){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("YZF R15 V3");
                    modelData.add("MT 15");
                    modelData.add("FZ-5 Version 3.0");
                    modelData.add("YZF R1");
                    modelData.add("FZ 25");
                    modelData.add("Fascino");
                    modelData.add("SZ-RR");
                    modelData.add("Ray ZR");
                    modelData.add("Ray Z");
                    modelData.add("Saluto RX");
                    modelData.add("Alpha");
                    modelData.add("YZF RIM");
                    modelData.add("Fazer 25");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }else
                            if (i==10){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Street 750");
                    modelData.add("Road King");
                    modelData.add("Iron 883");
                    modelData.add("Road Glide Special");
                    modelData.add("Street Rod");
                    modelData.add("Fat Boy");
                    modelData.add("Roadster");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }else
                                if (i==11){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("Jawa");
                    modelData.add("Jawa 42");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }else
                                    if (i==12){
                    modelData.clear();
                    modelData.add("Select Model");
                    modelData.add("BMW");
                    modelData.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }

                // Runs after the branch for every position, including 0, so Config.Name can hold
                // the "Select Company" placeholder; nextValidation rejects that value.
                Config.Name=companySpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Created after the company listener is registered. That listener only dereferences
        // modelAdapter when a selection is delivered, so this assignment has to stay inside
        // onCreate.
        modelAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, modelData);
        modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modelSpinner.setAdapter(modelAdapter);
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the visible text, so the placeholder and "Other" are stored as they are
                // and sorted out later by nextValidation.
                Config.Model=modelSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Follows the same index rule as comData: the service listener's branches are keyed to
        // these positions. For example, "Others" is index 6 and "Battery Replacement" is index 7,
        // so they must not be swapped.
        List<String> serviceData=new ArrayList<>();
        serviceData.add("Select Service");
        serviceData.add("Mechanic Service");
        serviceData.add("Electrical Services");
        serviceData.add("Water Service");
        serviceData.add("Puncture");
        serviceData.add("Accessories");
        serviceData.add("Others");
        serviceData.add("Battery Replacement");
        // This is the backing list of problemAdapter, which the service listener refills in place.
        final List<String> problemData=new ArrayList<>();
        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, serviceData);
        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(serviceAdapter);
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Branches on the service position; for example, "Puncture" is i==4 and loads
                // "Select Type", "Tubed" and "Tubeless".
                if (i==0){
                    problemData.clear();
                    problemData.add("Select Problem");
                    problemAdapter.notifyDataSetChanged();
                }else
                if (i==1){
                    problemData.clear();
                    problemData.add("Select Problem");
                    problemData.add("Starting Trouble");
                    problemData.add("Missing Problem");
                    problemData.add("Engine Overheating");
                    problemData.add("Handle Vibration");
                    problemData.add("Gear box repair");
                    problemData.add("Clutch failure");
                    problemData.add("Brakes grinding");
                    problemData.add("Shockabsorber repair");
                    problemData.add("Fork refitting");
                    problemData.add("Jerking at Top speed");
                    problemData.add("High fuel consumption");
                    problemData.add("Mileage dropping");
                    problemData.add("Engine cease");
                    problemData.add("General checkup");
                    problemData.add("Black smoke");
                    problemData.add("White smoke");
                    problemData.add("Others");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);

                }else
                if (i==2){
                    problemData.clear();
                    problemData.add("Select Problem");
                    problemData.add("Head light fittings");
                    problemData.add("Short circuit");
                    problemData.add("Dead battery");
                    problemData.add("Exchange battery");
                    problemData.add("Damaged wires");
                    problemData.add("Ignition issue");
                    problemData.add("Electric fuse burned");
                    problemData.add("Horn repairs");
                    problemData.add("General checkup");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }else
                if (i==3){
                    // The first entry of each problem list is a placeholder whose wording depends
                    // on the service ("Select Problem", "Select One", "Select Type" or "Select
                    // Accessory"). nextValidation matches these exact strings, so any new
                    // placeholder text must be added there too.
                    problemData.clear();
                    problemData.add("Select One");
                    problemData.add("Interior and Exterior");
                    problemData.add("Exterior");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }else
                if (i==4){
                    problemData.clear();
                    problemData.add("Select Type");
                    problemData.add("Tubed");
                    problemData.add("Tubeless");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);

                }else
                if (i==5){
                    problemData.clear();
                    problemData.add("Select Accessory");
                    problemData.add("GPS");
                    problemData.add("Body Cover");
                    problemData.add("Cleaning Cloth");
                    problemData.add("Seat Cover");
                    problemData.add("Floor Mats");
                    problemData.add("Air Freshner");
                    problemData.add("Puncture repair kit");
                    problemData.add("Pressure guage");
                    problemData.add("GPS Navigation");
                    problemData.add("Comprehensive Tool kit");
                    problemData.add("Parking Sensor and Indicator");
                    problemData.add("Jumper cable");
                    problemData.add("Card dash board Camera");
                    problemData.add("Hammer escape Tool kit");
                    problemData.add("Phone holder");
                    problemData.add("Wheel Jack");
                    problemData.add("GPS Tracker");
                    problemData.add("Back camera");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }else
                if (i==6){
                    problemData.clear();
                    problemData.add("Select Problem");
                    problemData.add("A/C Dumping");
                    problemData.add("Water service");
                    problemData.add("Towing service");
                    problemData.add("UPS service");
                    problemData.add("Tinkering");
                    problemData.add("Repainting");
                    problemData.add("Gas welding");
                    problemData.add("Accessories");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }else
                if (i==7){
                    problemData.clear();
                    problemData.add("Select Problem");
                    problemData.add("Recharge Battery");
                    problemData.add("Exchange Battery");
                    problemData.add("New Battery");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }
                // Like Config.Name, this is set for every position, including the "Select Service"
                // placeholder, which nextValidation rejects.
                Config.Service=serviceSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Assigned after the service listener that calls notifyDataSetChanged on it, for the same
        // reason as modelAdapter.
        problemAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, problemData);
        problemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        problemSpinner.setAdapter(problemAdapter);
        problemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Holds either a real choice or one of the four placeholder strings that
                // nextValidation checks.
                Config.Problem=problemSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation runs first, so an incomplete form shows only its toast and no GPS
                // prompt. Only a valid form with GPS on starts VehicleFinalActivity.
                if (nextValidation()){
                    // With GPS off, the click only shows the settings dialog; the user has to
                    // press next again after coming back.
                    if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Intent contintent=new Intent(TwoWheelerActivity.this,VehicleFinalActivity.class);
                        startActivity(contintent);
                    }else
                        showGPSDisabledAlertToUser();
                }
            }
        });
    }

    /**
     * Checks the Config values in the order company, model, service, problem and stops at the
     * first failure with a toast, returning false. Model is the only optional field: its
     * placeholder is rewritten to "Other" in Config itself. Example: Honda, "Select Model",
     * "Puncture", "Tubed" sets Config.Model to "Other" and returns true. Honda, "Activa i",
     * "Puncture", "Select Type" returns false and shows the problem toast.
     */
    private boolean nextValidation() {
        if (Config.Name.equals("Select Company")){
            Toast.makeText(TwoWheelerActivity.this, "Please select the Company", Toast.LENGTH_SHORT).show();
            return false;
        }if (Config.Model.equals("Select Model")){
            // Model is optional; fall back to "Other"
            Config.Model="Other";
        }if (Config.Service.equals("Select Service")){
            Toast.makeText(TwoWheelerActivity.this, "Please select the Service", Toast.LENGTH_SHORT).show();
            return false;
        }if (Config.Problem.equals("Select Problem")||Config.Problem.equals("Select One")
                ||Config.Problem.equals("Select Type")||Config.Problem.equals("Select Accessory")){
            Toast.makeText(TwoWheelerActivity.this, "Please select the Problem", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Up navigation behaves like back, and returning true marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    protected void onResume() {
        // Rechecks GPS each time the screen comes back to the front, including after the user
        // returns from the location settings; if GPS is still off, a new dialog is shown.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showGPSDisabledAlertToUser();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        // onResume shows a new dialog while GPS is off, so the one showing goes with the screen.
        if (alert != null) {
            alert.dismiss();
        }
        super.onPause();
    }
    /**
     * Builds and shows a non-cancelable dialog whose only button opens the system location
     * settings, so back and outside taps do not close it. Each call creates a new dialog and
     * stores it in alert, replacing the earlier reference.
     */
    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });
        // Stored before showing so onPause can dismiss it when the user leaves, for example to
        // open the settings screen.
        alert = alertDialogBuilder.create();
        alert.show();
    }
}
