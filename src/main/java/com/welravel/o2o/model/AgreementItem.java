package com.welravel.o2o.model;

import com.welravel.o2o.config.ServerConfig;

/** An agreement of a loan (its title and text): type 1101 opens by its id, 1102 by its URL. */
public class AgreementItem {
    public int type;
    public long id;
    public String title;
    public String url;
    public String content;

    /** The transfer agreement of an investment (its page). */
    public static AgreementItem fromInvestId(String investId) {
        return page("债权转让协议", "/common/transferDeal?investId=" + investId);
    }

    /** The transfer agreement of a transfer (its page). */
    public static AgreementItem fromTransferId(String transferId) {
        return page("债权转让协议", "/common/transferDeal?transferId=" + transferId);
    }

    /** The transfer rules (their page). */
    public static AgreementItem transferRule() {
        return page("债权转让规则", "/common/transferRule");
    }

    private static AgreementItem page(String title, String path) {
        AgreementItem item = new AgreementItem();
        item.type = 1102;
        item.title = title;
        item.url = ServerConfig.getInstance().getBaseUrl() + path;
        return item;
    }
}
