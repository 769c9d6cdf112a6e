/*
 * Checks that DirectPayOutletLocatorActivity, started with a latitude and a longitude as extras,
 * writes a geocoded address into its hidden address field and returns that address when the
 * location is confirmed. The nested DeviceGeocoder shadow replaces Geocoder for any test class
 * that names it in @Config. It gives the same one-line address for both lookup forms, so the
 * result does not depend on which form the activity calls. SuggestMerchantTest names it too, so
 * its map picker also returns a known street.
 */
package com.syrovex.digital.payApp.directPayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.EditText;

import com.syrovex.digital.payApp.R;
import com.syrovex.digital.payApp.ui.activity.directPayment.DirectPayOutletLocatorActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** The merchant-location map centres on the customer, shows the address there, and confirm returns it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OutletLocatorMapTest.DeviceGeocoder.class)
public class OutletLocatorMapTest {

    /** The device's geocoder: a street address for every point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Builds a one-element list whose address carries the requested coordinates back, so
         * position and address always agree; the locale only sets the Address object's own locale.
         */
        static List<Address> at(double latitude, double longitude) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 Galle Road, Colombo 03");
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }

        /**
         * Synchronous lookup: maxResults is ignored, so a caller asking for zero or for many
         * results still gets exactly one.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return at(latitude, longitude);
        }

        /**
         * Listener form: the listener is called at once on the calling thread rather than later,
         * so the result needs no extra looper step to arrive.
         */
        @Implementation
        protected void getFromLocation(double latitude, double longitude, int maxResults, Geocoder.GeocodeListener listener) {
            listener.onGeocode(at(latitude, longitude));
        }
    }

    @Test
    public void mapCentreAddressIsShownAndReturned() {
        // The exact coordinates matter little, since DeviceGeocoder returns the same address line
        // for any point.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectPayOutletLocatorActivity.class)
                .putExtra("directpay_cus_location_lat", 6.9016)
                .putExtra("directpay_cus_location_long", 79.8533);
        Activity map = Robolectric.buildActivity(DirectPayOutletLocatorActivity.class, intent).setup().get();
        // Idling the main looper runs what the activity posted during setup, so the field is read
        // only after that work has finished.
        shadowOf(Looper.getMainLooper()).idle();

        String shown = ((EditText) map.findViewById(R.id.et_hidden_address)).getText().toString();
        assertTrue(shown, shown.contains("12 Galle Road, Colombo 03"));

        map.findViewById(R.id.btn_confirm_location).performClick();
        ShadowActivity result = shadowOf(map);
        // After the confirm click, the result code and the result intent are read from the
        // activity's shadow; the geocoded line is expected under the new-merchant-location extra.
        assertEquals(26, result.getResultCode());
        assertEquals("12 Galle Road, Colombo 03", result.getResultIntent().getStringExtra("in_directpay_new_merchant_location_adrs"));
    }
}
