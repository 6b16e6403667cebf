/*
 * Shows a rating picker with a numbered row of choices (codes "1" to "5") and a lettered row ("A"
 * to "D"), and reports the chosen codes to a ResultListener. A constructor stores the starting
 * code or codes. onCreate inflates the layout and calls setupLayout, which hides one section
 * unless the mode is BOTH, paints the starting choice red and prepares a window width that show()
 * applies. Each selectX handler repaints its row and overwrites gradeCode or friendlyCode. The
 * cancel and confirm handlers hand both current codes to the listener, then dismiss.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.melrorio.nameq.R;
import com.melrorio.nameq.databinding.ActionPanelBinding;

public class GradeFriendlyDialog extends AppCompatDialog {
    /**
     * Read for the display size and cast to LifecycleOwner in onCreate, so it must implement that
     * interface.
     */
    private Activity activity;
    /**
     * Built in setupLayout during onCreate and applied in show(); it is null until the first
     * onCreate.
     */
    private WindowManager.LayoutParams layoutParams;
    private SelectionMode mode;

    /**
     * Current selections. They start from the constructor argument and are replaced by each
     * selectX handler; a code the mode does not use stays null.
     */
    private String gradeCode = null;
    private String friendlyCode = null;
    private GradeFriendlyDialog.ResultListener listener;

    ActionPanelBinding binding;

    public enum SelectionMode {
        GRADE, FRIENDLY, BOTH
    }

    /**
     * Puts code into gradeCode for GRADE or into friendlyCode for FRIENDLY; if BOTH is passed
     * here, the code is dropped and both stay null.
     */
    public GradeFriendlyDialog(Activity activity, SelectionMode mode, String code) {
        super(activity);
        this.activity = activity;
        this.mode = mode;

        if (mode == SelectionMode.GRADE)
            this.gradeCode = code;
        else if (mode == SelectionMode.FRIENDLY)
            this.friendlyCode = code;
    }

    public GradeFriendlyDialog(Activity activity, String gradeCode, String friendlyCode) {
        super(activity);
        this.activity = activity;
        mode = SelectionMode.BOTH;

        this.gradeCode = gradeCode;
        // String.valueOf turns a null friendlyCode into the text "null", which matches no case in
        // highlightFriendlyRating, so nothing in that row is painted.
        this.friendlyCode = String.valueOf(friendlyCode);
    }

    private void setupLayout() {
        // GRADE hides firstLayout and FRIENDLY hides secondLayout, and only the starting code of
        // the mode is highlighted; BOTH keeps both sections and highlights both codes.
        switch (mode) {
            case GRADE:
                binding.firstLayout.setVisibility(View.GONE);
                highlightGradeRating();
                break;
            case FRIENDLY:
                binding.secondLayout.setVisibility(View.GONE);
                highlightFriendlyRating();
                break;
            case BOTH:
                highlightGradeRating();
                highlightFriendlyRating();
                break;
        }

        Display display = activity.getWindowManager().getDefaultDisplay();

        Point size = new Point();
        display.getSize(size);
        // Example: a display 1080 pixels wide gives a dialog width of 972, while the height
        // follows the content.
        int width = (int) (size.x * 0.90f);

        layoutParams = new WindowManager.LayoutParams();
        // Starts from the window's current attributes, so only width and height differ from them.
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = width;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    private void highlightFriendlyRating() {
        TextView textView = null;
        // Maps "1" to "5" onto firstText to fifthText; any other code leaves every colour as it
        // is.
        switch (friendlyCode) {
            case "1":
                textView = binding.firstText;
                break;
            case "2":
                textView = binding.secondText;
                break;
            case "3":
                textView = binding.thirdText;
                break;
            case "4":
                textView = binding.fourthText;
                break;
            case "5":
                textView = binding.fifthText;
                break;
        }
        if (textView != null)
            textView.setTextColor(getContext().getResources().getColor(R.color.red));
    }

    private void highlightGradeRating() {
        TextView textView = null;
        // Maps "A" to "D" onto sixthText to ninthText; any other code changes nothing.
        switch (gradeCode) {
            case "A":
                textView = binding.sixthText;
                break;
            case "B":
                textView = binding.seventhText;
                break;
            case "C":
                textView = binding.eighthText;
                break;
            case "D":
                textView = binding.ninthText;
                break;
        }
        if (textView != null)
            textView.setTextColor(getContext().getResources().getColor(R.color.red));
    }

    /**
     * Cancel sends the current codes too, so only which tells the caller the choice was dropped.
     */
    public void onCancelClick(View view) {
        listener.onResult(DialogInterface.BUTTON_NEGATIVE, gradeCode, friendlyCode);
        dismiss();
    }

    public void onConfirmClick(View view) {
        listener.onResult(DialogInterface.BUTTON_POSITIVE, gradeCode, friendlyCode);
        dismiss();
    }

    /**
     * Paints firstText red and the other four darkGray, so one choice per row is highlighted, and
     * records "1"; selectFriendly2 to selectFriendly5 follow the same pattern for their own text.
     */
    public void selectFriendly1(View view) {
        binding.firstText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.secondText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.thirdText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fourthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fifthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        friendlyCode = "1";
    }

    public void selectFriendly2(View view) {
        binding.firstText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.secondText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.thirdText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fourthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fifthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        friendlyCode = "2";
    }

    public void selectFriendly3(View view) {
        binding.firstText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.secondText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.thirdText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.fourthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fifthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        friendlyCode = "3";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setViewModel(this) gives the layout this dialog, through
        // which it reaches the public click methods.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_grade_friendly, null, false);
        // The cast throws ClassCastException if the activity is not a LifecycleOwner.
        binding.setLifecycleOwner((LifecycleOwner) activity);
        binding.setViewModel(this);
        setContentView(binding.getRoot());

        // Runs after setContentView because it touches the bound views and reads the window
        // attributes.
        setupLayout();
    }

    public void selectFriendly4(View view) {
        binding.firstText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.secondText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.thirdText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fourthText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.fifthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        friendlyCode = "4";
    }

    public void selectFriendly5(View view) {
        binding.firstText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.secondText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.thirdText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fourthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.fifthText.setTextColor(getContext().getResources().getColor(R.color.red));
        friendlyCode = "5";
    }

    /**
     * The lettered row uses the same pattern: sixthText red for "A" and the other three darkGray;
     * B, C and D shift the red along.
     */
    public void selectGradeA(View view) {
        binding.sixthText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.seventhText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.eighthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.ninthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        gradeCode = "A";
    }

    public void selectGradeB(View view) {
        binding.sixthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.seventhText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.eighthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.ninthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        gradeCode = "B";
    }

    @Override
    public void show() {
        // On the first show, super.show() runs onCreate, which builds layoutParams, so the
        // attributes can only be set after it.
        super.show();
        getWindow().setAttributes(layoutParams);
    }

    public void selectGradeC(View view) {
        binding.sixthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.seventhText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.eighthText.setTextColor(getContext().getResources().getColor(R.color.red));
        binding.ninthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        gradeCode = "C";
    }

    public void selectGradeD(View view) {
        binding.sixthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.seventhText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.eighthText.setTextColor(getContext().getResources().getColor(R.color.darkGray));
        binding.ninthText.setTextColor(getContext().getResources().getColor(R.color.red));
        gradeCode = "D";
    }

    /**
     * Must be called before the user taps cancel or confirm, since both handlers call the listener
     * without a null check.
     */
    public void setResultListener(GradeFriendlyDialog.ResultListener listener) {
        this.listener = listener;
    }

    public interface ResultListener {
        /**
         * which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE. Either code may be null,
         * and friendlyCode may be the text "null" from the BOTH constructor.
         */
        void onResult(int which, String gradeCode, String friendlyCode);
    }
}
