/*
 * A callback that hands back an untyped Object, which the receiver must cast itself.
 */
package com.game.main;

public interface PayCallback {
    void payCallback(Object ob);
}
