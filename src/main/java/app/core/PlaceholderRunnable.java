/*
 * Runnable whose run method does nothing, so running or posting it has no effect.
 */
package app.core;

class PlaceholderRunnable implements java.lang.Runnable {
  @Override
  public void run() {
  }
}
