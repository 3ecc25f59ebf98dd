package com.didi.aoe.extensions.support.tensor.buffer;

/**
 * Stand-in for the on-device ML runtime's tensor buffer (a type only; no model runs here).
 */
public class TensorBuffer {
}
