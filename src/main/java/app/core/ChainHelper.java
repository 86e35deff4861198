/*
 * Static entry points that forward Resumable creation and copying to ResumableFactory, and the
 * empty value to ResumableSupport.
 */
package app.core;

public final class ChainHelper extends ResumableSupport {

  public static Resumable create(SuspendBlock callback, Object receiver,
      Resumable next) {
    return ResumableFactory.create(callback, receiver, next);
  }

  public static Resumable copy(Resumable con) {
    return ResumableFactory.copy(con);
  }

  public static Object empty() {
    return ResumableSupport.empty();
  }
}
