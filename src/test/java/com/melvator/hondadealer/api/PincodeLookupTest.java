/*
 * Tests the pincode lookup on the add-address screen. A found pincode fills state and district; an
 * unknown one shows the backend's refusal toast and empties the state, so address validation then
 * refuses to save. addressScreen is shared with OfflineTest.
 */
package com.melvator.hondadealer.api;

import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.deliveryAddress.AddAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** PincodeApi fills state and district on the address screen; an unknown pincode shows the backend's refusal. */
public class PincodeLookupTest extends BackendTestBase {

    /** The address screen with the focus in its pincode field, where the lookup listens. */
    static AddAddressActivity addressScreen() {
        // setup() runs the activity through create, start and resume so its views and listeners
        // exist.
        AddAddressActivity screen = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        EditText pin = screen.findViewById(R.id.et_pin_code);
        pin.requestFocus();
        // The focus is set both on the view and in the shadow so the screen reports the pincode
        // field as focused when the text changes.
        shadowOf(screen).setCurrentFocus(pin);
        return screen;
    }

    @Test
    public void pincodeFillsStateAndDistrict() {
        AddAddressActivity screen = addressScreen();
        EditText pin = screen.findViewById(R.id.et_pin_code);
        EditText state = screen.findViewById(R.id.et_state);
        EditText district = screen.findViewById(R.id.et_district);

        pin.setText("999999");
        waitForToast("PinCode not Found");
        // An unknown pincode fills nothing.
        assertEquals("", state.getText().toString());

        pin.setText("411018");
        waitFor("state from pincode", () -> "Maharashtra".equals(state.getText().toString()));
        assertEquals("Pune", district.getText().toString());
    }

    /**
     * A failed lookup after a successful one must clear the state it had filled.
     */
    @Test
    public void failedLookupClearsTheEarlierStateSoTheAddressIsNotSaved() {
        AddAddressActivity screen = addressScreen();
        EditText pin = screen.findViewById(R.id.et_pin_code);
        EditText state = screen.findViewById(R.id.et_state);
        ((EditText) screen.findViewById(R.id.et_address1)).setText("12 MG Road");

        pin.setText("411018");
        waitFor("state from pincode", () -> "Maharashtra".equals(state.getText().toString()));
        pin.setText("999999");
        waitForToast("PinCode not Found");
        assertEquals("", state.getText().toString());
        // Tapping save runs the field validation, which now finds the state empty.
        screen.findViewById(R.id.tvDeliveryAdd).performClick();
        // String.valueOf turns a missing error into "null", so the assertion fails with a readable
        // mismatch.
        assertEquals("State is mandatory", String.valueOf(state.getError()));
    }
}
