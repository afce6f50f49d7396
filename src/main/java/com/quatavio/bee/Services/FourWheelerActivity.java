/*
 * Collects a four-wheeler service request through four dropdowns and passes the picks to the next
 * screen through static fields on Config. The company pick refills the model list and the service
 * pick refills the problem list. Each change reloads a shared list in place, notifies its adapter
 * and resets the dependent spinner to its placeholder. The Next button checks the stored texts
 * against the placeholders, checks that GPS is on, and only then opens the class returned by
 * nextScreen. onResume shows a blocking GPS prompt while GPS is off, and onPause dismisses it.
 */
package com.quatavio.bee.Services;

import android.content.Context;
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

/**
 * Activity behind the four-wheeler request form; all of its logic lives in onCreate's listeners
 * plus a few helpers that those listeners and the lifecycle call.
 */
public class FourWheelerActivity extends AppCompatActivity {

    /**
     * Spinners are fields so the anonymous listeners can read their current selection; the
     * dependent ones (model, problem) are also reset from the parent spinner's listener.
     */
    Spinner companySpinner, modelSpinner, serviceSpinner, problemSpinner;
    /**
     * These two adapters must be fields: the listeners that call notifyDataSetChanged on them are
     * created before the adapters are assigned, and an anonymous class can only capture locals
     * that are already definitely assigned and effectively final.
     */
    ArrayAdapter<String> problemAdapter, modelAdapter;
    Button nextBtn;
    /**
     * Shared by the Next button handler and onResume, which both ask whether the GPS provider is
     * enabled.
     */
    LocationManager locationManager;
    /**
     * Holds the most recent GPS prompt so onPause can dismiss it; each call to
     * showGPSDisabledAlertToUser replaces it.
     */
    AlertDialog alert;

