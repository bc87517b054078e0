package com.xk72.charles.tools.breakpoints;

import com.xk72.charles.gui.settings.SettingsPanel;
import com.xk72.charles.tools.lib.Tool;

import java.util.*;

/** The breakpoints tool. */
public class BreakpointsTool extends Tool {
    List<BreakpointsTool$BreakpointsConfiguration$Breakpoint> breakpoints = new ArrayList<>();

    @Override
    public String getName() { return "断点"; }

    @Override
    public SettingsPanel createSettingsPanel() { return new BreakpointsTool$MySettingsPanel(this); }
}
