package com.welravel.o2o.maintab.tabb;

/** The invest tab's refresh listener, for the invest-only tab. */
class TabBOnlyRefreshListener extends RefreshListener {
}
