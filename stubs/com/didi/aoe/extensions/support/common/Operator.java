package com.didi.aoe.extensions.support.common;

/**
 * Stand-in for the on-device ML runtime's operator type: an operation on a value of type T.
 */
public interface Operator<T> {
}
