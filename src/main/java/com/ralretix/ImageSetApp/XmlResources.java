/*
 * Holds two ids. XmlResources.settings differs from MenuResources.settings, so always qualify the
 * name by its class.
 */
package com.ralretix.ImageSetApp;

public final class XmlResources {
                public static final int settings                                = 0x7f0d0000;
                public static final int viewimage                               = 0x7f0d0001;
}
