/*
 * Declares a final class with no fields or methods.
 */
package jsn.lockskinlocker;

public final class EmptyHolder {
}
