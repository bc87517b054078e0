/*
 * Shows text fields for throttle.bandwidth and throttle.latency, saved as typed strings.
 */
package com.xk72.charles.gui.settings;

/** Throttling settings. */
public class ThrottleSettingsPanel extends SettingsPanel {
    public ThrottleSettingsPanel() { super("带宽 (kbps)", "throttle.bandwidth", "延迟 (毫秒)", "throttle.latency"); }
}
