package com.welravel.o2o.mytransfer;

public class MyTransferPageViewHolder$TransferableListFrag extends MyTransLoanListFragment {
        @Override
        public int getListType() {
            // List type 1, transferable. Rows open the loan by loanId.
            return 1;
        }
    }
