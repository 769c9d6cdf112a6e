/*
 * Runs a four-box PIN field whose boxes only display characters, while the actual input lives in a
 * single hidden EditText. When a box takes focus, focus and the soft keyboard move to the hidden
 * input. Every change there is copied into pinText and laid out across the boxes, and a fourth
 * character hides the keyboard and fires Callback.call. A separate watcher records the length
 * before each edit and, when the text gets shorter, empties all boxes and the hidden input.
 */
package com.syrovex.digital.payApp.common.framework;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.syrovex.digital.payApp.R;

public class PinBoxController implements OnFocusChangeListener, OnKeyListener, TextWatcher {

    private EditText pinBox1;
    private EditText pinBox2;
    private EditText pinBox3;
    private EditText pinBox4;
    private EditText hiddenInput;
    private Context context;
    /**
     * Copy of the hidden text taken in onTextChanged; null until the first edit, and distributePin
     * sets it to null for lengths outside 1 to 3.
     */
    private String pinText;
    /**
     * Shared by the anonymous watcher's two callbacks: the hidden text's length before the current
     * edit, compared afterwards to detect a shrink.
     */
    private int previousLength = 0;

    private boolean autoSubmit = false;
    private Callback callback;

    public PinBoxController(Context context, EditText pinBox1, EditText pinBox2, EditText pinBox3, EditText pinBox4, EditText hiddenInput, ImageButton btn_backspace, boolean autosubmit, final Callback callback) {
        this.context = context;
        this.pinBox1 = pinBox1;
        this.pinBox2 = pinBox2;
        this.pinBox3 = pinBox3;
        this.pinBox4 = pinBox4;
        this.hiddenInput = hiddenInput;
        this.autoSubmit = autosubmit;
        this.callback = callback;
        // The anonymous watcher must exist before this is added as a watcher, giving it first
        // place in each phase; since Android runs every onTextChanged before any afterTextChanged,
        // the boxes are drawn before a possible wipe.
        setupHiddenInputWatcher();
        bindListeners();
    }

    /**
     * Shows the current text, not the shortened one, and touches only the newest box and those
     * after it: "12" puts '2' in box 2 and empties boxes 3 and 4.
     */
    private void distributePin(CharSequence s) {
        deselectBox(pinBox1);
        deselectBox(pinBox2);
        deselectBox(pinBox3);
        deselectBox(pinBox4);

        if (s.length() == 3) {
            selectBox(pinBox2);

            pinBox3.setText(s.charAt(2) + "");
            pinBox4.setText("");
        } else if (s.length() == 2) {
            selectBox(pinBox3);

            pinBox2.setText(s.charAt(1) + "");
            pinBox3.setText("");
            pinBox4.setText("");
        } else if (s.length() == 1) {
            selectBox(pinBox4);

            pinBox1.setText(s.charAt(0) + "");
            pinBox2.setText("");
            pinBox3.setText("");
            pinBox4.setText("");
        } else {
            pinText = null;
        }
    }

