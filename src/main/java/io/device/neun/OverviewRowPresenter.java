/*
 * Builds two y99.c rows through the inherited b(), named overviewRowTop and overviewRowBottom,
 * each with d set to 0 and e to p29.i.f1. Only the bottom row also sets g to 1.0f.
 */
package io.device.neun;

public class OverviewRowPresenter extends y99 {

  public final k78.c topRow;
  public final k78.c bottomRow;

  public OverviewRowPresenter() {
    y99.c top = b("overviewRowTop");
        top.d=0;
        top.e=p29.i.f1;
    topRow = top;

    y99.c bottom = b("overviewRowBottom");
    bottom.d=0;
    bottom.e=p29.i.f1;
    bottom.g=1.0f;
    bottomRow = bottom;
  }

  public k78.c getBottomRow() {
    return bottomRow;
  }

  public k78.c getTopRow() {
    return topRow;
  }
}
