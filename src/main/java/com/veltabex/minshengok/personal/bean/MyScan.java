package com.veltabex.minshengok.personal.bean;

import java.util.List;

/**
 * 我的邀请: how many users signed up with my invite code, the code, and those users.
 */
public class MyScan {
    private int count;
    private String invitCode;
    private List<UserDataEntity> userData;

    public int getCount() {
        return count;
    }

    public String getInvitCode() {
        return invitCode;
    }

    public List<UserDataEntity> getUserData() {
        return userData;
    }

    public static class UserDataEntity {
        private String username;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
