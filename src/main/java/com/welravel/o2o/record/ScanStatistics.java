package com.welravel.o2o.record;

import java.util.ArrayList;
import java.util.List;

/** The loan codes scanned in this run of the app. */
public class ScanStatistics {
    private static final List<ScanRecord> RECORDS = new ArrayList<ScanRecord>();

    public static synchronized void save(ScanRecord record) {
        RECORDS.add(record);
    }

    public static synchronized List<ScanRecord> getRecords() {
        return new ArrayList<ScanRecord>(RECORDS);
    }
}
