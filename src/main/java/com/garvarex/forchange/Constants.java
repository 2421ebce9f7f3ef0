/*
 * Final class with no members, so it holds no values and cannot be subclassed.
 */
package com.garvarex.forchange;

public final class Constants {
}
