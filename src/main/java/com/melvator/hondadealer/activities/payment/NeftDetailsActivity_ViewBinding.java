/*
 * Binds thirteen views of a NeftDetailsActivity to its fields and wires the toolbar icon's click
 * to the activity's onViewClicked. The one-argument constructor searches the activity's decor
 * view; the two-argument one accepts any root view. Every lookup is required and throws with the
 * field name if the id is missing or the type differs. unbind nulls every field, then removes the
 * click listener from the saved icon view, and it may run once.
 */
package com.melvator.hondadealer.activities.payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

public class NeftDetailsActivity_ViewBinding implements Unbinder {
  private NeftDetailsActivity target;

  /**
   * The icon view is kept separately so unbind can detach its click listener even after the target
   * field is nulled.
   */
  private View imgToolbarIconView;

  @UiThread
  public NeftDetailsActivity_ViewBinding(NeftDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NeftDetailsActivity_ViewBinding(final NeftDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.txtNeftUnderline = Utils.findRequiredViewAsType(source, R.id.txt_neft_underline, "field 'txtNeftUnderline'", TextView.class);
    target.etBeneficiaryName = Utils.findRequiredViewAsType(source, R.id.etBeneficiaryName, "field 'etBeneficiaryName'", EditText.class);
    target.etBenefiaciaryAcNumber = Utils.findRequiredViewAsType(source, R.id.etBenefiaciaryAcNumber, "field 'etBenefiaciaryAcNumber'", EditText.class);
    target.etIFSC = Utils.findRequiredViewAsType(source, R.id.etIFSC, "field 'etIFSC'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.linDetails = Utils.findRequiredViewAsType(source, R.id.lin_details, "field 'linDetails'", LinearLayout.class);
    target.rlBankDetails = Utils.findRequiredViewAsType(source, R.id.rl_bank_details, "field 'rlBankDetails'", RelativeLayout.class);
    target.txt_detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
    target.rlBankDetailError = Utils.findRequiredViewAsType(source, R.id.rl_bank_detail_error, "field 'rlBankDetailError'", RelativeLayout.class);
    target.imgBankDetailsError = Utils.findRequiredViewAsType(source, R.id.img_bank_details_error, "field 'imgBankDetailsError'", ImageView.class);
    // The plain View is fetched first so it can serve both as the cast field value and as the
    // listener holder; the message names both the field and the method for failures.
    view = Utils.findRequiredView(source, R.id.img_toolbar_icon, "field 'imgToolbarIcon' and method 'onViewClicked'");
    target.imgToolbarIcon = Utils.castView(view, R.id.img_toolbar_icon, "field 'imgToolbarIcon'", ImageView.class);
    imgToolbarIconView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the
    // icon triggers back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    target.tvBankAccountHeader = Utils.findRequiredViewAsType(source, R.id.tvBankAccountHeader, "field 'tvBankAccountHeader'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeftDetailsActivity target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNeftUnderline = null;
    target.etBeneficiaryName = null;
    target.etBenefiaciaryAcNumber = null;
    target.etIFSC = null;
    target.etBankName = null;
    target.linDetails = null;
    target.rlBankDetails = null;
    target.txt_detail = null;
    target.rlBankDetailError = null;
    target.imgBankDetailsError = null;
    target.imgToolbarIcon = null;
    target.txtToolbarTitle = null;
    target.tvBankAccountHeader = null;

    // Clearing the listener removes the anonymous class's hold on the target activity.
    imgToolbarIconView.setOnClickListener(null);
    imgToolbarIconView = null;
  }
}
