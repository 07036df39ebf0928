/*
 * Ad removal UI contract: show, hide, start a countdown, and expose a purchase-click event.
 */
package com.zenrolio.foundation.advertising.mediation;

import system.ActionEvent;

public interface IAdRemovalBehavior {
    ActionEvent getPurchaseClickedEvent();
    void hide();
    void startCountDownTimer();
    void show();
}
