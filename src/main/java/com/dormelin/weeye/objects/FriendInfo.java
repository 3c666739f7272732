package com.dormelin.weeye.objects;

import java.io.Serializable;

/**
 * A friend on the user's friend list: another account that devices can be shared with.
 */
public class FriendInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String userAccount = "";
    private String nickName = "";

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /** The nickname, or the account when there is none. */
    public String getName() {
        return nickName == null || nickName.isEmpty() ? userAccount : nickName;
    }
}
