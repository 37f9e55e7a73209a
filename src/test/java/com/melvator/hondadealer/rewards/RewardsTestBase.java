package com.melvator.hondadealer.rewards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.api.common.commonRequest.AddAddressRequest;
import com.melvator.hondadealer.api.common.commonRequest.AddToCartRequest;
import com.melvator.hondadealer.retrofit.RestEngine;
import com.melvator.hondadealer.retrofit.RestEngineGenerator;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps the rewards tests share: following the app from screen to screen, and a cart or addresses made beforehand. */
abstract class RewardsTestBase extends BackendTestBase {

    /** Logs DLR1001 (12,000 points) in and opens his dashboard, whose home stores his id and points. */
    static DashBoardDealerActivity dealerHome() throws IOException {
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity home = Robolectric.buildActivity(DashBoardDealerActivity.class).setup().get();
        waitFor("dealer home", () -> screenText(home).contains("Points Available 12,000"));
        return home;
    }

    /** Waits until the screen starts the next one, checks which, and builds it from that very intent. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        return start(from, expected).get();
    }

    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row showing the text (null if none), the list laid out tall enough for every row. */
    static View row(RecyclerView list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /** The text of every row, the list laid out tall enough for all (as a tall screen shows them). */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return screenText(list);
    }

    /** Answers the confirmation dialog that is showing, after checking its message. */
    static void confirm(String message) {
        waitFor("dialog " + message, () -> ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains(message));
        dialog.findViewById(R.id.btnYes).performClick();
    }

    /** The message of the message dialog showing now. */
    static String messageShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? screenText(dialog.getWindow().getDecorView()) : "";
    }

    /** Puts a product into the logged-in user's cart through the app's own add-to-cart call. */
    static void addToCart(String sku) throws IOException {
        AddToCartRequest request = new AddToCartRequest();
        request.productSKU = sku;
        request.quantity = "1";
        assertTrue(engine().addToCart(token(), "hmsi", request).execute().isSuccessful());
    }

    /** Saves a delivery address for the logged-in user through the app's own add-address call. */
    static void addAddress(String line1, boolean isDefault) throws IOException {
        AddAddressRequest.AddressBeanX.AddressBean lines = new AddAddressRequest.AddressBeanX.AddressBean();
        lines.set_$0(line1);
        lines.set_$1("Camp");
        lines.set_$2("");
        AddAddressRequest.AddressBeanX address = new AddAddressRequest.AddressBeanX();
        address.setAddress(lines);
        address.setDistrict("Pune");
        address.setPinCode("411001");
        address.setState("1");
        address.setIsDefault(isDefault);
        AddAddressRequest request = new AddAddressRequest();
        request.setAddress(address);
        assertTrue(engine().getAddDeliveryAddress(token(), "hmsi", request).execute().isSuccessful());
    }

    private static RestEngine engine() {
        return RestEngineGenerator.createEngine(RestEngine.class);
    }

    private static String token() {
        return new SharedPrefManager(RuntimeEnvironment.getApplication()).getAuthToken();
    }
}
