/*
 * Binds six views of an AddToWalletActivity to its fields by resource id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one accepts any root view. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws with the quoted field name if the id is missing or the view has another type.
 * unbind may run only once after binding.
 */
package com.melvator.hondadealer.activities.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class AddToWalletActivity_ViewBinding implements Unbinder {
  private AddToWalletActivity target;

  @UiThread
  public AddToWalletActivity_ViewBinding(AddToWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToWalletActivity_ViewBinding(AddToWalletActivity target, View source) {
    this.target = target;

    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", TextInputEditText.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", CheckBox.class);
    target.lnrCbTerms = Utils.findRequiredViewAsType(source, R.id.lnr_cb_terms, "field 'lnrCbTerms'", LinearLayout.class);
    target.actionPayOnline = Utils.findRequiredViewAsType(source, R.id.action_pay_online, "field 'actionPayOnline'", Button.class);
    target.actionPayViaNeft = Utils.findRequiredViewAsType(source, R.id.action_pay_via_neft, "field 'actionPayViaNeft'", Button.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToWalletActivity target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are nulled, so a later unbind hits the check above.
    this.target = null;

    target.etAmount = null;
    target.cbTerms = null;
    target.lnrCbTerms = null;
    target.actionPayOnline = null;
    target.actionPayViaNeft = null;
    target.relativeLayout = null;
  }
}
