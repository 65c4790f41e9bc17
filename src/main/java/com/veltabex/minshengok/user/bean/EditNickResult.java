package com.veltabex.minshengok.user.bean;

/**
 * The nick change reply; the server spells the flag "sucess".
 */
public class EditNickResult {
    private boolean sucess;

    public boolean isSucess() {
        return sucess;
    }
}
