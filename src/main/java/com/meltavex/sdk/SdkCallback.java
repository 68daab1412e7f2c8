/*
 * Declares an empty callback interface, so implementing it adds no methods to write.
 */
package com.meltavex.sdk;

public interface SdkCallback
{
}
