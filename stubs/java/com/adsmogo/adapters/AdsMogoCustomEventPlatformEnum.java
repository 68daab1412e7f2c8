// Stands in for the banner ad service's list of custom ad platforms; the app names none of them.
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
