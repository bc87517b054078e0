/*
 * Wraps one Session in a closable 400 by 300 inner frame; the given name becomes the component
 * name, not the title.
 */
package com.xk72.charles.gui.session;

import com.xk72.charles.gui.lib.ManagedFrame;
import com.xk72.charles.model.Session;

/** The frame of one session. */
public class SessionFrame extends ManagedFrame {
    private Session session;

    public SessionFrame(Session session, String name) {
        this.session = session;
        setName(name);
        setClosable(true);
        setSize(400, 300);
    }

    public Session getSession() { return session; }
}
