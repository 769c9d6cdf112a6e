/*
 * Binds the activity_login layout: mobile and password text inputs in their input layouts, a login
 * button, a remember-me check box, forgot-password and register links, and the rows around them.
 * inflate creates the tree and passes it to bind. bind checks every required id in a fixed order
 * and throws a NullPointerException naming the first missing one. On success it builds one
 * immutable binding whose public fields expose the twelve views callers act on. Containers, the
 * progress bar, the title image and the country code view must exist but are not retained.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class LoginBinding {
  /**
   * Same object as the rootLayout argument; bind passes the cast root into both constructor slots.
   */
  private final ConstraintLayout rootView;

  public final Button btnLogin;

  public final TextInputEditText etMobile;

  public final TextInputEditText etPassword;

  public final ImageButton imgbtnStaySafe;

  public final LinearLayout layRegisterNow;

  public final TextView tvRememberPop;

  public final LinearLayout tvRememberPopLay;

  public final TextView txtForgotPw;

  public final TextInputLayout txtInpLayMobile;

  public final TextInputLayout txtInpLayPassword;

  public final TextView txtRegisterLink;

  /**
   * Typed as a check box despite its prefix, so the view with id txt_remember_me must be an
   * AppCompatCheckBox or its subclass.
   */
  public final AppCompatCheckBox txtRememberMe;

  /**
   * Keeps the root and twelve views. The other arguments, including the duplicate rootLayout, are
   * accepted and dropped.
   */
  private LoginBinding(ConstraintLayout rootView, Button btnLogin,
      ConstraintLayout conLayBottom, ConstraintLayout rootLayout,
      ConstraintLayout conLayLoginContainer, TextView countryCodePicker,
      TextInputEditText etMobile, TextInputEditText etPassword,
      ImageButton imgbtnStaySafe, LinearLayout layRegisterNow,
      LinearLayout linLayTop, ProgressBar progressBarOnBoarding,
      RelativeLayout rlyForgotPw, ScrollView svMain, ImageView textTitle,
      TextView tvRememberPop, LinearLayout tvRememberPopLay,
      TextView txtForgotPw, TextInputLayout txtInpLayMobile,
      TextInputLayout txtInpLayPassword, TextView txtRegisterLink,
      TextView txtRegisterNow, AppCompatCheckBox txtRememberMe) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.imgbtnStaySafe = imgbtnStaySafe;
    this.layRegisterNow = layRegisterNow;
    this.tvRememberPop = tvRememberPop;
    this.tvRememberPopLay = tvRememberPopLay;
    this.txtForgotPw = txtForgotPw;
    this.txtInpLayMobile = txtInpLayMobile;
    this.txtInpLayPassword = txtInpLayPassword;
    this.txtRegisterLink = txtRegisterLink;
    this.txtRememberMe = txtRememberMe;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.con_lay_bottom;
      ConstraintLayout conLayBottom = rootView.findViewById(id);
      if (conLayBottom == null) {
        break missingId;
      }

      // The cast runs after only two lookups. A root that is not a ConstraintLayout therefore
      // throws ClassCastException before the later ids are checked, rather than after all of them.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.con_lay_login_container;
      ConstraintLayout conLayLoginContainer = rootView.findViewById(id);
      if (conLayLoginContainer == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      // Looked up as a plain TextView; any TextView subclass with this id passes.
      TextView countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imgbtn_stay_safe;
      ImageButton imgbtnStaySafe = rootView.findViewById(id);
      if (imgbtnStaySafe == null) {
        break missingId;
      }

      id = R.id.lay_register_now;
      LinearLayout layRegisterNow = rootView.findViewById(id);
      if (layRegisterNow == null) {
        break missingId;
      }

      id = R.id.lin_lay_top;
      LinearLayout linLayTop = rootView.findViewById(id);
      if (linLayTop == null) {
        break missingId;
      }

      id = R.id.progress_bar_on_boarding;
      ProgressBar progressBarOnBoarding = rootView.findViewById(id);
      if (progressBarOnBoarding == null) {
        break missingId;
      }

      id = R.id.rly_forgot_pw;
      RelativeLayout rlyForgotPw = rootView.findViewById(id);
      if (rlyForgotPw == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = rootView.findViewById(id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.textTitle;
      // Here textTitle must be an ImageView, while the change-PIN binding expects a TextView under
      // the same id name. Each bind checks only its own tree, so the two layouts can differ, but
      // each declared type must match its own layout.
      ImageView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_remember_pop;
      TextView tvRememberPop = rootView.findViewById(id);
      if (tvRememberPop == null) {
        break missingId;
      }

      id = R.id.tv_remember_pop_lay;
      LinearLayout tvRememberPopLay = rootView.findViewById(id);
      if (tvRememberPopLay == null) {
        break missingId;
      }

      id = R.id.txt_forgot_pw;
      TextView txtForgotPw = rootView.findViewById(id);
      if (txtForgotPw == null) {
        break missingId;
      }

      id = R.id.txtInpLay_mobile;
      TextInputLayout txtInpLayMobile = rootView.findViewById(id);
      if (txtInpLayMobile == null) {
        break missingId;
      }

      id = R.id.txtInpLay_password;
      TextInputLayout txtInpLayPassword = rootView.findViewById(id);
      if (txtInpLayPassword == null) {
        break missingId;
      }

      id = R.id.txt_register_link;
      TextView txtRegisterLink = rootView.findViewById(id);
      if (txtRegisterLink == null) {
        break missingId;
      }

      id = R.id.txt_register_now;
      TextView txtRegisterNow = rootView.findViewById(id);
      if (txtRegisterNow == null) {
        break missingId;
      }

      id = R.id.txt_remember_me;
      AppCompatCheckBox txtRememberMe = rootView.findViewById(id);
      if (txtRememberMe == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so a swapped pair of TextViews or
      // LinearLayouts still compiles and silently fills the wrong field. Keep this order aligned
      // with the constructor.
      return new LoginBinding(rootLayout, btnLogin, conLayBottom, rootLayout, conLayLoginContainer,
          countryCodePicker, etMobile, etPassword, imgbtnStaySafe, layRegisterNow, linLayTop,
          progressBarOnBoarding, rlyForgotPw, svMain, textTitle, tvRememberPop, tvRememberPopLay,
          txtForgotPw, txtInpLayMobile, txtInpLayPassword, txtRegisterLink, txtRegisterNow,
          txtRememberMe);
    }
    // Reached only through a break, with id set to the first missing view. A missing et_password
    // gives a message ending in id/et_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
