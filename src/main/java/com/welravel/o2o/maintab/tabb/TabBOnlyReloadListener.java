package com.welravel.o2o.maintab.tabb;

/** The invest tab's reload listener, for the invest-only tab. */
class TabBOnlyReloadListener extends ReloadListener {
}
