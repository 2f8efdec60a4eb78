/*
 * Holds one id. MenuResources.settings and XmlResources.settings are different values, so always
 * qualify the name by its class.
 */
package com.ralretix.ImageSetApp;

public final class MenuResources {
    public static final int settings                                        = 0x7f040000;
}
