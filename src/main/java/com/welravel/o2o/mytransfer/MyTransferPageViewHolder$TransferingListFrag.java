package com.welravel.o2o.mytransfer;

public class MyTransferPageViewHolder$TransferingListFrag extends MyTransLoanListFragment {
        @Override
        public int getListType() {
            // List type 0, in transfer. Rows open transfer detail by transId.
            return 0;
        }
    }
