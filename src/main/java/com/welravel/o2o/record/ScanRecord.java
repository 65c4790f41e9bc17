/*
 * An immutable pair of the loan id and code id from one scan.
 */
package com.welravel.o2o.record;

/** A loan code scanned. */
public class ScanRecord {
    public final String loanId;
    public final String codeId;

    public ScanRecord(String loanId, String codeId) {
        this.loanId = loanId;
        this.codeId = codeId;
    }
}
