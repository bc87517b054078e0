/*
 * On each selectedFrame change, enables the record item when a session frame is now selected or a
 * recording runs, so an active recording can still be stopped.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.gui.session.SessionFrame;

import java.beans.*;

import javax.swing.*;

/** Enables the record item. */
final class SelectedFrameListener implements PropertyChangeListener {
    private JCheckBoxMenuItem recordMenuItem;

    SelectedFrameListener(ProxyMenu proxyMenu, JCheckBoxMenuItem recordMenuItem) { this.recordMenuItem = recordMenuItem; }

    public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("selectedFrame")) recordMenuItem.setEnabled(evt.getNewValue() instanceof SessionFrame
                || CharlesContext.getInstance().getProxyManager().getRecordingSession() != null);
    }
}
