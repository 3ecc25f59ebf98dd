package com.didi.map.sdk.assistant.net.action;

/** Stand-in for the voice-assistant SDK's recognised action (a type only). */
public class ActionResult {
}
