package com.welravel.o2o.message.net;

/** Changes the bound card (the fields of a binding). Reply: {@link ModifyBindCardResponse}. */
public class ModifyBindCardRequest extends BindCardRequest {
    public ModifyBindCardRequest() {
        super("/regist/modifyBindCard", ModifyBindCardResponse.class);
    }
}
