/*
 * An immutable pair a screen observes, as the splash does: any state other than 0 counts as ended,
 * and getError carries the failure, if any.
 */
package com.syteto.base.entity;

/**
 * The state of a running request: 0 while it loads, 1 once it ended. An ended request that failed
 * carries its error.
 */
public final class AppResponse {
    private final int state;
    private final Throwable error;

    public AppResponse(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    public final int getState() {
        return this.state;
    }

    public final Throwable getError() {
        return this.error;
    }
}
