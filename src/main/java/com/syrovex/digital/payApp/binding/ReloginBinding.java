/*
 * Binds the activity_relogin layout, rooted in a ConstraintLayout. It exposes the login button,
 * the password field and its layout, the remember-me checkbox and popup, the forgot-password and
 * register views, two image buttons and the top layout. inflate builds the tree and passes it to
 * bind, and bind can also take a tree inflated elsewhere. bind looks up each child in a fixed
 * order and constructs the binding only after every lookup succeeds, so an instance never holds a
 * null field.
 */
package com.syrovex.digital.payApp.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.syrovex.digital.payApp.R;

public final class ReloginBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Holds the ImageButton with ID img_btn_goto_finger_print.
   */
  @NonNull
  public final ImageButton gotoFingerPrintButton;

  @NonNull
  public final ImageButton imgbtnStaySafe;

  @NonNull
  public final LinearLayout layRegisterNow;

  @NonNull
  public final TextView tvRememberPop;

  /**
   * Despite the tv prefix, this is a LinearLayout, the view with ID tv_remember_pop_lay.
   */
  @NonNull
  public final LinearLayout tvRememberPopLay;

  @NonNull
  public final TextView tvWelcomeMsg;

  @NonNull
  public final TextView txtForgotPw;

  @NonNull
  public final TextInputLayout txtInpLayPassword;

  @NonNull
  public final TextView txtRegisterLink;

  /**
   * Although named like a text view, this is the AppCompatCheckBox with ID txt_remember_me.
   */
  @NonNull
  public final AppCompatCheckBox txtRememberMe;

  @NonNull
  public final LinearLayout linLayTop;

  /**
   * The two container layouts, the forgot-password RelativeLayout, the scroll view, the title
   * image and the register-now text arrive here only because bind demands them. The rest become
   * public fields, and the root is kept privately for getRoot.
   */
  private ReloginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout conLayBottom, @NonNull ConstraintLayout conLayLoginContainer,
      @NonNull TextInputEditText etPassword, @NonNull ImageButton gotoFingerPrintButton,
      @NonNull ImageButton imgbtnStaySafe, @NonNull LinearLayout layRegisterNow,
      @NonNull LinearLayout linLayTop, @NonNull RelativeLayout rlyForgotPw,
      @NonNull ScrollView svMain, @NonNull ImageView textTitle, @NonNull TextView tvRememberPop,
      @NonNull LinearLayout tvRememberPopLay, @NonNull TextView tvWelcomeMsg,
      @NonNull TextView txtForgotPw, @NonNull TextInputLayout txtInpLayPassword,
      @NonNull TextView txtRegisterLink, @NonNull TextView txtRegisterNow,
      @NonNull AppCompatCheckBox txtRememberMe) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etPassword = etPassword;
    this.gotoFingerPrintButton = gotoFingerPrintButton;
    this.imgbtnStaySafe = imgbtnStaySafe;
    this.layRegisterNow = layRegisterNow;
    this.tvRememberPop = tvRememberPop;
    this.tvRememberPopLay = tvRememberPopLay;
    this.tvWelcomeMsg = tvWelcomeMsg;
    this.txtForgotPw = txtForgotPw;
    this.txtInpLayPassword = txtInpLayPassword;
    this.txtRegisterLink = txtRegisterLink;
    this.txtRememberMe = txtRememberMe;
    this.linLayTop = linLayTop;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from it
    // without adding the view. The addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_relogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A labeled block sends every failed lookup to one error path, with id still holding the view
    // that was not found. For example, if et_password is absent, the btn_login and both container
    // lookups succeed, id becomes R.id.et_password, and the break skips the rest. The message then
    // ends with the resource name for id/et_password; only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.btn_login;
      // findViewById is generic, so assigning its result to Button inserts a cast. A view of
      // another type under this ID throws ClassCastException here rather than reaching the null
      // check.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.con_lay_bottom;
      ConstraintLayout conLayBottom = rootView.findViewById(id);
      if (conLayBottom == null) {
        break missingId;
      }

      id = R.id.con_lay_login_container;
      ConstraintLayout conLayLoginContainer = rootView.findViewById(id);
      if (conLayLoginContainer == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.img_btn_goto_finger_print;
      ImageButton gotoFingerPrintButton = rootView.findViewById(id);
      if (gotoFingerPrintButton == null) {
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

      id = R.id.tv_welcome_msg;
      TextView tvWelcomeMsg = rootView.findViewById(id);
      if (tvWelcomeMsg == null) {
        break missingId;
      }

      id = R.id.txt_forgot_pw;
      TextView txtForgotPw = rootView.findViewById(id);
      if (txtForgotPw == null) {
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

      // The cast to ConstraintLayout throws ClassCastException if bind is given a tree with
      // another root type, and it does so only after every lookup has passed.
      return new ReloginBinding((ConstraintLayout) rootView, btnLogin, conLayBottom,
          conLayLoginContainer, etPassword, gotoFingerPrintButton, imgbtnStaySafe, layRegisterNow,
          linLayTop, rlyForgotPw, svMain, textTitle, tvRememberPop, tvRememberPopLay, tvWelcomeMsg,
          txtForgotPw, txtInpLayPassword, txtRegisterLink, txtRegisterNow, txtRememberMe);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message
    // identifies the view. It throws Resources.NotFoundException for an ID these resources don't
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
