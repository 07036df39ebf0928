package unnamed;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zenrolio.foundation.android.debug.EventsHistoryFragment;

/**
 * Keeps the debug events filter in sync with three checkboxes. The changed box's state arrives as
 * z, and the two fields hold the other boxes.
 */
public final class CheckBoxPairListener implements CompoundButton.OnCheckedChangeListener {

    public final CheckBox firstBox;
    public final EventsHistoryFragment eventsHistoryFragment;
    public final CheckBox secondBox;
    public final int modeIndex;

    /**
     * This constructor always uses mode 2, the box that clears the other two.
     */
    public CheckBoxPairListener(CheckBox checkBox, CheckBox checkBox2, EventsHistoryFragment eventsHistoryFragment) {
        this.modeIndex = 2;
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.eventsHistoryFragment = eventsHistoryFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int mode = this.modeIndex;
        EventsHistoryFragment historyFragment = this.eventsHistoryFragment;
        CompoundButton secondBox = this.secondBox;
        CompoundButton firstBox = this.firstBox;
        switch (mode) {
            case 0:
                compoundButton.getClass();
                // Each mode puts z in its own position of applyFilters' argument list, so the argument order
                // must match the box this listener is attached to.
                historyFragment.applyFilters(z, firstBox.isChecked(), secondBox.isChecked(), null);
                return;
            case 1:
                compoundButton.getClass();
                historyFragment.applyFilters(firstBox.isChecked(), secondBox.isChecked(), z, null);
                return;
            default:
                compoundButton.getClass();
                // The other two boxes are unchecked first, so applyFilters then sees them as false. Their own
                // listeners may fire during this.
                firstBox.setChecked(false);
                secondBox.setChecked(false);

                historyFragment.applyFilters(firstBox.isChecked(), z, secondBox.isChecked(), null);
        }
    }

    public CheckBoxPairListener(EventsHistoryFragment eventsHistoryFragment, CheckBox checkBox, CheckBox checkBox2, int i) {
        this.modeIndex = i;
        this.eventsHistoryFragment = eventsHistoryFragment;
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
    }
}
