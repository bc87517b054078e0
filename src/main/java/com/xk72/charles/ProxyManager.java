/*
 * Holds the recording session and the throttling flag, and fires a named property change each time
 * either is set.
 */
package com.xk72.charles;

import com.xk72.charles.model.Session;

import java.beans.*;

/** Recording session and throttling. */
public class ProxyManager extends PropertyChangeSupport {
    private Session recordingSession;
    private boolean throttling;

    ProxyManager(Object source) { super(source); }
    public Session getRecordingSession() { return recordingSession; }

    public void setRecordingSession(Session recordingSession) {
        // The old value is read before the assignment runs, so listeners get both old and new;
        // setting the same non-null session again fires nothing.
        firePropertyChange("recordingSession", this.recordingSession, this.recordingSession = recordingSession);
    }

    public void setThrottling(boolean throttling) {
        firePropertyChange("throttling", this.throttling, this.throttling = throttling);
    }
}
