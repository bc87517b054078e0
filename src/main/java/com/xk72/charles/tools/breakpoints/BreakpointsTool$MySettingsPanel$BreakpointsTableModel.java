package com.xk72.charles.tools.breakpoints;

import com.xk72.charles.gui.lib.AbstractRowsTableModel;

/**
 * Table model listing breakpoints in two columns: the location and the phases the breakpoint stops
 * on.
 */
class BreakpointsTool$MySettingsPanel$BreakpointsTableModel
        extends AbstractRowsTableModel<BreakpointsTool$BreakpointsConfiguration$Breakpoint> {
    final BreakpointsTool$MySettingsPanel settingsPanel;

    BreakpointsTool$MySettingsPanel$BreakpointsTableModel(BreakpointsTool$MySettingsPanel settingsPanel) {
        this.settingsPanel = settingsPanel;
    }

    @Override
    public BreakpointsTool$BreakpointsConfiguration$Breakpoint newRow() {
        return new BreakpointsTool$BreakpointsConfiguration$Breakpoint();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        BreakpointsTool$BreakpointsConfiguration$Breakpoint row = rows.get(rowIndex);

        switch (columnIndex) {
            case 0:
                return row.getLocation();
            case 1:
                // Both flags are tested first so a breakpoint on both phases gets one combined
                // label. A non-empty scheme is prefixed with a space: scheme "https" with only the
                // request flag set shows "https Request".
                if (row.isRequest() && row.isResponse()) {
                    return (row.getScheme() != null && row.getScheme().length() > 0 ? row.getScheme() + " " : "") + "Request & Response";
                } else if (row.isRequest()) {
                    return (row.getScheme() != null && row.getScheme().length() > 0 ? row.getScheme() + " " : "") + "Request";
                } else if (row.isResponse()) {
                    return (row.getScheme() != null && row.getScheme().length() > 0 ? row.getScheme() + " " : "") + "Response";
                }
        }
        // Unknown columns, and rows with neither flag set, end here and show an empty cell.
        return null;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
              return String.class;
            case 1:
              return String.class;
        }
        return null;
    }

    @Override
    public String getColumnName(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return "Location";
            case 1:
                return "断点";
        }
        return null;
    }
}
