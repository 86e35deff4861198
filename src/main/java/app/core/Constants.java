/*
 * Final class with no members, so it holds no constants or state.
 */
package app.core;

public final class Constants {
}
