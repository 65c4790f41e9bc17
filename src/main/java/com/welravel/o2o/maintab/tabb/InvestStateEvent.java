package com.welravel.o2o.maintab.tabb;

/** Tells the invest list that the loans changed. */
class InvestStateEvent {
}
