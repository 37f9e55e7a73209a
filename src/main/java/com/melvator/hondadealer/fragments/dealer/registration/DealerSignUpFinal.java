/*
 * Declares an empty fragment that has only the no-argument constructor the framework uses to
 * recreate it.
 */
package com.melvator.hondadealer.fragments.dealer.registration;

import android.support.v4.app.Fragment;

public class DealerSignUpFinal extends Fragment {

    public DealerSignUpFinal() {
        // Required empty public constructor
    }
}
