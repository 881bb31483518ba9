/*
 * Declares an empty class with no fields or methods.
 */
package org.lanrotra.util;

public class XMLFileTools {
}
