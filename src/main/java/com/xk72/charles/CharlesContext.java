/*
 * Holds a single process-wide context, created when the class loads, that owns the proxy manager,
 * the configuration and the tool lists. Menus, panels and proxy toggles reach it through
 * getInstance. error shows a modal error dialog over the main window.
 */
package com.xk72.charles;

import com.xk72.charles.gui.CharlesFrame;
import com.xk72.charles.tools.breakpoints.BreakpointsTool;
import com.xk72.charles.tools.lib.Tool;

import java.util.*;

import javax.swing.*;

/** The running program's shared parts. */
public class CharlesContext {
    private static CharlesContext instance = new CharlesContext();
    private ProxyManager proxyManager = new ProxyManager(this);
    private Configuration configuration = new Configuration();
    /**
     * A fixed-size list holding one breakpoints tool; the proxy menu test reaches it as index 0.
     */
    private List<Tool> proxyTools = Arrays.asList(new BreakpointsTool());

    public static CharlesContext getInstance() { return instance; }
    public ProxyManager getProxyManager() { return proxyManager; }
    public Configuration getConfiguration() { return configuration; }
    public List<Tool> getProxyTools() { return proxyTools; }
    /**
     * Always empty, so no user tools are offered.
     */
    public List<Tool> getUserTools() { return Collections.emptyList(); }

    public void error(String message) {
        JOptionPane.showMessageDialog(CharlesFrame.getInstance(), message, "错误", JOptionPane.ERROR_MESSAGE);
    }
}
