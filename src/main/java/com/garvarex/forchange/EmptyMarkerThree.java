/*
 * Declares an empty package-private class with no members.
 */
package com.garvarex.forchange;

class EmptyMarkerThree {

}
