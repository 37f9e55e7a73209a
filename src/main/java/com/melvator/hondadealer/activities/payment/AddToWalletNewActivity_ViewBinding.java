/*
 * Binds eleven views of an AddToWalletNewActivity to its fields and nulls them on unbind. Besides
 * the amount, terms and pay actions, it also binds four bank-detail text fields, a read-more text
 * and an offline panel. The one-argument constructor searches the activity's decor view; the
 * two-argument one accepts any root view. Every lookup is required, so a layout lacking any of
 * these ids or holding a different view type makes construction throw, naming the field. unbind
 * must follow a successful bind and may run once.
 */
package com.melvator.hondadealer.activities.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class AddToWalletNewActivity_ViewBinding implements Unbinder {
  private AddToWalletNewActivity target;

  @UiThread
  public AddToWalletNewActivity_ViewBinding(AddToWalletNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddToWalletNewActivity_ViewBinding(AddToWalletNewActivity target, View source) {
    this.target = target;

    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", TextInputEditText.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.cb_terms, "field 'cbTerms'", CheckBox.class);
    target.lnrCbTerms = Utils.findRequiredViewAsType(source, R.id.lnr_cb_terms, "field 'lnrCbTerms'", LinearLayout.class);
    target.actionPayOnline = Utils.findRequiredViewAsType(source, R.id.action_pay_online, "field 'actionPayOnline'", Button.class);
    // Here the NEFT action is looked up as a TextView, not a Button, so the activity field has to
    // accept a TextView.
    target.actionPayViaNeft = Utils.findRequiredViewAsType(source, R.id.action_pay_via_neft, "field 'actionPayViaNeft'", TextView.class);
    target.etBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.etBeneficiaryName, "field 'etBeneficiaryName'", EditText.class);
    target.etBenefiaciaryAcNumber = Utils.findRequiredViewAsType(source, R.id.etBenefiaciaryAcNumber, "field 'etBenefiaciaryAcNumber'", EditText.class);
    target.etIFSC = Utils.findRequiredViewAsType(source, R.id.etIFSC, "field 'etIFSC'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.tvReadMore = Utils.findRequiredViewAsType(source, R.id.tvReadMore, "field 'tvReadMore'", TextView.class);
    target.llOffline = Utils.findRequiredViewAsType(source, R.id.llOffline, "field 'llOffline'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddToWalletNewActivity target = this.target;
    // A null target means bindings were already cleared; a repeated unbind throws rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAmount = null;
    target.cbTerms = null;
    target.lnrCbTerms = null;
    target.actionPayOnline = null;
    target.actionPayViaNeft = null;
    target.etBeneficiaryName = null;
    target.etBenefiaciaryAcNumber = null;
    target.etIFSC = null;
    target.etBankName = null;
    target.tvReadMore = null;
    target.llOffline = null;
  }
}
