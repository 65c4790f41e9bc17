package com.veltabex.minshengok.codescan.view;

import com.google.a.o;
import com.google.a.p;

/**
 * Forwards each point it receives to the viewfinder for the next draw.
 */
public final class ViewfinderResultPointCallback implements p {

  private final ViewfinderView viewfinder;

  public ViewfinderResultPointCallback(ViewfinderView viewfinder) {
    this.viewfinder = viewfinder;
  }

  @Override
  public void a(o point) {
    viewfinder.addPossibleResultPoint(point);
  }

}
