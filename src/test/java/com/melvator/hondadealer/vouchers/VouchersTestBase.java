package com.melvator.hondadealer.vouchers;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;

/** Steps the voucher and reimbursement tests share: DLR1001's dashboard, a drawer item, a list's rows. */
abstract class VouchersTestBase extends BackendTestBase {

    /** Logs DLR1001 in and opens his dashboard (its home stores his id), then taps the drawer item. */
    static DashBoardDealerActivity open(int drawerItem, Class<? extends Fragment> screen) throws Exception {
        TestSessions.loginDealer("DLR1001", "1234");
        DashBoardDealerActivity dashboard = TestSessions.dealerDashboard();
        dashboard.navigationView.getMenu().performIdentifierAction(drawerItem, 0);
        waitFor(screen.getSimpleName(), () -> screen.isInstance(shown(dashboard)));
        return dashboard;
    }

    static Fragment shown(DashBoardDealerActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.frame_dealer);
    }

    /** Lays a list out tall enough for every row and returns the row showing the text (null if none). */
    static View row(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (screenText(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    static String rows(RecyclerView list) {
        row(list, "\u0000");
        return screenText(list);
    }
}