    /**
     * Builds the whole form. The order is: reset Config, look up views, then wire the spinners
     * parent-first. Each listener refers to an adapter that is created a few lines later, so those
     * adapters must exist before the first selection callback arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_wheeler);
        setTitle("Four Wheeler");
        // Vehicle_Type is fixed for this screen; the other four fields are emptied so only values
        // picked here reach nextValidation. A field whose listener never fires stays "", which
        // matches none of the placeholder texts.
        Config.Vehicle_Type = "Four Wheeler";
        Config.Name ="";
        Config.Model ="";
        Config.Service ="";
        Config.Problem ="";

        // The system service is fetched through the application context, so the manager holds no
        // reference to this activity.
        locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        companySpinner = findViewById(R.id.company_spinner);
        modelSpinner = findViewById(R.id.model_spinner);
        serviceSpinner = findViewById(R.id.service_spinner);
        problemSpinner = findViewById(R.id.problem_spinner);
        nextBtn = findViewById(R.id.next_btn);

        // The order of this list is the contract with the listener below: index 0 is the
        // placeholder and index N selects the Nth else-if branch, up to 28 for the last entry.
        // Inserting or removing a name in the middle shifts every later company onto the wrong
        // model list, so the branches must be renumbered to match.
        final List<String> companyList = new ArrayList<String>();
        companyList.add("Select Company");
        companyList.add("Chevrolet");
        companyList.add("Datsun");
        companyList.add("Ford");
        companyList.add("Honda");
        companyList.add("Hyundai");
        companyList.add("Mahindra");
        companyList.add("Maruti Suzuki");
        companyList.add("Nissan");
        companyList.add("Renault");
        companyList.add("Skoda");
        companyList.add("Tata");
        companyList.add("Toyota");
        companyList.add("Volkswagen");
        companyList.add("Hindustan motors");
        companyList.add("Fiat");
        companyList.add("BMW");
        companyList.add("Volvo");
        companyList.add("Audi");
        companyList.add("Range Rover");
        companyList.add("Mercedes Benz");
        companyList.add("Force");
        companyList.add("Mitsubishi");
        companyList.add("Kia");
        companyList.add("MG");
        companyList.add("Mini");
        companyList.add("Jaguar");
        companyList.add("Jeep");
        companyList.add("Others");

        // Final so the listener can capture it, and kept as a single instance for the activity's
        // life: modelAdapter is built over this same list object, so clearing and refilling it in
        // place, followed by notifyDataSetChanged, is how a new model set reaches the spinner.
        final List<String> modelList = new ArrayList<String>();

        // Uses the platform's stock spinner layouts; each item is shown via its toString, which
        // for these strings is the text itself.
        ArrayAdapter<String> companyAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, companyList);
        companyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        companySpinner.setAdapter(companyAdapter);
        // Fires when a company is picked and also for the initial selection after layout, so the
        // model list gets its first contents here rather than at construction.
        companySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder row gets a model list holding only "Select Model". Unlike the
                // other branches it does not call setSelection(0), since a one-item list leaves
                // only index 0 to show.
                if (position == 0) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelAdapter.notifyDataSetChanged();
                } else if (position == 1) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("SRV");
                    modelList.add("Beat");
                    modelList.add("Spark");
                    modelList.add("Tavera Neo 3");
                    modelList.add("Enjoy");
                    modelList.add("Cruze");
                    modelList.add("Potra");
                    modelList.add("Captiva");
                    modelList.add("Aveo");
                    modelList.add("Sail");
                    modelList.add("Aveo U-VA");
                    modelList.add("Forester");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    // Resetting to 0 drops the previous model choice. If the spinner kept its
                    // index instead, picking index 6 in one company's list and then switching
                    // companies would silently show index 6 of the new list, a model the user
                    // never chose.
                    modelSpinner.setSelection(0);
                } else if (position == 2) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("GO-PLUS");
                    modelList.add("GO");
                    modelList.add("REDI-GO");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 3) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Figo");
                    modelList.add("Fiesta");
                    modelList.add("Ecosport");
                    modelList.add("Endeavour");
                    modelList.add("Icon");
                    modelList.add("Fusion");
                    modelList.add("Focus");
                    modelList.add("Escort");
                    modelList.add("Aspire");
                    modelList.add("Free style");
                    modelList.add("Mustang");
                    modelList.add("Mandeo");
                    modelList.add("Figo trend");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 4) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Brio");
                    modelList.add("Jazz");
                    modelList.add("Amaze");
                    modelList.add("City");
                    modelList.add("Civic");
                    modelList.add("CR-V");
                    modelList.add("Accord");
                    modelList.add("Mobilio");
                    modelList.add("Airwave");
                    modelList.add("Odyssey");
                    modelList.add("BR-V");
                    modelList.add("WR-V");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 5) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("i10");
                    modelList.add("i20");
                    modelList.add("Getz");
                    modelList.add("Accent");
                    modelList.add("Santa FE");
                    modelList.add("Verna");
                    modelList.add("Elantra");
                    modelList.add("Sonata Transform");
                    modelList.add("Creta");
                    modelList.add("Grand i10");
                    modelList.add("Elite i20");
                    modelList.add("i20 Active");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 6) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("NuvoSport");
                    modelList.add("Marazzo");
                    modelList.add("Major");
                    modelList.add("E 20");
                    modelList.add("TUV 300");
                    modelList.add("KUV 100");
                    modelList.add("XUV 500");
                    modelList.add("Logan");
                    modelList.add("Rexton");
                    modelList.add("Genio");
                    modelList.add("Verito");
                    modelList.add("Quanto");
                    modelList.add("Jeep");
                    modelList.add("Xylo");
                    modelList.add("Scorpio");
                    modelList.add("Bolero");
                    modelList.add("Thar");
                    modelList.add("Jeeto");
                    modelList.add("Maxi Truck Plus");
                    modelList.add("Maxximo");
                    modelList.add("Bolero Pickup");
                    modelList.add("Bolero Camper Gold");
                    modelList.add("Kargo King");
                    modelList.add("Champion Load");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 7) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Omni");
                    modelList.add("Eeco");
                    modelList.add("Esteem");
                    modelList.add("Gypsy");
                    modelList.add("Ertiga");
                    modelList.add("Baleno");
                    modelList.add("Celerio");
                    modelList.add("Ciaz");
                    modelList.add("S-Cross");
                    modelList.add("Vitara Brezza");
                    modelList.add("Ignis");
                    modelList.add("Swift Dzire Tour");
                    modelList.add("Maruthi 800");
                    modelList.add("Maruthi 1000");
                    modelList.add("Alto");
                    modelList.add("Alto 800");
                    modelList.add("Wagon R");
                    modelList.add("Alto K10");
                    modelList.add("Zen");
                    modelList.add("Zen Estilo");
                    modelList.add("Versa");
                    modelList.add("A-Star");
                    modelList.add("Ritz");
                    modelList.add("Swift");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 8) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Micra");
                    modelList.add("Sunny");
                    modelList.add("Evalia");
                    modelList.add("Terrando");
                    modelList.add("Qashqai");
                    modelList.add("Elgrand");
                    modelList.add("Sylphy");
                    modelList.add("Tiana");
                    modelList.add("Presage");
                    modelList.add("X-Trail");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 9) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Pulse");
                    modelList.add("Duster");
                    modelList.add("Scala");
                    modelList.add("Fluence");
                    modelList.add("Koleos");
                    modelList.add("Kwid");
                    modelList.add("Lodgy");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 10) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Fabia");
                    modelList.add("Laura");
                    modelList.add("Teti");
                    modelList.add("Superb");
                    modelList.add("Rapid");
                    modelList.add("Octavia");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 11) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Indica Vista");
                    modelList.add("Indigo");
                    modelList.add("Manza");
                    modelList.add("Indigo ECS");
                    modelList.add("Sumo Gold");
                    modelList.add("Sumo Grand Mkii");
                    modelList.add("Vunture");
                    modelList.add("Safari");
                    modelList.add("Aria");
                    modelList.add("Xenon");
                    modelList.add("Zest");
                    modelList.add("Bolt");
                    modelList.add("Tigor");
                    modelList.add("Nexon");
                    modelList.add("Hexa");
                    modelList.add("Winger");
                    modelList.add("Ace");
                    modelList.add("Ace Gold");
                    modelList.add("Ace Mega");
                    modelList.add("Intra");
                    modelList.add("Zip");
                    modelList.add("Mint");
                    modelList.add("Yodha");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 12) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Etios Liva");
                    modelList.add("Etios Cross");
                    modelList.add("Etios Gd");
                    modelList.add("Corolla Altis");
                    modelList.add("Corolla");
                    modelList.add("Prius");
                    modelList.add("Qualis");
                    modelList.add("Innova");
                    modelList.add("Innova Crysta");
                    modelList.add("Fortuner");
                    modelList.add("Sienna");
                    modelList.add("rav4");
                    modelList.add("Vios");
                    modelList.add("Wish");
                    modelList.add("Alphard");
                    modelList.add("Camry");
                    modelList.add("Picnic");
                    modelList.add("Estima");
                    modelList.add("Previa");
                    modelList.add("Vellfire ZG");
                    modelList.add("Land Cruiser");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 13) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Polo");
                    modelList.add("T-cross polo");
                    modelList.add("Vento");
                    modelList.add("Jeeta");
                    modelList.add("Passat");
                    modelList.add("Tiguan");
                    modelList.add("Golf");
                    modelList.add("Ameo");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 14) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Contessa");
                    modelList.add("Ambassador");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 15) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Punto Evo");
                    modelList.add("Linea");
                    modelList.add("Avventura");
                    modelList.add("Palio");
                    modelList.add("Sienna");
                    modelList.add("Adventure");
                    modelList.add("Petra");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 16) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("520D");
                    modelList.add("3 Series");
                    modelList.add("1 Series");
                    modelList.add("X5");
                    modelList.add("X3");
                    modelList.add("X1");
                    modelList.add("7 Series");
                    modelList.add("Q5 TFSI");
                    modelList.add("5 Series");
                    modelList.add("3 Series GT");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 17) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("XC90");
                    modelList.add("S90");
                    modelList.add("V40");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 18) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Q3");
                    modelList.add("Q5");
                    modelList.add("Q7");
                    modelList.add("A5");
                    modelList.add("A3-B");
                    modelList.add("A4-B");
                    modelList.add("A6-B");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 19) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Discovery Sport");
                    modelList.add("Range Rover Evoque");
                    modelList.add("Range Rover");
                    modelList.add("Discovery");
                    modelList.add("Range Rover Velar");
                    modelList.add("Range Rover Sport");
                    modelList.add("Defender");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 20) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("C-Class");
                    modelList.add("GM");
                    modelList.add("S-Class");
                    modelList.add("E-Class");
                    modelList.add("M-Class");
                    modelList.add("GLA");
                    modelList.add("CLA");
                    modelList.add("A-Class");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 21) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Traveller 26");
                    modelList.add("Traveller 4020 Super");
                    modelList.add("3700 Super");
                    modelList.add("Shaktiman 200");
                    modelList.add("Shaktiman 400");
                    modelList.add("Trax Cruiser");
                    modelList.add("Trax Toofan");
                    modelList.add("Toofan");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 22) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Pajero Sport");
                    modelList.add("Outlander");
                    modelList.add("Xpander");
                    modelList.add("Eclipse Cross");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 23) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Seltos");
                    modelList.add("Rio");
                    modelList.add("Grand Carnival");
                    modelList.add("QYI");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 24) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Hector");
                    modelList.add("RX5");
                    modelList.add("ZS EV");
                    modelList.add("Baojun 510");
                    modelList.add("GS");
                    modelList.add("ERX5");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 25) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Cooper 5 Door");
                    modelList.add("Cooper 3 Door");
                    modelList.add("Countryman");
                    modelList.add("Clubman");
                    modelList.add("Cooper Convertible");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 26) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("XF");
                    modelList.add("F-Pace");
                    modelList.add("F Type");
                    modelList.add("XJ");
                    modelList.add("XE");
                    modelList.add("E Pace");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 27) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Compass");
                    modelList.add("Wrangler");
                    modelList.add("Grand Cherokee");
                    modelList.add("Renagade");
                    modelList.add("SUV");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                } else if (position == 28) {
                    modelList.clear();
                    modelList.add("Select Model");
                    modelList.add("Other");
                    modelAdapter.notifyDataSetChanged();
                    modelSpinner.setSelection(0);
                }
                // Stored after the branch runs, from the spinner's own selection, so it is always
                // the exact shown text. At position 0 this is "Select Company", which
                // nextValidation rejects.
                Config.Name= companySpinner.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Created over modelList, which is still empty at this point; the company listener's first
        // callback fills it with at least the placeholder row.
        modelAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, modelList);
        modelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        modelSpinner.setAdapter(modelAdapter);
        // Tracks the model pick; it runs when the user chooses a model and can also run after a
        // company change moves the selection.
        modelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // "Select Model" can land here and is not rejected later: nextValidation rewrites
                // it to "Other", so the model is optional.
                Config.Model=modelSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // As with companies, the index of each entry selects a branch in the listener below:
        // "Others" is position 6 and "Battery Replacement" position 7, so appending a service
        // means adding a branch with the next number.
        final List<String> serviceList = new ArrayList<String>();
        serviceList.add("Select Service");
        serviceList.add("Mechanic Service");
        serviceList.add("Electrical Services");
        serviceList.add("Water Service");
        serviceList.add("Puncture");
        serviceList.add("Accessories");
        serviceList.add("Others");
        serviceList.add("Battery Replacement");

        // Final and shared with problemAdapter in the same way modelList is shared with
        // modelAdapter; the service listener rewrites it in place.
        final List<String> problemList = new ArrayList<String>();

        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, serviceList);
        serviceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        serviceSpinner.setAdapter(serviceAdapter);
        // Swaps the problem list to match the service. Each list starts with its own placeholder
        // text, and nextValidation lists each distinct placeholder by exact spelling.
        serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder service gets a one-row problem list; as with companies, no
                // setSelection is needed when only index 0 exists.
                if (position == 0) {
                    problemList.clear();
                    problemList.add("Select Problem");

                    problemAdapter.notifyDataSetChanged();
                } else if (position == 1) {
                    problemList.clear();
                    problemList.add("Select Problem");
                    problemList.add("Starting Trouble");
                    problemList.add("Missing Problem");
                    problemList.add("Engine Overheating");
                    problemList.add("Steering Vibration");
                    problemList.add("Gear box repairs");
                    problemList.add("Clutch failure");
                    problemList.add("Turbo faults");
                    problemList.add("Brakes grinding");
                    problemList.add("Cylinder head gasket");
                    problemList.add("Wheel Alignment");
                    problemList.add("Suspension checkup");
                    problemList.add("Oil change");
                    problemList.add("Jerking at top speed");
                    problemList.add("High fuel consumption");
                    problemList.add("Mileage dropping");
                    problemList.add("Dynamo problem");
                    problemList.add("Radiator boiling");
                    problemList.add("Engine cease");
                    problemList.add("General checkup");
                    problemList.add("Black smoke");
                    problemList.add("White smoke");
                    problemList.add("Others");
                    problemAdapter.notifyDataSetChanged();
                    // Resets the problem pick so a choice from a previous service's list does not
                    // carry over under a different text at the same index.
                    problemSpinner.setSelection(0);
                } else if (position == 2) {
                    problemList.clear();
                    problemList.add("Select Problem");
                    problemList.add("Engine started trouble");
                    problemList.add("Short circuit");
                    problemList.add("Spark plug");
                    problemList.add("Dead battery");
                    problemList.add("Exchange battery");
                    problemList.add("Battery terminals broken");
                    problemList.add("Damaged wires");
                    problemList.add("Ignition issue");
                    problemList.add("Electric fuse burned");
                    problemList.add("Laptop scanning");
                    problemList.add("Taperecord fitting");
                    problemList.add("Speaker repairs");
                    problemList.add("Horn fiitings");
                    problemList.add("Subwoofer fittings");
                    problemList.add("A/C problem");
                    problemList.add("Revese camera fittings");
                    problemList.add("Head light fittings");
                    problemList.add("General checkup");
                    problemList.add("4 indicators repair");
                    problemList.add("Other issues");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                } else if (position == 3) {
                    // This placeholder is "Select One", not "Select Problem"; renaming it without
                    // updating nextValidation would let an unchosen problem pass validation.
                    problemList.clear();
                    problemList.add("Select One");
                    problemList.add("Interior and Exterior");
                    problemList.add("Exterior");
                    problemList.add("Dash board polish");
                    problemList.add("Total body wax polish");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                } else if (position == 4) {
                    problemList.clear();
                    // "Select Type" is another placeholder nextValidation must know; after it,
                    // this list offers only two real choices.
                    problemList.add("Select Type");
                    problemList.add("Tubed");
                    problemList.add("Tubeless");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                } else if (position == 5) {
                    problemList.clear();
                    // "Select Accessory" is the fourth placeholder text; this list has no
                    // catch-all row, so one of the named accessories must be picked.
                    problemList.add("Select Accessory");
                    problemList.add("GPS");
                    problemList.add("Body Cover");
                    problemList.add("Cleaning Cloth");
                    problemList.add("Seat Cover");
                    problemList.add("Floor Mats");
                    problemList.add("Air Freshner");
                    problemList.add("Puncture repair kit");
                    problemList.add("Pressure guage");
                    problemList.add("GPS Navigation");
                    problemList.add("Comprehensive Tool kit");
                    problemList.add("Parking Sensor and Indicator");
                    problemList.add("Jumper cable");
                    problemList.add("Card dash board Camera");
                    problemList.add("Hammer escape Tool kit");
                    problemList.add("Phone holder");
                    problemList.add("Wheel Jack");
                    problemList.add("GPS Tracker");
                    problemList.add("Back camera");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                } else if (position == 6) {
                    // Position 6 is the "Others" service; its problem list uses the common
                    // placeholder text and holds miscellaneous jobs.
                    problemList.clear();
                    problemList.add("Select Problem");
                    problemList.add("A/C Dumping");
                    problemList.add("Water service");
                    problemList.add("Towing service");
                    problemList.add("UPS service");
                    problemList.add("Tinkering");
                    problemList.add("Repainting");
                    problemList.add("Gas welding");
                    problemList.add("Accessories");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                } else if (position == 7) {
                    // Position 7 is battery replacement, again with the common placeholder.
                    problemList.clear();
                    problemList.add("Select Problem");
                    problemList.add("Recharge Battery");
                    problemList.add("Exchange Battery");
                    problemList.add("New Battery");
                    problemAdapter.notifyDataSetChanged();
                    problemSpinner.setSelection(0);
                }
                // Stored from the spinner after the problem list is rebuilt; "Select Service"
                // reaches Config at position 0 and is rejected at Next.
                Config.Service= serviceSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Built over problemList while it is still empty; the service listener's initial callback
        // gives it its first rows.
        problemAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, problemList);
        problemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        problemSpinner.setAdapter(problemAdapter);
        problemSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the shown text, so the list's placeholder reaches Config when nothing
                // has been picked. nextValidation checks for those texts.
                Config.Problem=problemSpinner.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Next runs three gates in order: field validation first, so its toasts explain any
        // missing pick; then GPS; then navigation. Nothing is started if any gate fails.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nextValidation()) {
                    // Checked again at click time rather than relying on the onResume check, so
                    // the next screen opens only if GPS is on at this moment.
                    if ( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) )
                    {
                        // The target comes from nextScreen, so the destination is chosen in one
                        // place apart from the click logic.
                        Intent intent = new Intent(FourWheelerActivity.this, nextScreen());
                        startActivity(intent);
                    }
                    else
                    {
                        // Shows the same blocking prompt as onResume, whose button leads to the
                        // location settings.
                        showGPSDisabledAlertToUser();
                    }

                }
            }
        });

    }

    /**
     * The screen that Next opens once the form is valid and GPS is on.
     */
    Class<?> nextScreen() {
        return VehicleFinalActivity.class;
    }

