/*
 * Checks that column 1 of the breakpoints table model builds each row's label from its request and
 * response flags and its scheme.
 */
package com.xk72.charles.tools.breakpoints;

import org.junit.Test;

import static org.junit.Assert.*;

public class BreakpointsTableModelTest {
    @Test
    public void phaseLabels() {
        BreakpointsTool.MySettingsPanel.BreakpointsTableModel model = new BreakpointsTool.MySettingsPanel.BreakpointsTableModel(null);
        String[] labels = {"Request & Response", "https Request", "Response", null};
        // Rows 0 to 3 set both flags, request only with https, response only, and neither, which
        // yields null.
        for (int i = 0; i < 4; i++) {
            model.getRows().add(model.newRow());
            model.getRows().get(i).request = i < 2;
            model.getRows().get(i).response = i % 2 == 0 && i < 3;
            model.getRows().get(i).scheme = i == 1 ? "https" : "";
            assertEquals(labels[i], model.getValueAt(i, 1));
        }
    }
}
