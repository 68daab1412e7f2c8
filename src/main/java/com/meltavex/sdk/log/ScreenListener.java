/*
 * Declares no methods; ScreenReceiverRegistry holds an instance that ScreenStateReceiver reads on
 * screen broadcasts.
 */
package com.meltavex.sdk.log;

public interface ScreenListener {
}
