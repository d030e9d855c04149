/*
 * Carries the user id, user name, head image and token from login; there are only getters, and
 * nothing in the class sets them.
 */
package com.solvenia.azffg.bean;

/**
 * 登录返回
 */
public class LoginBean {

    private String userId;
    private String userName;
    private String headImage;
    private String token;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getToken() {
        return token;
    }
}
