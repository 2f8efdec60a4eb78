/*
 * Two int constants, 0x7f0c0000 and 0x7f0c0001, declared in value order.
 */
package com.ralretix.ImageSetApp;

public final class TypeResources {
	public static final int typeImageTitle = 0x7f0c0000;
	public static final int typeImageValues = 0x7f0c0001;
}
