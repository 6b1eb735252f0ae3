package io.device.neun;

/**
 * Actions a screen implements. No order between them is enforced here.
 */
public interface ScreenActions {
  void reset();

  void refresh();

  void show();

  void close();


}
