// Stand-in for the web shop SDK: the app's user as the web shop knows it. Plain fields, so
// Gson (through Hawk) can store it.
package com.youzan.sdk;

public class YouzanUser {
    String userId;
    int gender;
    String nickName;
    String telephone;
    String userName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
