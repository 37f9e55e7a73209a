/*
 * Checks that a pincode lookup made while the connectivity monitor reports no network sends no
 * request and shows the no-internet toast. After reconnecting, a second lookup reaches the backend
 * and fills the district.
 */
package com.melvator.hondadealer.api;

import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.deliveryAddress.AddAddressActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** With the network down (as the Application's connectivity monitor sees it) a call sends nothing and says so. */
public class OfflineTest extends BackendTestBase {

    @Test
    public void offlineLookupSendsNothingAndShowsNoInternet() {
        AddAddressActivity screen = PincodeLookupTest.addressScreen();
        EditText pin = screen.findViewById(R.id.et_pin_code);
        EditText district = screen.findViewById(R.id.et_district);
        // Baseline of requests the stub has received, used to count only this test's calls.
        int sent = BackendStub.requestCount();

        // TestSessions switches the network state the app sees.
        TestSessions.setNetwork(false);
        pin.setText("411001");
        waitForToast(screen.getString(R.string.no_internet));

        TestSessions.setNetwork(true);
        pin.setText("400001");
        waitFor("district after reconnecting", () -> "Mumbai".equals(district.getText().toString()));
        // Exactly one more request proves the offline edit sent nothing.
        assertEquals("only the online lookup reached the backend", sent + 1, BackendStub.requestCount());
    }
}
