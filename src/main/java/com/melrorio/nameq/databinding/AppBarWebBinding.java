/*
 * Abstract binding for a screen that combines a collapsing app bar with a header, a search field,
 * two list views, a web view, four text slots and left and right layouts. Each view arrives
 * through the protected constructor and is kept in a final public field. No variable or setter is
 * declared, so callers only read the views.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AppBarWebBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button actionButton;
    public final View bottomView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final DefaultHeader header;
    public final LinearLayout leftLayout;
    public final ListView listView;
    public final EditText searchEdit;
    public final ListView specialList;
    public final View topView;
    public final TextView titleText;
    public final LinearLayout rightLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final WebView webView;

    /**
     * Argument order differs from field order: appBar, action button, top then bottom View, search
     * field, header, title, left then right layout, main list then special list, collapsing
     * toolbar, the four texts, then the web view. Swapping two arguments of the same type, such as
     * the two ListViews, still compiles but binds the wrong view.
     */
    protected AppBarWebBinding(Object obj, View view, int i, AppBarLayout appBarLayout, Button button, View view2, View view3, EditText editText, DefaultHeader defaultHeader, TextView textView, LinearLayout linearLayout, LinearLayout linearLayout2, ListView listView2, ListView listView3, CollapsingToolbarLayout collapsingToolbarLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5, WebView webView) {
        super(obj, view, i);
        this.appBar = appBarLayout;
        this.actionButton = button;
        this.topView = view2;
        this.bottomView = view3;
        this.searchEdit = editText;
        this.header = defaultHeader;
        this.titleText = textView;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
        this.listView = listView2;
        this.specialList = listView3;
        this.collapsingToolbar = collapsingToolbarLayout;
        this.firstText = textView2;
        this.secondText = textView3;
        this.thirdText = textView4;
        this.fourthText = textView5;
        this.webView = webView;
    }
}
