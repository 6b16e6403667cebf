/*
 * Base type for a name card settings layout with eight rows, two row groups, two icons, a switch
 * and three labels. It also holds a NameCardSettingFragment model set through setModel. Six views
 * have a second field holding the same reference, so changes made through either name act on one
 * view.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.setting.views.NameCardSettingFragment;

public abstract class SettingsBinding extends ViewDataBinding {

    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final RelativeLayout rowFourth;
    public final LinearLayout groupFirst;
    public final RelativeLayout rowFifth;
    public final RelativeLayout rowSixth;
    public final LinearLayout groupSecond;
    public final RelativeLayout rowSeventh;
    public final RelativeLayout rowEighth;
    /**
     * The constructor leaves this field null until setModel stores a fragment.
     */
    protected NameCardSettingFragment mModel;
    public final Switch toggle;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;
    // The same views under the names their screen reads (their ids).
    public final ImageView ivNext;
    public final LinearLayout loSubMenu;
    public final Switch swtContact;
    public final TextView tvFriendly;
    public final TextView tvImportant;
    public final TextView tvRecent;
    protected SettingsBinding(java.lang.Object _bindingComponent, View _root, int _localFieldCount, ImageView iconFirst, ImageView iconSecond, RelativeLayout rowFirst, RelativeLayout rowSecond, RelativeLayout rowThird, RelativeLayout rowFourth, LinearLayout groupFirst, RelativeLayout rowFifth, RelativeLayout rowSixth, LinearLayout groupSecond, RelativeLayout rowSeventh, RelativeLayout rowEighth, Switch toggle, TextView labelFirst, TextView labelSecond, TextView labelThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconFirst = iconFirst;
        // Each alias is assigned from the same parameter as its positional field. For example,
        // ivNext and iconFirst both hold the first icon, while iconSecond has no alias.
        this.ivNext = iconFirst;
        this.iconSecond = iconSecond;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.groupFirst = groupFirst;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.groupSecond = groupSecond;
        // The second group, not the first, backs loSubMenu.
        this.loSubMenu = groupSecond;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.toggle = toggle;
        this.swtContact = toggle;
        this.labelFirst = labelFirst;
        // The three labels map in order to tvFriendly, tvImportant and tvRecent.
        this.tvFriendly = labelFirst;
        this.labelSecond = labelSecond;
        this.tvImportant = labelSecond;
        this.labelThird = labelThird;
        this.tvRecent = labelThird;
    }

    public abstract void setModel(NameCardSettingFragment model);
}
