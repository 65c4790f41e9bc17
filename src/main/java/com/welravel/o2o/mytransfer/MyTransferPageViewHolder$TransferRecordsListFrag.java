package com.welravel.o2o.mytransfer;

public class MyTransferPageViewHolder$TransferRecordsListFrag extends MyTransLoanListFragment {
        @Override
        public int getListType() {
            // List type 2, transfer records. Rows open transfer detail by transId.
            return 2;
        }
    }
