package com.xk72.charles.model;

/** What the proxy manager records into. */
public class Session {
}
