/*
 * Tests the dealer's exchange-code screen and the new-vehicle screen it leads to, with the backend
 * answered by BackendStub. openFromDrawer logs dealer DLR1001 in, builds the dealer dashboard,
 * fires one drawer menu item and waits for a field of the screen it opens. ReferralTest reuses it.
 * The first test walks the empty, unknown and valid codes and then the engine and frame checks on
 * the detail screen. The second test expires the session token just before the final submit.
 */
package com.melvator.hondadealer.customer;

import android.support.design.widget.NavigationView;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.basic.NewVehicleThankyouActivity;
import com.melvator.hondadealer.activities.customer.NewVehicleDetailActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** The dealer checks an exchange code and submits the new vehicle's numbers. */
public class ExchangeTest extends BackendTestBase {

    /** Logs DLR1001 in and opens a drawer item of the dealer dashboard. */
    static DashBoardDealerActivity openFromDrawer(int item, int field) throws Exception {
        // Logging in before the activity is built means the dashboard starts with a stored
        // session.
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity dashboard = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        ((NavigationView) dashboard.findViewById(R.id.navigation_dealer)).getMenu().performIdentifierAction(item, 0);
        // The drawer screen is a fragment added after the click. Waiting for one of its fields
        // shows that it has been attached.
        waitFor("drawer screen", () -> dashboard.findViewById(field) != null);
        return dashboard;
    }

    @Test
    public void validExchangeCodeLeadsToTheNewVehicleAndItsConfirmation() throws Exception {
        DashBoardDealerActivity dashboard = openFromDrawer(R.id.exchangeCode, R.id.et_exchange_code);
        EditText code = dashboard.findViewById(R.id.et_exchange_code);
        dashboard.findViewById(R.id.action_submit).performClick();
        // The empty-code message is a snackbar, so it is found by its text among the views on
        // screen rather than as a toast.
        waitFor("snackbar", () -> screenText(dashboard).contains("Please enter exchange code"));
        code.setText("EXC9999");
        dashboard.findViewById(R.id.action_submit).performClick();
        waitForToast("Invalid exchange code");
        // The code is given with spaces around it, and the test expects it to be accepted, so the
        // spaces must not reach the lookup.
        code.setText(" EXC1001 ");
        dashboard.findViewById(R.id.action_submit).performClick();

        // In the stub data, EXC1001 belongs to the vehicle with engine ENG0002 and frame FRM0002,
        // and the detail screen lists both.
        NewVehicleDetailActivity detail = AddCustomerTest.next(dashboard, NewVehicleDetailActivity.class);
        assertTrue(screenText(detail), screenText(detail).contains("Engine Number ENG0002"));
        assertTrue(screenText(detail), screenText(detail).contains("Frame Number FRM0002"));
        detail.findViewById(R.id.action_submit).performClick();
        // Engine number is checked before frame number. Each empty field stops the submit with its
        // own snackbar.
        waitFor("snackbar", () -> screenText(detail).contains("Please enter engine number"));
        ((EditText) detail.findViewById(R.id.et_engine_number)).setText("ENG0003");
        detail.findViewById(R.id.action_submit).performClick();
        waitFor("snackbar", () -> screenText(detail).contains("Please enter frame number"));
        ((EditText) detail.findViewById(R.id.et_frame_number)).setText("FRM0003");
        detail.findViewById(R.id.action_submit).performClick();

        NewVehicleThankyouActivity thanks = AddCustomerTest.next(detail, NewVehicleThankyouActivity.class);
        assertTrue(screenText(thanks), screenText(thanks).contains("New vehicle details submitted successfully"));
    }

    @Test
    public void newVehicleSubmittedWithAnExpiredTokenIsSentAgainAfterTheRefresh() throws Exception {
        DashBoardDealerActivity dashboard = openFromDrawer(R.id.exchangeCode, R.id.et_exchange_code);
        ((EditText) dashboard.findViewById(R.id.et_exchange_code)).setText("EXC1001");
        dashboard.findViewById(R.id.action_submit).performClick();
        NewVehicleDetailActivity detail = AddCustomerTest.next(dashboard, NewVehicleDetailActivity.class);
        ((EditText) detail.findViewById(R.id.et_engine_number)).setText("ENG0003");
        ((EditText) detail.findViewById(R.id.et_frame_number)).setText("FRM0003");
        // Expires exactly the token this screen holds. Reaching the thank-you screen shows that
        // the submit went through after the session was refreshed.
        BackendStub.expireToken(new SharedPrefManager(detail).getAuthToken());
        detail.findViewById(R.id.action_submit).performClick();

        NewVehicleThankyouActivity thanks = AddCustomerTest.next(detail, NewVehicleThankyouActivity.class);
        assertTrue(screenText(thanks), screenText(thanks).contains("New vehicle details submitted successfully"));
    }
}
