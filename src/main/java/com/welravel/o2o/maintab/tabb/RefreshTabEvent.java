package com.welravel.o2o.maintab.tabb;

import com.welravel.o2o.event.page.Event;

/** Asks the invest tab to refresh after a transfer was released. */
public class RefreshTabEvent extends Event {
}
