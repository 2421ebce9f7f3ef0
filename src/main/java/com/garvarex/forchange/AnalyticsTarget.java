/*
 * Lists the analytics targets that can have trackers; APP is the only one.
 */
package com.garvarex.forchange;

public enum AnalyticsTarget {
    APP
}
