/*
 * Connects an EditProfileDealer screen to its inflated layout. The constructor looks up each
 * required view by id, casts it to the declared widget type and stores it on the screen's field.
 * Clicks on six of those views go to the screen's single onViewClicked method through
 * DebouncingOnClickListener, which ignores further clicks until the first has been handled. unbind
 * reverses all of this, clearing every field and listener so the binding no longer reaches the
 * views. A second call to unbind throws.
 */
package com.melvator.hondadealer.fragments.dealer.dashboard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvator.hondadealer.R;

/**
 * Keeps the target and the six clickable views so that unbind can detach exactly the listeners the
 * constructor set.
 */
public class EditProfileDealer_ViewBinding implements Unbinder {
  private EditProfileDealer target;

  /**
   * Saved only so that unbind can remove the click listener from this view; the other five view
   * fields serve the same purpose.
   */
  private View profileImageView;
  private View imgRetakeView;
  private View etDobView;
  private View actionStateView;
  private View actionCityView;
  private View actionEditProfileView;

  /**
   * Must run on the UI thread after the layout containing source is inflated. findRequiredView
   * throws IllegalStateException naming the field when an id is missing, and castView does the
   * same on a type mismatch, so a layout change that drops or retypes one of these views fails
   * here.
   */
  @UiThread
  public EditProfileDealer_ViewBinding(final EditProfileDealer editProfileDealer, View source) {
    this.target = editProfileDealer;

    View view;
    // The description string is used only in the error message when the lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    editProfileDealer.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    // All six listeners call the same onViewClicked, so the screen has to tell them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        editProfileDealer.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_retake, "field 'imgRetake' and method 'onViewClicked'");
    editProfileDealer.imgRetake = Utils.castView(view, R.id.img_retake, "field 'imgRetake'", ImageView.class);
    imgRetakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        editProfileDealer.onViewClicked(clicked);
      }
    });
    // Views without listeners are bound with findRequiredViewAsType, which does the lookup and the
    // cast in one call and keeps no view reference.
    editProfileDealer.etDealerName = Utils.findRequiredViewAsType(source, R.id.et_dealer_name, "field 'etDealerName'", TextInputEditText.class);
    editProfileDealer.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextInputEditText.class);
    editProfileDealer.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_dob, "field 'etDob' and method 'onViewClicked'");
    editProfileDealer.etDob = Utils.castView(view, R.id.et_dob, "field 'etDob'", TextInputEditText.class);
    etDobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        editProfileDealer.onViewClicked(clicked);
      }
    });
    editProfileDealer.inpDob = Utils.findRequiredViewAsType(source, R.id.inp_dob, "field 'inpDob'", TextInputLayout.class);
    editProfileDealer.etOwner = Utils.findRequiredViewAsType(source, R.id.et_owner, "field 'etOwner'", TextInputEditText.class);
    editProfileDealer.inpPromo = Utils.findRequiredViewAsType(source, R.id.inp_promo, "field 'inpPromo'", TextInputLayout.class);
    editProfileDealer.etDealerCode = Utils.findRequiredViewAsType(source, R.id.et_dealer_code, "field 'etDealerCode'", TextInputEditText.class);
    editProfileDealer.etPinCode = Utils.findRequiredViewAsType(source, R.id.et_pin_code, "field 'etPinCode'", TextInputEditText.class);
    editProfileDealer.etGstNo = Utils.findRequiredViewAsType(source, R.id.et_gst, "field 'etGstNo'", TextInputEditText.class);
    editProfileDealer.etPanNo = Utils.findRequiredViewAsType(source, R.id.et_pan, "field 'etPanNo'", TextInputEditText.class);
    editProfileDealer.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", TextInputEditText.class);
    editProfileDealer.etBankAccountNo = Utils.findRequiredViewAsType(source, R.id.et_bank_account_no, "field 'etBankAccountNo'", TextInputEditText.class);
    editProfileDealer.etIFSCCode = Utils.findRequiredViewAsType(source, R.id.et_ifsc_code, "field 'etIFSCCode'", TextInputEditText.class);
    editProfileDealer.inpPin = Utils.findRequiredViewAsType(source, R.id.inp_pin, "field 'inpPin'", TextInputLayout.class);
    // The pin, state and city progress bars are bound like the other plain fields, beside the
    // inputs they sit next to.
    editProfileDealer.proPin = Utils.findRequiredViewAsType(source, R.id.pro_pin, "field 'proPin'", ProgressBar.class);
    editProfileDealer.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextInputEditText.class);
    editProfileDealer.inpAdd = Utils.findRequiredViewAsType(source, R.id.inp_add, "field 'inpAdd'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.action_state, "field 'actionState' and method 'onViewClicked'");
    editProfileDealer.actionState = Utils.castView(view, R.id.action_state, "field 'actionState'", Button.class);
    actionStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        editProfileDealer.onViewClicked(clicked);
      }
    });
    editProfileDealer.proState = Utils.findRequiredViewAsType(source, R.id.pro_state, "field 'proState'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.action_city, "field 'actionCity' and method 'onViewClicked'");
    editProfileDealer.actionCity = Utils.castView(view, R.id.action_city, "field 'actionCity'", Button.class);
    actionCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        editProfileDealer.onViewClicked(clicked);
      }
    });
    editProfileDealer.proCity = Utils.findRequiredViewAsType(source, R.id.pro_city, "field 'proCity'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.action_edit_profile, "field 'actionEditProfile' and method 'onViewClicked'");
    editProfileDealer.actionEditProfile = Utils.castView(view, R.id.action_edit_profile, "field 'actionEditProfile'", Button.class);
    actionEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        editProfileDealer.onViewClicked(clicked);
      }
    });
    // The last required view; if it is missing, the exception comes after the earlier fields and
    // listeners have already been assigned.
    editProfileDealer.progressEditProfileDealer = Utils.findRequiredViewAsType(source, R.id.progress_edit_profile_dealer, "field 'progressEditProfileDealer'", ProgressBar.class);
  }

  /**
   * The target check runs before anything is cleared, so a repeated call throws without touching
   * the screen's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditProfileDealer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, then the screen's view fields, then the listeners reached through
    // the saved view references.
    this.target = null;

    target.profileImage = null;
    target.imgRetake = null;
    target.etDealerName = null;
    target.etEmail = null;
    target.etMobile = null;
    target.etDob = null;
    target.inpDob = null;
    target.etOwner = null;
    target.inpPromo = null;
    target.etDealerCode = null;
    target.etPinCode = null;
    target.etGstNo = null;
    target.etPanNo = null;
    target.etBankName = null;
    target.etBankAccountNo = null;
    target.etIFSCCode = null;
    target.inpPin = null;
    target.proPin = null;
    target.etAddress = null;
    target.inpAdd = null;
    target.actionState = null;
    target.proState = null;
    target.actionCity = null;
    target.proCity = null;
    target.actionEditProfile = null;
    target.progressEditProfileDealer = null;

    // Removing each listener drops the anonymous listener's reference to the screen, so the views
    // no longer keep it reachable.
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    imgRetakeView.setOnClickListener(null);
    imgRetakeView = null;
    etDobView.setOnClickListener(null);
    etDobView = null;
    actionStateView.setOnClickListener(null);
    actionStateView = null;
    actionCityView.setOnClickListener(null);
    actionCityView = null;
    actionEditProfileView.setOnClickListener(null);
    actionEditProfileView = null;
  }
}
