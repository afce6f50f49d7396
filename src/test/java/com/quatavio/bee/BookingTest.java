/*
 * Walks each service from the home screen to its final screen and checks both the text shown and
 * the form the test server stored. Shared helpers open a screen from home, pick spinner entries,
 * and submit a final screen while checking that it returns home and adds exactly one booking.
 * Further tests check that forms refuse placeholder picks, that the GPS-off dialog opens location
 * settings, and that the up arrow closes every screen. Tests that start forms directly set
 * Config.Wheels first, since forms such as FourActivity read it in onCreate.
 */
package com.quatavio.bee;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatavio.bee.FinalSubmit.BatteryFinalActivity;
import com.quatavio.bee.FinalSubmit.DriverFinalActivity;
import com.quatavio.bee.FinalSubmit.FuelFinalActivity;
import com.quatavio.bee.FinalSubmit.InspectionFinalActivity;
import com.quatavio.bee.FinalSubmit.OthersFinalActivity;
import com.quatavio.bee.FinalSubmit.VehicleFinalActivity;
import com.quatavio.bee.Services.BatteryActivity;
import com.quatavio.bee.Services.DriverOnCallActivity;
import com.quatavio.bee.Services.FourActivity;
import com.quatavio.bee.Services.FourWheelerActivity;
import com.quatavio.bee.Services.FuelServiceActivity;
import com.quatavio.bee.Services.OthersActivity;
import com.quatavio.bee.Services.ScheduleServiceActivity;
import com.quatavio.bee.Services.TwoActivity;
import com.quatavio.bee.Services.TwoWheelerActivity;
import com.quatavio.bee.Services.VehicleInspectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BookingTest extends AppTest {

    /**
     * The three forms with company, model, service and problem pickers and a Next button, shared
     * by the placeholder and GPS tests.
     */
    static final List<Class<? extends Activity>> FORMS =
            Arrays.asList(TwoWheelerActivity.class, FourWheelerActivity.class, TwoActivity.class);

    /**
     * A fresh home screen is started for each call, so earlier screens do not affect which intent
     * gets recorded.
     */
    static <T extends Activity> T fromHome(int button, Class<T> screen) throws Exception {
        return open(start(HomeActivity.class), button, screen);
    }

    /** Picks the given entries; a null model or service leaves its picker alone. */
    static void fill(Activity form, String company, String model, String service, String problem) {
        // Company is always picked; null model or service skips those pickers, and problem is
        // picked only along with service.
        select(form, R.id.company_spinner, company);
        if (model != null) {
            select(form, R.id.model_spinner, model);
        }
        if (service != null) {
            select(form, R.id.service_spinner, service);
            select(form, R.id.problem_spinner, problem);
        }
    }

    /** Submits the final screen and returns the booking that the server stored. */
    static Map<String, String> book(Activity finalScreen) throws Exception {
        // Counting before the submit lets the check require exactly one new booking and return it
        // by its index.
        int before = server.bookings.size();
        submit(finalScreen, R.id.submit_btn);
        // This toast only appears when the server replied Booking Successful.
        assertEquals("Booked Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.bookings.size());
        // Success must start home and finish the final screen.
        next(finalScreen, HomeActivity.class);
        assertTrue(finalScreen.isFinishing());
        return server.bookings.get(before);
    }

    @Test
    public void twoWheelerBooking() throws Exception {
        TwoWheelerActivity form = fromHome(R.id.two_wheeler_btn, TwoWheelerActivity.class);
        // Each pick is stored by the form and read back by the final screen's choices().
        fill(form, "Honda", "Dio", "Mechanic Service", "Starting Trouble");
        VehicleFinalActivity finalScreen = open(form, R.id.next_btn, VehicleFinalActivity.class);
        // The details are label: value lines in choices() order, with the trailing newline trimmed
        // by the final screen.
        assertEquals("Vehicle Type: Two Wheeler\nCompany: Honda\nModel: Dio\nService: Mechanic Service\n"
                + "Problem: Starting Trouble", ((TextView) finalScreen.findViewById(R.id.details_text)).getText());
        // The posted keys appear in the order they were posted; script is not among them and names
        // the service endpoint the request reached.
        assertEquals("{vehicle_type=Two Wheeler, company=Honda, model=Dio, service=Mechanic Service, "
                + "problem=Starting Trouble, script=VehicleService.php}", book(finalScreen).toString());
    }

    @Test
    public void fourWheelerBookingSendsModelOther() throws Exception {
        FourWheelerActivity form = fromHome(R.id.four_wheeler_btn, FourWheelerActivity.class);
        // The model picker is left alone, and the stored booking still carries model=Other.
        fill(form, "Toyota", null, "Electrical Services", "Short circuit");
        assertEquals("{vehicle_type=Four Wheeler, company=Toyota, model=Other, service=Electrical Services, "
                + "problem=Short circuit, script=VehicleService.php}",
                book(open(form, R.id.next_btn, VehicleFinalActivity.class)).toString());
    }

    @Test
    public void mechanicalServiceBooking() throws Exception {
        ServicesActivity services = fromHome(R.id.services_btn, ServicesActivity.class);
        MechanicalServicesActivity problems = open(services, R.id.mechanic_btn, MechanicalServicesActivity.class);
        // No form here: tapping a problem opens the final screen with service and problem already
        // set.
        Map<String, String> booking = book(open(problems, R.id.oil_change_btn, VehicleFinalActivity.class));
        assertEquals("Mechanical Service", booking.get("service"));
        assertEquals("Oil Change", booking.get("problem"));
    }

    @Test
    public void batteryBooking() throws Exception {
        BatteryActivity battery = fromHome(R.id.battery_btn, BatteryActivity.class);
        // The new-battery button stores New Battery, posted under the key battery.
        assertEquals("{battery=New Battery, script=BatteryService.php}",
                book(open(battery, R.id.new_btn, BatteryFinalActivity.class)).toString());
    }

    @Test
    public void driverOnCallBooking() throws Exception {
        DriverOnCallActivity driver = fromHome(R.id.driver_btn, DriverOnCallActivity.class);
        // The full-day button stores 12-24 Hours.
        assertEquals("{driver=12-24 Hours, script=DriverService.php}",
                book(open(driver, R.id.full_day_btn, DriverFinalActivity.class)).toString());
    }

    @Test
    public void fuelBooking() throws Exception {
        FuelServiceActivity fuel = fromHome(R.id.fuel_btn, FuelServiceActivity.class);
        // The key fuel_km comes from the label Fuel Km, lowercased, with its space turned into an
        // underscore.
        assertEquals("{fuel_km=10, script=FuelService.php}",
                book(open(fuel, R.id.km10_btn, FuelFinalActivity.class)).toString());
    }

    @Test
    public void otherServiceBooking() throws Exception {
        OthersActivity others = fromHome(R.id.others_btn, OthersActivity.class);
        // The key other_service comes from the label Other Service.
        assertEquals("{other_service=Towing Service, script=OtherService.php}",
                book(open(others, R.id.towing_btn, OthersFinalActivity.class)).toString());
    }

    @Test
    public void scheduleBookingShowsServicePickers() throws Exception {
        ScheduleServiceActivity schedule = fromHome(R.id.schedule_btn, ScheduleServiceActivity.class);
        // Reaching the form through the schedule screen sets wheels to Schedule, so the service
        // pickers show and their values are posted.
        TwoActivity two = open(schedule, R.id.two_wheeler_btn, TwoActivity.class);
        fill(two, "Bajaj", "Pulsar 150", "Puncture", "Tubeless");
        assertEquals("{wheels=Schedule, vehicle_type=Two Wheeler, company=Bajaj, model=Pulsar 150, service=Puncture, "
                + "problem=Tubeless, script=InspectionService.php}",
                book(open(two, R.id.next_btn, InspectionFinalActivity.class)).toString());

        // The schedule screen is still running after the first booking returned home, so its
        // four-wheeler button can be tapped next.
        FourActivity four = open(schedule, R.id.four_wheeler_btn, FourActivity.class);
        fill(four, "Kia", "Seltos", "Mechanic Service", "Suspension checkup");
        assertEquals("{wheels=Schedule, vehicle_type=Four Wheeler, company=Kia, model=Seltos, service=Mechanic Service, "
                + "problem=Suspension checkup, script=InspectionService.php}",
                book(open(four, R.id.next_btn, InspectionFinalActivity.class)).toString());
    }

    @Test
    public void inspectionBookingHidesServicePickers() throws Exception {
        VehicleInspectionActivity inspection = fromHome(R.id.inspection_btn, VehicleInspectionActivity.class);
        TwoActivity two = open(inspection, R.id.two_wheeler_btn, TwoActivity.class);
        // Through the inspection screen, wheels is Inspection and the service section is hidden,
        // so service and problem post as empty strings.
        assertEquals(View.GONE, two.findViewById(R.id.service_layout).getVisibility());
        fill(two, "Yamaha", "MT 15", null, null);
        assertEquals("{wheels=Inspection, vehicle_type=Two Wheeler, company=Yamaha, model=MT 15, service=, problem=, "
                + "script=InspectionService.php}",
                book(open(two, R.id.next_btn, InspectionFinalActivity.class)).toString());

        FourActivity four = open(inspection, R.id.four_wheeler_btn, FourActivity.class);
        assertEquals(View.GONE, four.findViewById(R.id.service_layout).getVisibility());
        fill(four, "Ford", "Figo", null, null);
        assertEquals("{wheels=Inspection, vehicle_type=Four Wheeler, company=Ford, model=Figo, service=, problem=, "
                + "script=InspectionService.php}",
                book(open(four, R.id.next_btn, InspectionFinalActivity.class)).toString());
    }

    @Test
    public void placeholdersShowTheirToastAndOpenNothing() {
        // Set directly because these forms are started without the schedule screen before them,
        // and Schedule keeps the service pickers in play.
        Config.Wheels = "Schedule";
        for (Class<? extends Activity> screen : FORMS) {
            Activity form = start(screen);
            // Next with nothing picked stops at the company check.
            click(form, R.id.next_btn);
            assertEquals(screen.getName(), "Please select the Company", ShadowToast.getTextOfLatestToast());
            // Others is a real company entry, so the next refusal concerns the service.
            select(form, R.id.company_spinner, "Others");
            click(form, R.id.next_btn);
            assertEquals(screen.getName(), "Please select the Service", ShadowToast.getTextOfLatestToast());
            select(form, R.id.service_spinner, "Mechanic Service");
            click(form, R.id.next_btn);
            assertEquals(screen.getName(), "Please select the Problem", ShadowToast.getTextOfLatestToast());
            // A problem picked under another service, or another list's first entry, is no pick.
            for (String service : Arrays.asList("Water Service", "Puncture", "Accessories", "Battery Replacement")) {
                select(form, R.id.service_spinner, "Mechanic Service");
                // The problem is picked under Mechanic Service and the service then changes, so
                // the earlier pick must no longer count.
                select(form, R.id.problem_spinner, "Missing Problem");
                select(form, R.id.service_spinner, service);
                // Resetting makes the assertion need a fresh toast rather than one left from the
                // previous pass.
                ShadowToast.reset();
                click(form, R.id.next_btn);
                assertEquals(screen.getName() + " " + service, "Please select the Problem",
                        ShadowToast.getTextOfLatestToast());
            }
            // None of the refused Next taps started a screen.
            assertNull(shadowOf(form).getNextStartedActivity());
        }
    }

    @Test
    public void gpsOffShowsDialogThatOpensLocationSettings() {
        Config.Wheels = "Schedule";
        // With GPS off, each listed screen must show the dialog on start, and each form must show
        // it again on Next after all its pickers are filled.
        gps(false);
        for (Class<? extends Activity> screen : Arrays.asList(TwoWheelerActivity.class, FourWheelerActivity.class,
                TwoActivity.class, DriverOnCallActivity.class, FuelServiceActivity.class)) {
            Activity activity = start(screen);
            enableGps(activity);
            if (FORMS.contains(screen)) {
                fill(activity, "Others", "Other", "Mechanic Service", "Others");
                click(activity, R.id.next_btn);
                enableGps(activity);
            }
        }
    }

    /** The latest dialog asks to enable GPS; its button opens the location settings and nothing else. */
    static void enableGps(Activity activity) {
        // The latest dialog Robolectric saw, cast to the support AlertDialog type.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(activity.getClass().getName(), dialog.isShowing());
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Enable GPS", button.getText().toString());
        // Idling lets the click's work run before the started intent is read.
        button.performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, intent.getAction());
        // A second recorded intent would mean the button started more than the settings screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void upArrowGoesBack() {
        // Set so TwoActivity and FourActivity can start without the screens that normally set it.
        Config.Wheels = "Schedule";
        for (Class<? extends Activity> screen : Arrays.asList(ServicesActivity.class,
                MechanicalServicesActivity.class, TwoWheelerActivity.class, FourWheelerActivity.class,
                BatteryActivity.class, DriverOnCallActivity.class, FuelServiceActivity.class, OthersActivity.class,
                ScheduleServiceActivity.class, VehicleInspectionActivity.class, TwoActivity.class, FourActivity.class,
                VehicleFinalActivity.class, BatteryFinalActivity.class, DriverFinalActivity.class,
                FuelFinalActivity.class, OthersFinalActivity.class, InspectionFinalActivity.class)) {
            Activity activity = start(screen);
            // Each screen must handle the home item; the next line then requires that doing so
            // closed it.
            assertTrue(screen.getName(), shadowOf(activity).clickMenuItem(android.R.id.home));
            assertTrue(screen.getName(), activity.isFinishing());
        }
    }
}
