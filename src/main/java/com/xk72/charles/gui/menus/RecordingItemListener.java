/*
 * Maps the record check item to the proxy manager: selecting starts recording into the selected
 * frame's session, and clearing sets the session to null.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.CharlesContext;
import com.xk72.charles.ProxyManager;
import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.gui.session.SessionFrame;

import java.awt.event.*;

/** Starts and stops recording. */
final class RecordingItemListener implements ItemListener {
    private CharlesFrame frame;

    RecordingItemListener(ProxyMenu proxyMenu, CharlesFrame frame) { this.frame = frame; }

    public void itemStateChanged(ItemEvent e) {
        ProxyManager proxyManager = CharlesContext.getInstance().getProxyManager();
        // Acts only when the item and the manager disagree; selecting while a session is set, or
        // clearing while none is, changes nothing.
        boolean record = e.getStateChange() == ItemEvent.SELECTED;
        // Recording may have changed elsewhere.
        if (record == (proxyManager.getRecordingSession() == null))
            proxyManager.setRecordingSession(record ? ((SessionFrame) frame.getSelectedFrame()).getSession() : null);
    }
}
