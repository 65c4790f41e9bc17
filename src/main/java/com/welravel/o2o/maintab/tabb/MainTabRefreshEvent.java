package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.page.Event;

/** Asks the main tabs to refresh after an investment changed the loans. */
public class MainTabRefreshEvent extends Event {
}
