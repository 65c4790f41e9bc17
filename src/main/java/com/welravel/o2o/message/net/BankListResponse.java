package com.welravel.o2o.message.net;

import com.welravel.o2o.framework.network.ApiResponse;
import com.welravel.o2o.model.Bank;

import java.util.List;

/** The banks a card can be bound with. */
public class BankListResponse extends ApiResponse {
    private List<Bank> banks;

    public List<Bank> getBanks() {
        return banks;
    }
}