    private void hideKeyboard(EditText et) {
        if (et == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    private void setupHiddenInputWatcher() {
        deselectBox(pinBox1);
        deselectBox(pinBox2);
        deselectBox(pinBox3);
        deselectBox(pinBox4);

        hiddenInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any loss of characters, one or many, clears the whole PIN rather than one box,
                // so entry starts over.
                if (s.length() < previousLength) {
                    // Handle backspace action

                    pinBox4.setText("");
                    pinBox3.setText("");
                    pinBox2.setText("");
                    pinBox1.setText("");

                    // The nested change runs both watchers again; pinText turns "" and, with the
                    // text already empty, the check fails and the recursion ends.
                    hiddenInput.setText("");
                }
            }
        });
    }

    /**
     * requestFocus has no effect on a non-focusable view, so both focusable flags are set first.
     */
    private static void focusBox(EditText et) {
        if (et == null) return;
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }

    private void bindListeners() {
        // One instance serves all five views; onFocusChange and onKey tell them apart by view id.
        hiddenInput.addTextChangedListener(this);

        pinBox1.setOnFocusChangeListener(this);
        pinBox2.setOnFocusChangeListener(this);
        pinBox3.setOnFocusChangeListener(this);
        pinBox4.setOnFocusChangeListener(this);

        pinBox1.setOnKeyListener(this);
        pinBox2.setOnKeyListener(this);
        pinBox3.setOnKeyListener(this);
        pinBox4.setOnKeyListener(this);
        hiddenInput.setOnKeyListener(this);
    }

    private void showKeyboard(EditText et) {
        if (et == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Follows focusBox so the hidden input already has focus when the keyboard is requested.
        imm.showSoftInput(et, 0);
    }

    /**
     * Reacts only when a box gains focus, passing it to selectBox and the others to deselectBox
     * before handing focus and the keyboard to the hidden input; focus loss and unknown ids are
     * ignored.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.editTextPin1:
                if (hasFocus) {
                    selectBox(pinBox1);
                    deselectBox(pinBox2);
                    deselectBox(pinBox3);
                    deselectBox(pinBox4);
                    focusBox(hiddenInput);
                    showKeyboard(hiddenInput);
                }
                break;
            case R.id.editTextPin2:

                if (hasFocus) {
                    selectBox(pinBox2);
                    deselectBox(pinBox1);
                    deselectBox(pinBox3);
                    deselectBox(pinBox4);
                    focusBox(hiddenInput);
                    showKeyboard(hiddenInput);
                }
                break;
            case R.id.editTextPin3:

                if (hasFocus) {
                    selectBox(pinBox3);
                    deselectBox(pinBox1);
                    deselectBox(pinBox2);
                    deselectBox(pinBox4);
                    focusBox(hiddenInput);
                    showKeyboard(hiddenInput);
                }

                break;
            case R.id.editTextPin4:

                if (hasFocus) {
                    selectBox(pinBox4);
                    deselectBox(pinBox1);
                    deselectBox(pinBox2);
                    deselectBox(pinBox3);
                    focusBox(hiddenInput);
                    showKeyboard(hiddenInput);
                }

                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {

            switch (v.getId()) {
                case R.id.editTextPin1:
                    break;
                case R.id.editTextPin2:

                    break;
                case R.id.editTextPin3:

                    break;
                case R.id.editTextPin4:

                    break;
                default:

                    break;
            }
        }

        // Runs for every key action, not only ACTION_DOWN. The key is consumed only while pinText
        // has 1 to 3 characters. In that case the boxes are redrawn from the current text, and
        // then the hidden input is set to that text cut by one character, so "123" becomes "12";
        // its watchers then update pinText and the boxes. Null, empty or 4-character text returns
        // false, so the view handles the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL) {//BACKSPACE
            if (pinText != null) {
                if (pinText.length() == 3) {
                    distributePin(pinText);
                    String tempOtp = pinText;
                    // Being shorter, this text trips the anonymous watcher, which clears every box
                    // and the hidden input, so pinText ends as "" rather than "12".
                    hiddenInput.setText(tempOtp.substring(0, tempOtp.length() - 1));

                    return true;
                } else if (pinText.length() == 2) {
                    distributePin(pinText);
                    String tempOtp = pinText;
                    hiddenInput.setText(tempOtp.substring(0, tempOtp.length() - 1));

                    return true;
                } else if (pinText.length() == 1) {
                    distributePin(pinText);
                    String tempOtp = pinText;
                    hiddenInput.setText(tempOtp.substring(0, tempOtp.length() - 1));

                    return true;
                }
            }
        }
        return false;
    }

    public void deselectBox(EditText currentPoint) {
    }

    private void selectBox(EditText currentPoint) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Each length writes only its newest character and empties the boxes after it, relying on
     * earlier boxes already holding earlier characters. Empty text clears box 1 only; text beyond
     * four characters changes no box but still updates pinText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        deselectBox(pinBox1);
        deselectBox(pinBox2);
        deselectBox(pinBox3);
        deselectBox(pinBox4);

        pinText = s.toString();

        if (s.length() == 0) {
            selectBox(pinBox1);

            pinBox1.setText("");
        } else if (s.length() == 1) {
            selectBox(pinBox2);

            pinBox1.setText(s.charAt(0) + "");
            pinBox2.setText("");
            pinBox3.setText("");
            pinBox4.setText("");
        } else if (s.length() == 2) {
            selectBox(pinBox3);

            pinBox2.setText(s.charAt(1) + "");
            pinBox3.setText("");
            pinBox4.setText("");
        } else if (s.length() == 3) {
            selectBox(pinBox4);

            pinBox3.setText(s.charAt(2) + "");
            pinBox4.setText("");
            pinBox4.setText("");
        } else if (s.length() == 4) {
            // Exactly four characters fill the last box, hide the keyboard and fire the callback
            // when one was given; every later edit reaching four fires it again.
            deselectBox(pinBox4);

            pinBox4.setText(s.charAt(3) + "");
            hideKeyboard(pinBox4);
            if (callback != null) {
                callback.call();
            }
        }

    }

    /**
     * Notified of a complete four-character entry; call carries no value, so the entered text is
     * not passed with it.
     */
    public interface Callback {
        public void call();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
