/*
 * Turns a switch's checked-change event into a click on its drawer item. It ignores the new
 * checked state and calls the stored click listener with the DrawerSwitchItem as the clicked view.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import com.zenrolio.foundation.android.userinteraction.drawer.DrawerSwitchItem;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final DrawerSwitchItem drawerSwitchItem;
    public final View.OnClickListener onClickListener;

    public SwitchCheckedListener(DrawerSwitchItem drawerSwitchItem, View.OnClickListener onClickListener) {
        this.drawerSwitchItem = drawerSwitchItem;
        this.onClickListener = onClickListener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int i = DrawerSwitchItem.DEFAULT_VALUE;
        onClickListener.onClick(drawerSwitchItem);
    }
}
