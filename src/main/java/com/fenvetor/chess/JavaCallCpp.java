/*
 * Declares native entry points in the game library that GameActivity loads, one for a pay result
 * and one for ending the game.
 */
package com.fenvetor.chess;

public class JavaCallCpp {
    public static native void  setPayResult(double num,int type);
    public static native void  exitGame();
}