    /**
     * Returns true only when company, service and problem all hold real choices. It stops at the
     * first failure with one toast, so the user sees one message per tap, in company, service,
     * problem order.
     */
    private boolean nextValidation() {
        // Only the placeholder text counts as missing; onCreate's resets ensure each field checked
        // here holds a string before this runs.
        if (Config.Name.equals("Select Company")) {
            Toast.makeText(this, "Please select the Company", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The model is optional: a placeholder becomes "Other" instead of failing. The rewrite
        // happens before the service check, so it stays in Config even when a later check returns
        // false.
        if (Config.Model.equals("Select Model")) {
            Config.Model="Other";
        }
        // "Select Service" is the only service placeholder, since the service list is fixed.
        if (Config.Service.equals("Select Service")) {
            Toast.makeText(this, "Please select the Service", Toast.LENGTH_SHORT).show();
            return false;
        }

        // All four problem placeholders must be listed, one per distinct first row built by the
        // service listener. Example: choosing service position 4 and leaving the problem untouched
        // stores "Select Type", which this test catches.
        if (Config.Problem.equals("Select Problem") || Config.Problem.equals("Select One")
                || Config.Problem.equals("Select Type") || Config.Problem.equals("Select Accessory")) {
            Toast.makeText(this, "Please select the Problem", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Every required field now holds a chosen text, and Model holds either a chosen model or
        // "Other".
        return true;
    }

    /**
     * Makes the toolbar's up arrow act like the back button; returning true marks the navigation
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Overrides Activity.onResume even without the annotation. It runs on first start and on every
     * return, including coming back from the location settings, so the prompt reappears for as
     * long as GPS stays off.
     */
    protected void onResume()
    {
        // Only the GPS provider counts; other location providers being on does not hide the
        // prompt.
        if ( !locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER ) )
        {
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
     * Builds and shows a new prompt on each call; the field keeps only the latest one, which
     * onPause dismisses.
     */
    private void showGPSDisabledAlertToUser()
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // setCancelable(false) disables back-press and outside-tap dismissal, so the one button is
        // the only way out. It opens the location settings and the dialog closes on click; when
        // the user comes back, onResume checks GPS again.
        alertDialogBuilder.setMessage("GPS is disabled in your device. Would you like to enable it?")
                .setCancelable(false)
                .setPositiveButton("Enable GPS",
                        new DialogInterface.OnClickListener(){
                            public void onClick(DialogInterface dialog, int id){
                                Intent callGPSSettingIntent = new Intent(
                                        android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(callGPSSettingIntent);
                            }
                        });

        // Stored before show so onPause can reach the dialog that is currently displayed.
        alert = alertDialogBuilder.create();
        alert.show();
    }



}
