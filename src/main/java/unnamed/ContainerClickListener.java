/*
 * Click listener bound to one position of a HorizontalAnimatedContainer. Any click, whichever view
 * fired it, calls selectModeAt with the stored position.
 */
package unnamed;

import android.view.View;

import zenvetec.mobile.discount.calculator.HorizontalAnimatedContainer;

public final class ContainerClickListener implements View.OnClickListener {

    public final HorizontalAnimatedContainer container;
    /**
     * Fixed when the listener is created, so each clickable item needs its own instance.
     */
    public final int position;

    public ContainerClickListener(HorizontalAnimatedContainer container, int position) {
        this.container = container;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        HorizontalAnimatedContainer.selectModeAt(this.container, this.position);
    }
}
