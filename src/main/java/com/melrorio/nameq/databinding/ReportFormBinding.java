/*
 * Declares the view references for a report form: a header, body and container layouts, a close
 * button, three radio options inside a RadioGroup, a title and subtitle, a text input with a hint,
 * two images with their layouts, a WebView, a content frame, two RecyclerViews and nine numbered
 * TextViews. A protected AssociationViewModel field is available for concrete subclasses, and the
 * constructor assigns every view field.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.association.AssociationViewModel;

/**
 * Abstract, so the concrete binding for the layout supplies the bind logic for viewModel.
 */
public abstract class ReportFormBinding extends ViewDataBinding {
    public final ImageButton buttonClose;
    public final EditText inputText;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final RadioButton radioOption1;
    public final RadioButton radioOption2;
    public final RadioButton radioOption3;
    public final TextView textEight;
    public final TextView textFive;
    public final TextView textFour;
    public final TextView textHint;
    public final TextView textNine;
    public final TextView textOne;
    public final TextView textSeven;
    public final TextView textSix;
    public final TextView textSubtitle;
    public final TextView textThree;
    public final TextView textTitle;
    public final TextView textTwo;
    /**
     * Has no setter here; it stays null until a subclass assigns it.
     */
    protected AssociationViewModel viewModel;
    public final WebView webView;

    /**
     * Takes 31 view arguments whose order must match what the concrete subclass passes; same-typed
     * neighbours, such as the two RecyclerViews or textOne to textNine, still compile when
     * swapped.
     */
    protected ReportFormBinding(Object dataBindingComponent, View view, int localFieldCount, LinearLayout layoutHeader, LinearLayout layoutBody, RelativeLayout layoutContainer, ImageButton buttonClose, RadioButton radioOption1, RadioButton radioOption2, LinearLayout layoutOption2, RadioButton radioOption3, LinearLayout layoutOption3, TextView textTitle, TextView textSubtitle, EditText inputText, TextView textHint, ImageView imageFirst, ImageView imageSecond, LinearLayout layoutFirst, LinearLayout layoutSecond, WebView webView, RadioGroup radioGroup, FrameLayout frameContent, RecyclerView listFirst, RecyclerView listSecond, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven, TextView textEight, TextView textNine) {
        super(dataBindingComponent, view, localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.layoutContainer = layoutContainer;
        this.buttonClose = buttonClose;
        this.radioOption1 = radioOption1;
        this.radioOption2 = radioOption2;
        // radioOption2 and radioOption3 each have a separate wrapping layout; radioOption1 has
        // none.
        this.layoutOption2 = layoutOption2;
        this.radioOption3 = radioOption3;
        this.layoutOption3 = layoutOption3;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.inputText = inputText;
        this.textHint = textHint;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.webView = webView;
        this.radioGroup = radioGroup;
        this.frameContent = frameContent;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
    }

    /**
     * These final fields are declared after the constructor, which Java allows; each one is still
     * assigned exactly once in the constructor above.
     */
    public final LinearLayout layoutBody;
    public final FrameLayout frameContent;
    public final RecyclerView listFirst;
    public final RecyclerView listSecond;
    public final RelativeLayout layoutContainer;
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutHeader;
    public final LinearLayout layoutOption2;
    public final LinearLayout layoutOption3;
    public final LinearLayout layoutSecond;
    public final RadioGroup radioGroup;
}
