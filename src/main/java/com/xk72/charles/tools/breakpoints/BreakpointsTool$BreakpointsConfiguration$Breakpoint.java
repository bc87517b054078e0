package com.xk72.charles.tools.breakpoints;

/** One breakpoint. */
class BreakpointsTool$BreakpointsConfiguration$Breakpoint {
    String location;
    String scheme;
    boolean request;
    boolean response;

    String getLocation() { return location; }
    String getScheme() { return scheme; }
    boolean isRequest() { return request; }
    boolean isResponse() { return response; }
}
