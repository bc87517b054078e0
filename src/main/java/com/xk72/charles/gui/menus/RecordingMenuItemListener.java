/*
 * Keeps the recording menu item's check state, enabled state and label in step with the proxy
 * manager's recording session. It also tracks the name of the session frame being recorded. One
 * instance handles two event sources: the proxy manager's "recordingSession" changes, and the
 * "name" changes of the recorded session's frame, which it registers for itself.
 */
package com.xk72.charles.gui.menus;

import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.gui.lib.ManagedFrame;
import com.xk72.charles.gui.session.SessionFrame;
import com.xk72.charles.model.Session;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBoxMenuItem;

final class RecordingMenuItemListener implements PropertyChangeListener {
    private JCheckBoxMenuItem recordMenuItem;
    private CharlesFrame frame;

    /**
     * proxyMenu is accepted but not stored. Only the item and the frame are kept.
     */
    RecordingMenuItemListener(final ProxyMenu proxyMenu, JCheckBoxMenuItem recordMenuItem, CharlesFrame frame) {
        this.recordMenuItem = recordMenuItem;
        this.frame = frame;
    }

    public final void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("recordingSession")) {
            Session prevSession;
            // When the session changes, the listener first detaches from the old session's frame.
            // Otherwise a rename of a session that is no longer recording would still rewrite the
            // label.
            if ((prevSession = (Session) evt.getOldValue()) != null) {
                SessionFrame sf;
                if ((sf = CharlesFrame.getInstance().findSessionFrame(prevSession)) != null)
                    sf.removePropertyChangeListener("name", this);
            }
            // A non-null new session means recording is active. If no frame is found for that
            // session, the label keeps its previous text and no name listener is attached.
            if (evt.getNewValue() != null) {
                recordMenuItem.setSelected(true);
                recordMenuItem.setEnabled(true);

                SessionFrame sf;
                if ((sf = CharlesFrame.getInstance().findSessionFrame((Session) evt.getNewValue())) != null) {
                    recordMenuItem.setText("记录 (" + sf.getName() + ")");
                    sf.addPropertyChangeListener("name", this);
                }
            } else {
                // With no recording session, the item is unchecked. It stays enabled only while
                // the selected frame is a SessionFrame, and is disabled for any other frame or for
                // none.
                recordMenuItem.setSelected(false);
                ManagedFrame currentFrame;
                if ((currentFrame = frame.getSelectedFrame()) != null && (currentFrame instanceof SessionFrame)) {
                    recordMenuItem.setEnabled(true);
                } else {
                    recordMenuItem.setEnabled(false);
                }
                recordMenuItem.setText("Start Recording");
            }
            // Name events carry the new frame name, which goes inside the label's parentheses. For
            // example, a frame renamed to "Login" produces a label ending in "(Login)".
            return;
        } else if (evt.getPropertyName().equals("name")) recordMenuItem.setText("记录 (" + evt.getNewValue() + ")");
    }
}
