/*
 * A final class with no members at all: no constants, state or methods.
 */
package com.ralretix.ImageSetApp;

public final class EmptyResources {
}
