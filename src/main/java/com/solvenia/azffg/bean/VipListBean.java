/*
 * A plan with an int id, a name, and a price kept as a string.
 */
package com.solvenia.azffg.bean;

/**
 * 会员套餐
 */
public class VipListBean {

    private int id;
    private String name;
    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
