package com.welravel.o2o.maintab.tabb;

/** Tells the transfer market that the transfers changed. */
class TransferStateEvent {
}
