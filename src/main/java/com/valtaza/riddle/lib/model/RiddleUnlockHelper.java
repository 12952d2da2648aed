package com.valtaza.riddle.lib.model;

import com.blankj.utilcode.util.SPUtils;

/**
 * The unlock position (the highest open level number) of each function and kind, kept in
 * SharedPreferences. The first level is open until another position is stored.
 */
public class RiddleUnlockHelper {
    private static final String SP_NAME = "riddle_unlock";

    public static int getUnlockPos(RiddleConst.FuncType funcType, String kind) {
        return SPUtils.getInstance(SP_NAME).getInt(funcType.name() + "_" + kind, 1);
    }
}
