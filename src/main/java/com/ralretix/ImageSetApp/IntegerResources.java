/*
 * Keeps one int constant that other code can refer to by name.
 */
package com.ralretix.ImageSetApp;

public final class IntegerResources {
    public static final int abs__max_action_buttons                 = 0x7f090000;
}
