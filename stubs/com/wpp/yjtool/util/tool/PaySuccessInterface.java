package com.wpp.yjtool.util.tool;

/**
 * Stand-in for the channel SDK's payment callback; each method gets the product id.
 */
public interface PaySuccessInterface {
    void doPaySuccess(int id);

    void doPayFalse(int id);

    void doPayCancel(int id);
}
