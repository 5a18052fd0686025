package com.wpp.yjtool.util.takeNum;

/**
 * Stand-in for the channel SDK's backend settings. The ad switch (0 off, 1 on, 2 on with adType
 * 1) is read from the system property yjsdk.ggOpen, 1 when unset.
 */
public class MessageUtil {
    private static final MessageUtil instance = new MessageUtil();

    public static MessageUtil getInstance() {
        return instance;
    }

    public int getGGOpen() {
        return Integer.getInteger("yjsdk.ggOpen", 1);
    }
}
